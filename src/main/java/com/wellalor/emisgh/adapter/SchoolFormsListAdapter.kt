/*
 * Shows school forms as a list and opens the survey screen for a tapped form. This works like the
 * management-unit list, but it accepts more response states and supports repeatable forms. Each
 * bind fetches the stored response for the form from FormResponseDAOService, and that one object
 * drives the click rule, the status check mark and the row background. Forms marked repeat get an
 * add or delete button. The button rebuilds the list in memory through updateList and then writes
 * the same list into the SCHOOL_FORMS file, so the change is still there on the next read.
 */
package com.wellalor.emisgh.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.wellalor.emisgh.R
import com.wellalor.emisgh.application.KolektApplication
import com.wellalor.emisgh.databinding.SchoolFormLayoutBinding
import com.wellalor.emisgh.misc.Utils
import com.wellalor.emisgh.misc.readFromFile
import com.wellalor.emisgh.misc.writeToFile
import com.wellalor.emisgh.model.Forms
import com.wellalor.emisgh.model.SurveyForms
import com.wellalor.emisgh.service.FormResponseDAOService
import com.wellalor.emisgh.service.UserDAOService
import com.wellalor.emisgh.view.SchoolFragmentDirections

class SchoolFormsListAdapter(private val formsList:ArrayList<Forms>):RecyclerView.Adapter<SchoolFormsListAdapter.LayoutViewHolder>() {

    private val formResponseDAOService: FormResponseDAOService = FormResponseDAOService.getInstance()

    /**
     * The constructor's list is cleared and refilled in place. Passing that same list object here
     * would empty it before it is copied back.
     */
    fun updateList(forms:List<Forms>){
        formsList.clear()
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
        // The info icon is set before the match so a recycled row does not keep a facility icon
        // from another form.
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

            // Any one of the four flags lets the form open, so only a response with none of them
            // set gets the toast. For example, an offline response that is not a draft still
            // opens.
            if (formResponse.isDraft || formResponse.isOffline || formResponse.isSent || formResponse.isProcessed) {
                if (formResponse.id.trim().isEmpty()) {
                    formResponse.id = Utils.generateTimeInMillis()
                    formResponse.formId = currentItem.id
                    formResponse.formType = currentItem.type
                    // The new response is tagged with the id of the user that UserDAOService
                    // returns.
                    formResponse.emisCode = UserDAOService.getInstance().getUser().id
                    formResponse.type = "D" // loaded form in draft
                    formResponse.name = currentItem.title
                    formResponseDAOService.insertOnly(formResponse)
                }
                val action = SchoolFragmentDirections
                    .actionSchoolFragmentToSurveyFragment(
                        currentItem,
                        null,
                        "SCHOOL_FORMS",
                        formResponse.id
                    )
                Navigation.findNavController(holder.itemView).navigate(action)
            }else{
                Toast.makeText(KolektApplication.getAppContext(),"Section already submitted. Contact the project coordinator",Toast.LENGTH_SHORT).show()
            }
        }

        if (currentItem.repeat == true){
            holder.itemBinding.add.visibility = View.VISIBLE
            // A startDate of "SD" marks a row that was added as a copy. Such rows show delete, and
            // other repeat rows show add.
            if (currentItem.startDate == "SD"){
                holder.itemBinding.add.setImageResource(R.drawable.ic_delete)
            }else{
                holder.itemBinding.add.setImageResource(R.drawable.ic_add)
            }
            holder.itemBinding.add.setOnClickListener {

                val updatedForms = ArrayList<Forms>()

                if(currentItem.startDate == "SD"){
                    /** remove item **/
                    formsList.forEach{
                        // Removal keeps every row whose id differs, so any row sharing the tapped
                        // row's id is removed with it.
                        if(it.id != currentItem.id) {
                            updatedForms.add(it)
                        }
                    }
                }else {

                    formsList.forEach {
                        updatedForms.add(it)
                    }

                    /** add new item **/
                    val newItem = Forms(
                        currentItem.endDate,
                        currentItem.imageUrl,
                        currentItem.questions,
                        currentItem.description,
                        Utils.generateCurrentTimestamp(),
                        currentItem.title,
                        currentItem.type,
                        "SD",
                        currentItem.children,
                        currentItem.tags,
                        currentItem.repeat
                    )

                    updatedForms.add(newItem)
                }
                // After the list is updated here, the same updatedForms is written back into
                // SCHOOL_FORMS so the added or removed rows are still there the next time the
                // file is read.
                this.updateList(updatedForms)

                // The file is read and parsed again on each tap, and only its forms list is
                // replaced, so the other fields of SurveyForms are written back as they were read.
                val surveyCategoryForms = readFromFile(KolektApplication.getAppContext(),"SCHOOL_FORMS")
                val surveyForms = Gson().fromJson(surveyCategoryForms, SurveyForms::class.java)
                surveyForms.forms = updatedForms
                val encode = Gson().toJson(surveyForms)
                writeToFile(KolektApplication.getAppContext(),"SCHOOL_FORMS", encode)
            }
        }else{
            // The add button is hidden for forms that are not repeatable, so a recycled row does
            // not keep one.
            holder.itemBinding.add.visibility = View.GONE
        }

        // Offline responses get a single check and sent or processed responses a double check; a
        // row with neither flag gets no check and the default background.
        if (formResponse.isOffline) {
            holder.itemBinding.statusImage.visibility = View.VISIBLE
            holder.itemBinding.statusImage.setImageResource(R.drawable.ic_check_single)
            holder.itemBinding.parentLayout.background =
                KolektApplication.getAppContext().getDrawable(
                    R.drawable.layout_background_gray
                )
        } else if (formResponse.isSent || formResponse.isProcessed) {
            holder.itemBinding.statusImage.setImageResource(R.drawable.ic_check_double)
            holder.itemBinding.statusImage.visibility = View.VISIBLE
            holder.itemBinding.parentLayout.background =
                KolektApplication.getAppContext().getDrawable(
                    R.drawable.layout_background_gray
                )
        } else {
            // Hiding the check and clearing the background matter because a recycled row may still
            // carry a previous row's status.
            holder.itemBinding.statusImage.visibility = View.GONE
            holder.itemBinding.parentLayout.background = null
        }
    }

    override fun getItemCount(): Int {
        return formsList.size
    }

    class LayoutViewHolder(val itemBinding: SchoolFormLayoutBinding):RecyclerView.ViewHolder(itemBinding.root)
}
