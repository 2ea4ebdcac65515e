/*
 * Shows teacher survey forms and sends taps to the survey screen. Each row looks up the stored
 * response for its form. While that response is a draft or offline, a tap opens the survey, first
 * saving a new draft record if the response has a blank id; otherwise a toast is shown. Repeatable
 * forms get an extra button that adds an "SD" copy of the form or removes one. Both button paths
 * rebuild the list, refresh the total in the process label and write the new list into the saved
 * "TEACHER_FORMS" JSON.
 */
package com.wellalor.emisgh.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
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
import com.wellalor.emisgh.view.TeacherFragmentDirections

/**
 *  This class is used to display the teacher forms list
 */
class TeacherFormsListAdapter(private val processLabel:TextView, private val formsList: ArrayList<Forms>) : RecyclerView.Adapter<TeacherFormsListAdapter.LayoutViewHolder>() {
    private val formResponseDAOService: FormResponseDAOService = FormResponseDAOService.getInstance()

    /**
     *  Replaces the displayed forms with the given list and updates the count in the process label
     */
    fun updateList(forms: List<Forms>) {
        formsList.clear()
        formsList.addAll(forms)
        // Keeps the text before the first slash and replaces the total. For example, "3/10" with
        // 12 forms becomes "3/12", and a label with no slash, such as "Done", becomes "Done/12".
        try {
            val status =processLabel.text.toString()
            val list =  status.split("/")
            processLabel.text =list[0] + "/" + forms.size
        }catch (e:Exception){
            e.printStackTrace()
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LayoutViewHolder = LayoutViewHolder(
        SchoolFormLayoutBinding.inflate(
            LayoutInflater.from(parent.context),parent,false))


    override fun onBindViewHolder(holder: LayoutViewHolder, position: Int) {
        val form = formsList[position]
        holder.itemBinding.title.text = form.title
        holder.itemBinding.description.text = form.description
        // Set on every bind so a recycled view never keeps another row's facility icon; only an
        // imageUrl of "facility", in any case, changes it.
        holder.itemBinding.photo.setImageResource(R.mipmap.ic_info)

        if (form.imageUrl.equals("info", ignoreCase = true)){
            holder.itemBinding.photo.setImageResource(R.mipmap.ic_info)
        }else if (form.imageUrl.equals("facility", ignoreCase = true)){
            holder.itemBinding.photo.setImageResource(R.mipmap.ic_facility)
        }

        // Looked up once at bind time, so the click handler below works on this same object and
        // changes it in place.
        val formResponse = formResponseDAOService.getItemByFormId(form.id)

        holder.itemBinding.root.setOnClickListener {
            if (formResponse.isDraft || formResponse.isOffline) {
                var surveyId = formResponse.id
                // A blank id gets a new draft record ("D") keyed by the current time, and that id
                // is passed to the survey screen.
                if (surveyId.trim().isEmpty()) {
                    formResponse.id = Utils.generateTimeInMillis()
                    formResponse.formId = form.id
                    formResponse.formType = form.type
                    formResponse.emisCode = "emiscode"
                    formResponse.type = "D"
                    formResponse.name = form.title
                    formResponseDAOService.insertOnly(formResponse)
                    surveyId = formResponse.id
                }
                val action =
                    TeacherFragmentDirections.actionTeacherFragmentToSurveyFragment(
                        form,
                        null,
                        "TEACHER_FORMS",
                        surveyId
                    )
                Navigation.findNavController(holder.itemView).navigate(action)

            } else {
                Toast.makeText(
                    KolektApplication.getAppContext(),
                    "Section already completed. Contact the project coordinator",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        if (form.repeat==true){
            holder.itemBinding.add.visibility=View.VISIBLE
            // Only "SD" copies show the delete icon. For other repeatable forms the button is
            // hidden here, though the offline branch below can make it visible again.
            if (form.startDate=="SD") {
                holder.itemBinding.add.setImageResource(R.drawable.ic_delete)
            }else {
                holder.itemBinding.add.visibility=View.GONE
            }
            holder.itemBinding.add.setOnClickListener {
                val updated=mutableListOf<Forms>()
                // Removal keeps every form whose id differs, so all forms sharing the tapped
                // form's id are dropped. Otherwise a copy built from this form's fields is
                // appended, stamped with the current timestamp and "SD".
                if (form.startDate=="SD") {
                    formsList.map { if (it.id != form.id) updated.add(it) }
                }else{
                    formsList.map { updated.add(it) }
                    updated.add(
                        Forms(
                        form.endDate, form.imageUrl,
                        form.questions, form.description,
                        Utils.generateCurrentTimestamp(),form.title, form.type, "SD",
                        form.children, form.tags, form.repeat
                    )
                    )
                }
                // updated is a separate list, so clearing formsList inside updateList doesn't lose
                // the rows just collected.
                updateList(updated)

                val context=KolektApplication.getAppContext()
                val teacherFormsJson = readFromFile(context,"TEACHER_FORMS")
                val gson = Gson()
                // Only the forms field of the stored JSON is replaced; the other SurveyForms
                // fields are written back as they were read.
                val surveyForms= gson.fromJson(teacherFormsJson, SurveyForms::class.java)

                surveyForms.forms = updated
                writeToFile(KolektApplication.getAppContext(),"TEACHER_FORMS",Gson().toJson(surveyForms))

            }
        }else{
            holder.itemBinding.add.visibility=View.GONE
        }
        // Offline responses get the gray background, a hidden status icon and a visible add
        // button, which overrides the repeat logic above. Sent or processed responses show a
        // double check and hide the add button.
        if (formResponse.isOffline) {
            holder.itemBinding.statusImage.visibility=View.GONE
            holder.itemBinding.statusImage.setImageResource(R.drawable.ic_check_single)
            holder.itemBinding.parentLayout.background = KolektApplication.getAppContext().getDrawable(R.drawable.layout_background_gray)
            holder.itemBinding.add.visibility=View.VISIBLE
        } else if (formResponse.isSent || formResponse.isProcessed) {
            holder.itemBinding.statusImage.setImageResource(R.drawable.ic_check_double)
            holder.itemBinding.statusImage.visibility=View.VISIBLE
            holder.itemBinding.parentLayout.background = KolektApplication.getAppContext().getDrawable(R.drawable.layout_background_gray)
            holder.itemBinding.add.visibility=View.GONE

        } else {
            // Reset so a recycled view doesn't carry a gray background or check mark over from
            // another form.
            holder.itemBinding.statusImage.visibility=View.GONE
            holder.itemBinding.parentLayout.background = null
        }

    }

    override fun getItemCount(): Int {
        return formsList.size
    }


    class LayoutViewHolder(val itemBinding: SchoolFormLayoutBinding) : RecyclerView.ViewHolder(itemBinding.root)

}
