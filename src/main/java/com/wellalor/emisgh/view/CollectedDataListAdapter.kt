/*
 * Binds saved survey responses to item_form rows that show only the title and subtitle, hiding the
 * image and status views. A tap navigates with the adapter's form and the tapped response: to the
 * parent survey screen when the form has children, otherwise to data collection with null as the
 * third argument. The list given to the constructor is the backing store that updateList changes.
 */
package com.wellalor.emisgh.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.wellalor.emisgh.databinding.ItemFormBinding
import com.wellalor.emisgh.domain.SurveyResponse
import com.wellalor.emisgh.model.Forms

class CollectedDataListAdapter(
    private val form: Forms,
    private val surveyResponses: ArrayList<SurveyResponse>
) :
    RecyclerView.Adapter<CollectedDataListAdapter.CollectedDataViewHolder>() {


    /**
     * Replaces the contents in place, so the same list object stays the backing store;
     * notifyDataSetChanged redraws every row because no per-item diff is computed.
     */
    fun updateList(responses: List<SurveyResponse>) {
        surveyResponses.clear()
        surveyResponses.addAll(responses)
        notifyDataSetChanged()

    }

    class CollectedDataViewHolder(val itemBinding: ItemFormBinding): RecyclerView.ViewHolder(itemBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CollectedDataViewHolder {

        val binding = ItemFormBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CollectedDataViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CollectedDataViewHolder, position: Int) {
        val surveyResponse = surveyResponses[position]

        holder.itemBinding.title.text = surveyResponse.title
        holder.itemBinding.description.text = surveyResponse.subTitle
        // These views are hidden on every bind, so a recycled holder never keeps them shown.
        holder.itemBinding.imageView.visibility = View.GONE
        holder.itemBinding.draft.visibility = View.GONE
        holder.itemBinding.pending.visibility = View.GONE
        holder.itemBinding.sent.visibility = View.GONE

        // The listener captures this position's response, and each rebind replaces it.
        holder.itemBinding.root.setOnClickListener{
            if (form.hasChildren()){
                    val action = CollectedDataFragmentDirections.actionCollectedDataFragmentToParentSurveyFragment(form, surveyResponse)
                    Navigation.findNavController(holder.itemView).navigate(action)
                }else{
                    val action = CollectedDataFragmentDirections.actionCollectedDataFragmentToDataCollectionFragment(form, surveyResponse, null)
                    Navigation.findNavController(holder.itemView).navigate(action)
                }

        }
    }

    override fun getItemCount(): Int {
        return surveyResponses.size
    }


}
