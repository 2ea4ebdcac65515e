package com.wellalor.emisgh.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.wellalor.emisgh.databinding.ItemFormBinding
import com.wellalor.emisgh.domain.SurveyResponseState
import com.wellalor.emisgh.model.Forms
import com.wellalor.emisgh.service.SurveyResponseDAOService

/**
 * The adapter keeps the list it is given and changes it in place; callers should not share that
 * list.
 */
class FormsListAdapter(private val formsList: ArrayList<Forms>) : RecyclerView.Adapter<FormsListAdapter.FormsViewHolder>() {
    fun updateList(forms: List<Forms>){
        formsList.clear()
        formsList.addAll(forms)
        // Rebinds every visible row, so the three counts are queried again for each form.
        notifyDataSetChanged()
    }

    class FormsViewHolder(val itemBinding : ItemFormBinding) : RecyclerView.ViewHolder(itemBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FormsViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemFormBinding.inflate(inflater, parent,false)
        return FormsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FormsViewHolder, position: Int) {
        // Get the current form
        val form = formsList[position]
        // Get the singleton Dao class
        val surveyResponseDAO = SurveyResponseDAOService.getInstance()

        // Escape quotes so the id cannot break out of the SQL literal
        val formId = form.id.toString().replace("'", "''")
        // Each bind runs three count queries and waits for their results before setting the
        // labels.
        val draftNumber = surveyResponseDAO.getQuantityByCondition("type = '${SurveyResponseState.DRAFT}' AND formId = '$formId'")
        val pendingNumber = surveyResponseDAO.getQuantityByCondition("type = '${SurveyResponseState.PENDING}' AND formId = '$formId'")
        val sentNumber = surveyResponseDAO.getQuantityByCondition("type = '${SurveyResponseState.SENT}' AND formId = '$formId'")

        // Formatted strings
        val draftString = "$draftNumber ${SurveyResponseState.DRAFT}"
        val pendingString ="$pendingNumber ${SurveyResponseState.PENDING}"
        val sentString = "$sentNumber ${SurveyResponseState.SENT}"

        // Set the text of the TextViews
        holder.itemBinding.title.text = form.title
        holder.itemBinding.description.text = form.description
        holder.itemBinding.draft.text  = draftString
        holder.itemBinding.pending.text  = pendingString
        holder.itemBinding.sent.text  = sentString

        // On clicking the item go to the data collection fragment
        holder.itemBinding.root.setOnClickListener{
            // Create the directions carrying the form as an argument
            val action = FormsFragmentDirections.actionFormsFragmentToDataCollectionFragment(form, null, null)
            // Call the navigation controller using the current view
            Navigation.findNavController(holder.itemView).navigate(action)
        }

        // On clicking the draft count bring the user to a new view to view the Data stored with draft
        holder.itemBinding.draft.setOnClickListener{
            // The state is passed in its string form, so the target screen receives a string
            // rather than the enum.
            val action = FormsFragmentDirections.actionFormsFragmentToCollectedDataFragment(form, SurveyResponseState.DRAFT.toString())
            Navigation.findNavController(holder.itemView).navigate(action)
        }

        // On clicking the sent count bring the user to a new view to view the Data stored with sent
        holder.itemBinding.sent.setOnClickListener{
            val action = FormsFragmentDirections.actionFormsFragmentToCollectedDataFragment(form, SurveyResponseState.SENT.toString())
            Navigation.findNavController(holder.itemView).navigate(action)
        }

        // On clicking the pending count bring the user to a new view to view the Data stored with pending
        holder.itemBinding.pending.setOnClickListener{
            val action = FormsFragmentDirections.actionFormsFragmentToCollectedDataFragment(form, SurveyResponseState.PENDING.toString())
            Navigation.findNavController(holder.itemView).navigate(action)
        }
    }

    override fun getItemCount(): Int {
        return formsList.size
    }
}
