/*
 * Lists staff forms and opens the survey screen for a form when its row is tapped. Each bind looks
 * up the stored response for that form through FormResponseDAOService. A draft response is opened,
 * and one with a blank id is first given a time-based id and inserted. A non-draft response only
 * shows a toast. The same lookup decides the background, so rows whose saved response is no longer
 * a draft are greyed out.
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
import com.wellalor.emisgh.model.Forms
import com.wellalor.emisgh.service.FormResponseDAOService
import com.wellalor.emisgh.view.StaffFragmentDirections

/**
 * updateList mutates this list in place, so the caller's list changes with it.
 */
class StaffFormsListAdapter(private val formsList: ArrayList<Forms>) :
    RecyclerView.Adapter<StaffFormsListAdapter.LayoutViewHolder>() {

    private val formResponseDAOService = FormResponseDAOService.getInstance()

    fun updateList(forms: List<Forms>){
        formsList.clear()
        formsList.addAll(forms)
        notifyDataSetChanged()
    }

    class LayoutViewHolder(val itemBinding: SchoolFormLayoutBinding): RecyclerView.ViewHolder(itemBinding.getRoot())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LayoutViewHolder {
        val itemBinding = SchoolFormLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LayoutViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: LayoutViewHolder, position: Int) {
        val form = formsList[position]
        holder.itemBinding.title.text = form.title
        holder.itemBinding.description.text = form.description
        // The info icon is set first so that a row recycled from a facility form falls back to it.
        // Matching ignores case, so "FACILITY" gets the facility icon and any other value keeps
        // info.
        holder.itemBinding.photo.setImageResource(R.mipmap.ic_info)
        if(form.imageUrl.equals("info",true)){
            holder.itemBinding.photo.setImageResource(R.mipmap.ic_info)
        }
        else if(form.imageUrl.equals("facility",true)){
            holder.itemBinding.photo.setImageResource(R.mipmap.ic_facility)
        }

        // The response is fetched at bind time and captured by the listener. A blank id on it
        // means nothing has been stored for this form yet.
        val formResponse = formResponseDAOService.getItemByFormId(form.id)
        holder.itemBinding.root.setOnClickListener{
            if(formResponse.isDraft){
                // On the first tap the captured object is filled in and inserted. A second tap on
                // the same bound row then finds a non-blank id and skips the insert.
                if(formResponse.getId().trim().isEmpty()){
                    formResponse.setId(Utils.generateTimeInMillis())
                    formResponse.formId = form.id
                    formResponse.formType = form.type
                    formResponse.emisCode = "emiscode"
                    formResponse.type = "D"
                    formResponse.name = form.title
                    formResponseDAOService.insertOnly(formResponse)
                }
                // The survey screen receives the form, the "STAFF_FORMS" section tag and the id of
                // the response it should edit.
                val action = StaffFragmentDirections.actionStaffFragmentToSurveyFragment(form, null, "STAFF_FORMS", formResponse.id)
                Navigation.findNavController(holder.itemView).navigate(action)
            }
            else{
                // A response that is no longer a draft cannot be reopened from this list.
                Toast.makeText(KolektApplication.getAppContext(), "Section already completed. Contact the project coordinator", Toast.LENGTH_SHORT).show()
            }

        }
        // Only a stored response that is no longer a draft greys out the row. Forms that are
        // unsaved or still drafts get the default background.
        holder.itemBinding.parentLayout.background = null
        if(formResponse.getId().trim().isNotEmpty()){
            if(!formResponse.isDraft){
                holder.itemBinding.parentLayout.background = (KolektApplication.getAppContext().getDrawable(R.drawable.layout_background_gray))
            }
        }
    }

    override fun getItemCount(): Int {
        return formsList.size
    }
}
