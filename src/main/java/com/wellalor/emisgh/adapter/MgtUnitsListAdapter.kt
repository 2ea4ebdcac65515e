/*
 * Lists management units by HR name and phone and, when built as a selector, lets a tap choose
 * one. The chosen unit lives in the shared GeneralSettings instance, and each bind reads it to
 * decide whether its row is highlighted. A tap stores the unit there, copies its name into the
 * optional label and rebuilds the list. Every row is then bound again, so the highlight moves to
 * the new choice.
 */
package com.wellalor.emisgh.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import com.wellalor.emisgh.R
import com.wellalor.emisgh.databinding.ProfileLayoutBinding
import com.wellalor.emisgh.domain.GeneralSettings
import com.wellalor.emisgh.model.MgtUnit

class MgtUnitsListAdapter(private val mgtUnits:ArrayList<MgtUnit>, private val viewModelStoreOwner:ViewModelStoreOwner?, private val viewLifecycleOwner: LifecycleOwner?, private val selector:Boolean = false, private val selectedMgtUnitLabel :TextView? = null):RecyclerView.Adapter<MgtUnitsListAdapter.LayoutViewHolder>() {

    /**
     * Rows are compared against its selectedMgtUnit, and a tap replaces that value.
     */
    val generalSettings = GeneralSettings.getInstance()
    /**
     * currentMgtUnits refers to the same list as mgtUnits, not a copy.
     */
    private val currentMgtUnits = mgtUnits

    fun updateList(items:List<MgtUnit>){
        mgtUnits.clear()
        mgtUnits.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Set in onCreateViewHolder and only read in onBindViewHolder, which always runs on a holder
     * created there.
     */
    lateinit var context:Context
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LayoutViewHolder {
        context = parent.context
        return LayoutViewHolder(ProfileLayoutBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    override fun onBindViewHolder(holder: LayoutViewHolder, position: Int) {
        val mgtUnit = mgtUnits[position]
        // The photo view is hidden on every bind; only the title and description are filled.
        holder.itemBinding.photo.isVisible = false
        holder.itemBinding.title.text = mgtUnit.hr_name
        holder.itemBinding.description.text = "office HR: ${mgtUnit.hr_phone}"

        // Highlighting compares against selectedMgtUnit, ignoring case; a row that is not
        // selected gets the plain colours back.
        if (generalSettings.selectedMgtUnit != null && generalSettings.selectedMgtUnit.id.equals(mgtUnit.id, true)) {
            holder.itemBinding.mainLayout.setBackgroundColor(this.context.getColor(R.color.primary))
            holder.itemBinding.title.setTextColor(this.context.getColor(R.color.white))
            holder.itemBinding.description.setTextColor(this.context.getColor(R.color.off_white))
        } else {
            holder.itemBinding.mainLayout.background = null
            holder.itemBinding.title.setTextColor(this.context.getColor(R.color.black))
            holder.itemBinding.description.setTextColor(this.context.getColor(R.color.black))
        }

        holder.itemBinding.mainLayout.setOnClickListener {
            // With selector false the row still takes taps but nothing changes, so the list is
            // only for display.
            if(selector == true) {
                selectedMgtUnitLabel?.text = mgtUnit.hr_name
                generalSettings.selectedMgtUnit = mgtUnit
                // currentMgtUnits is the same list as mgtUnits, so pass a copy before it gets cleared
                this.updateList(ArrayList(this.currentMgtUnits))
            }
        }
    }

    override fun getItemCount(): Int {
        return mgtUnits.size
    }

    class LayoutViewHolder(val itemBinding: ProfileLayoutBinding) : RecyclerView.ViewHolder(itemBinding.root)
}
