/*
 * Lists tags with a selection mark and keeps the selections in saved storage. Each bound row shows
 * its icon only while the tag's status is "S". Tapping a row flips the status between "S" and "A"
 * in memory, then rewrites the stored "TAGS" JSON so the matching entry carries the new status.
 * The file-access context is captured in onCreateViewHolder, so clicks depend on a holder having
 * been created first.
 */
package com.wellalor.emisgh.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.wellalor.emisgh.databinding.ItemSelectBinding
import com.wellalor.emisgh.misc.readFromFile
import com.wellalor.emisgh.misc.writeToFile
import com.wellalor.emisgh.model.Tag
import com.wellalor.emisgh.model.TagsResponse
import com.wellalor.emisgh.service.UserDAOService

class TagsListAdapter(private val itemsList: ArrayList<Tag>) : RecyclerView.Adapter<TagsListAdapter.ViewHolder>() {

    private var selectedDistricts: List<String>?=null
    val userDAOService: UserDAOService = UserDAOService.getInstance()
    /**
     * Assigned from the parent view in onCreateViewHolder; reading it before any holder exists
     * throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    /**
     *  Replaces the displayed tags with the given list
     */
    fun updateList(items: List<Tag>) {
        selectedDistricts = mutableListOf()
        itemsList.clear()
        itemsList.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context=parent.context
        return ViewHolder(ItemSelectBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = itemsList[position]
        holder.itemBinding.label.text = item.tag

        // Visibility is set in both branches so a recycled row never keeps the icon state of the
        // tag it showed before.
        if (item.status=="S")
        { holder.itemBinding.actionIcon.visibility=View.VISIBLE}
        else
        { holder.itemBinding.actionIcon.visibility=View.GONE}

        holder.itemView.setOnClickListener {
            // Toggle selection and store it in the saved tags
            if (item.status=="S")
            {item.status="A"
                holder.itemBinding.actionIcon.visibility=View.GONE}
            else{
                item.status="S"
                holder.itemBinding.actionIcon.visibility=View.VISIBLE}
            // The whole stored response is read back, so the saved list is rebuilt from storage
            // rather than from the items shown here.
            val tagsJson = readFromFile(context, "TAGS")
            val modifiedTags = ArrayList<Tag>()
            val gson = Gson()
            val response = gson.fromJson(tagsJson, TagsResponse::class.java)
            val tagsData = response.data
            // Rebuilds the stored list in its original order, putting the tapped item wherever the
            // ids match; stored tags that aren't displayed are kept unchanged.
            tagsData.map {
                if (it.id==item.id){
                    modifiedTags.add(item)
                }else{
                    modifiedTags.add(it)
                }
            }

            response.data = modifiedTags
            writeToFile(context, "TAGS", Gson().toJson(response))
            Log.d("setOnClickListener", response.toString())

        }
    }

    override fun getItemCount(): Int {
        return itemsList.size
    }


    class ViewHolder( val itemBinding: ItemSelectBinding) : RecyclerView.ViewHolder(itemBinding.root)


}
