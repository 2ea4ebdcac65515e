/*
 * Shows schools as RecyclerView rows and highlights the one held as selectedSchool in the shared
 * GeneralSettings singleton. In selector mode, tapping a row makes that school the selection,
 * writes its name into the optional label and rebinds every row so the highlight moves. Otherwise
 * a tap opens a SchoolViewDialog for that school. The context field is captured in
 * onCreateViewHolder and then read during binding and in the click handlers.
 */
package com.wellalor.emisgh.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import com.wellalor.emisgh.R
import com.wellalor.emisgh.databinding.ProfileLayoutBinding
import com.wellalor.emisgh.domain.GeneralSettings
import com.wellalor.emisgh.model.School
import com.wellalor.emisgh.widget.SchoolViewDialog

/**
 * Both owners may be null only in selector mode, because the non-selector tap handler unwraps them
 * with !!.
 */
class SchoolsListAdapter(private val schools: ArrayList<School>,
                         private val viewModelStoreOwner: ViewModelStoreOwner?,
                         private val viewLifecycleOwner: LifecycleOwner?,
                         private val selector: Boolean = false,
                         private val selectedSchoolLabel: TextView? = null) :
    RecyclerView.Adapter<SchoolsListAdapter.LayoutViewHolder>() {

    /**
     * Set from the parent in onCreateViewHolder, so it is available to every later bind and tap.
     */
    lateinit var context: Context
    /**
     * The shared selectedSchool is read on every bind and written on a selector tap, so all rows
     * agree on a single selection.
     */
    val generalSettings = GeneralSettings.getInstance()

    /**
     * This is the same list object as schools, not a copy, so it always holds whatever updateList
     * last stored.
     */
    private val currentSchools: ArrayList<School> = schools

    /**
     * Replaces the contents of the constructor's list in place and redraws every row.
     */
    fun updateList(items: List<School>){
        // Copy first: items may be the same list as schools
        val newItems = ArrayList(items)
        schools.clear()
        schools.addAll(newItems)
        notifyDataSetChanged()
    }

    class LayoutViewHolder(val itemBinding: ProfileLayoutBinding): RecyclerView.ViewHolder(itemBinding.getRoot())


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LayoutViewHolder {
        val itemBinding = ProfileLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        context = parent.context
        return LayoutViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: LayoutViewHolder, position: Int) {
        val school = schools[position]
        // Rows in this list never show a picture.
        holder.itemBinding.photo.visibility = View.GONE
        holder.itemBinding.title.text = school.name
        holder.itemBinding.description.text = "headed by: ${school.headName}"

        // The selected school is matched by id, ignoring case. Only the matching row gets the
        // primary background and light text; every other row gets the plain colours back.
        holder.itemBinding.mainLayout.background = null
        holder.itemBinding.title.setTextColor(context.getColor(R.color.black))
        holder.itemBinding.description.setTextColor(context.getColor(R.color.black))
        if(generalSettings.selectedSchool != null){
            if(generalSettings.selectedSchool!!.id.equals(school.id, true)){
                holder.itemBinding.mainLayout.setBackgroundColor(context.getColor(R.color.primary))
                holder.itemBinding.title.setTextColor(context.getColor(R.color.white))
                holder.itemBinding.description.setTextColor(context.getColor(R.color.off_white))
            }
        }
        // The listener is set again on each bind, so a recycled row acts on the school it
        // currently shows.
        holder.itemBinding.mainLayout.setOnClickListener {
            if(selector){
                selectedSchoolLabel?.text = school.name
                generalSettings.selectedSchool = school
                // Passing the shared list relies on the copy inside updateList. The full rebind
                // moves the highlight: with A selected, tapping B sets B as the selection, A's row
                // returns to black text and B's row turns primary.
                this.updateList(currentSchools)
            }
            else{
                // The submit callback is empty, so a successful submit leaves this list unchanged.
                SchoolViewDialog(context, school, viewModelStoreOwner!!, viewLifecycleOwner!!, object: SchoolViewDialog.SubmitSuccessCallback{
                    override fun execute() {

                    }
                })
            }
        }
    }

    override fun getItemCount(): Int {
        return schools.size
    }
}
