/*
 * Shows management-unit forms as a list of rows and opens the survey screen for a tapped form.
 * Each bind looks up the stored response for the form through FormResponseDAOService, and both the
 * click listener and the row background read that one response object. A tap on a draft first
 * stores the response if it has no id yet, then navigates with that id. A tap on any other
 * response shows a toast instead. updateList replaces the whole list and redraws every row.
 */
package com.wellalor.emisgh.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.wellalor.emisgh.R
import com.wellalor.emisgh.application.KolektApplication
import com.wellalor.emisgh.databinding.SchoolFormLayoutBinding
import com.wellalor.emisgh.misc.Utils
import com.wellalor.emisgh.misc.getAllTags
import com.wellalor.emisgh.model.Forms
import com.wellalor.emisgh.service.FormResponseDAOService
import com.wellalor.emisgh.view.ManagementUnitFragmentDirections

class ManagementUnitFormsListAdapter(private val formsList:ArrayList<Forms>):RecyclerView.Adapter<ManagementUnitFormsListAdapter.LayoutViewHolder>() {

    private val formResponseDAOService: FormResponseDAOService = FormResponseDAOService.getInstance()

    fun updateList(forms:List<Forms>){
        // The list passed to the constructor is cleared and refilled in place, so any caller
        // holding that same list sees the change too.
        formsList.clear()

        getAllTags(context = KolektApplication.getAppContext())

        formsList.addAll(forms)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LayoutViewHolder {
        return LayoutViewHolder(SchoolFormLayoutBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    override fun onBindViewHolder(holder: LayoutViewHolder, position: Int) {
        val currentItem = formsList[position]
        holder.itemBinding.title.text = currentItem.title
        holder.itemBinding.description.text = currentItem.description
        // The info icon is set first so a recycled row never keeps a facility icon. imageUrl is
        // matched ignoring case, so "FACILITY" also gives the facility icon, and any other value
        // keeps the info icon.
        holder.itemBinding.photo.setImageResource(R.mipmap.ic_info)

        when {
            currentItem.imageUrl.equals("info", true) -> {
                holder.itemBinding.photo.setImageResource(R.mipmap.ic_info)
            }
            currentItem.imageUrl.equals("facility", true) -> {
                holder.itemBinding.photo.setImageResource(R.mipmap.ic_facility)
            }
        }

        val formResponse = formResponseDAOService.getItemByFormId(currentItem.id)

        holder.itemBinding.root.setOnClickListener{
            // The listener keeps the response object fetched at bind time. Once the first tap
            // fills in its id, a second tap on the same row skips the insert.
            if (formResponse.isDraft) {
                if (formResponse.id.trim().isEmpty()) {
                    formResponse.id = Utils.generateTimeInMillis()
                    formResponse.formId = currentItem.id
                    formResponse.formType = currentItem.type
                    formResponse.emisCode = "emiscode"
                    formResponse.type = "D" // loaded form in draft
                    formResponse.name = currentItem.title
                    formResponseDAOService.insertOnly(formResponse)
                }
                val action = ManagementUnitFragmentDirections
                    .actionManagementUnitFragmentToSurveyFragment(
                        currentItem,
                        null,
                        "MANAGEMENT_UNIT_FORMS",
                        formResponse.id
                    )
                // The survey screen gets the form, a null second argument, the source tag and the
                // response id; that id is the freshly generated one when the response was just
                // stored.
                Navigation.findNavController(holder.itemView).navigate(action)
            }else{
                Toast.makeText(KolektApplication.getAppContext(),"Section already completed. Contact the project coordinator",Toast.LENGTH_SHORT).show()
            }
        }

        // A stored response that is no longer a draft greys out the row; any other row gets the
        // default background.
        if (formResponse.id.trim().isNotEmpty() && !formResponse.isDraft){
            holder.itemBinding.parentLayout.background = KolektApplication.getAppContext().getDrawable(
                R.drawable.layout_background_gray
            )
        } else {
            holder.itemBinding.parentLayout.background = null
        }
    }

    override fun getItemCount(): Int {
        return formsList.size
    }

    class LayoutViewHolder(val itemBinding: SchoolFormLayoutBinding):RecyclerView.ViewHolder(itemBinding.root)
}
