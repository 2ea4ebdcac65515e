/*
 * Shows a read-only preview of survey answers, one item_form row per SurveyDataItem. A row is
 * shown only when its question's response is marked visible; otherwise every view in it, the
 * parent layout included, is hidden. Visible rows show the label, the sub-label if present, and
 * the answer text. When the question has options, the answer is mapped to option values through
 * Utils; when the type is "photo", it is shown as a thumbnail. The thumbnail context is captured
 * in onCreateViewHolder, so binding relies on RecyclerView creating a holder first.
 */
package com.wellalor.emisgh.view

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.wellalor.emisgh.databinding.ItemFormBinding
import com.wellalor.emisgh.domain.SurveyDataItem
import com.wellalor.emisgh.misc.Utils

class DataPreviewListAdapter(
    private val surveyDataItems: ArrayList<SurveyDataItem>

) :
    RecyclerView.Adapter<DataPreviewListAdapter.DataPreviewViewHolder>() {

    class DataPreviewViewHolder(val itemBinding: ItemFormBinding) : RecyclerView.ViewHolder(itemBinding.root)

    override fun onBindViewHolder(holder: DataPreviewViewHolder, position: Int) {
        val  dataItem = surveyDataItems[position]
        /**
         * The response is asserted non-null here, so every item must carry a response, even one
         * that will be hidden.
         */
        if (dataItem.question.response!!.isVisible) {
            holder.itemBinding.parentLayout.visibility = View.VISIBLE
            holder.itemBinding.title.visibility = View.VISIBLE
            holder.itemBinding.title.text = dataItem.question.label
            if (dataItem.question.subLabel.isNullOrEmpty()){
                holder.itemBinding.description.visibility = View.GONE
            }else {
                holder.itemBinding.description.visibility = View.VISIBLE
                holder.itemBinding.description.text = dataItem.question.subLabel
            }

            var value = dataItem.question.response?.value
            // For "checkbox" questions, the selected values are combined by
            // getOptionItemMultiValues and turned into text with toString; other questions map
            // their single stored value through getOptionItemSingleValue.
            if (!dataItem.question.options.isNullOrEmpty()){
                if (dataItem.question.type.equals("checkbox")){
                    value = Utils.getOptionItemMultiValues(dataItem.question).toString()
                }else {
                    value = Utils.getOptionItemSingleValue(dataItem.question, value)

                }
             }

            if (dataItem.question.type.equals("photo")) {
                // A failure while parsing the value or building the thumbnail is caught and
                // printed; the icon stays visible with whatever image it already held.
                try {
                    holder.itemBinding.draft.visibility = View.GONE
                    holder.itemBinding.photoCaptureIcon.visibility = View.VISIBLE
                    holder.itemBinding.photoCaptureIcon.setImageBitmap(
                        Utils.generateThumbnail(
                            context,
                            Uri.parse(value)
                        )
                    )
                } catch (e: Exception){
                    e.printStackTrace()
                }
            }else {
                holder.itemBinding.draft.visibility = View.VISIBLE
                holder.itemBinding.photoCaptureIcon.visibility = View.GONE
            }
            holder.itemBinding.imageView.visibility = View.GONE
            // Photo rows also get this text, although draft is hidden for them.
            holder.itemBinding.draft.text = value
            holder.itemBinding.pending.visibility = View.GONE
            holder.itemBinding.sent.visibility = View.GONE

            holder.itemBinding.root.setOnClickListener {
            }


        }else{
            holder.itemBinding.title.visibility = View.GONE
            holder.itemBinding.description.visibility = View.GONE
            holder.itemBinding.imageView.visibility = View.GONE
            holder.itemBinding.draft.visibility = View.GONE
            holder.itemBinding.pending.visibility = View.GONE
            holder.itemBinding.sent.visibility = View.GONE
            holder.itemBinding.parentLayout.visibility = View.GONE
        }
    }

    override fun getItemCount() = surveyDataItems.size

    fun updateList( items: List<SurveyDataItem>){
        surveyDataItems.clear()
        surveyDataItems.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Set each time a holder is created, from the parent's context, and read in onBindViewHolder
     * to build thumbnails.
     */
    private lateinit var context: Context
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataPreviewViewHolder {
        context = parent.context
        val binding =
            ItemFormBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DataPreviewViewHolder(binding)

    }



}
