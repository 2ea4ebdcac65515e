/*
 * RecyclerView adapter that fills profile rows with teachers. updateList empties and refills the
 * ArrayList given to the constructor, then asks for a full redraw. onBindViewHolder builds each
 * row's name from first name, other names and surname, and its description from gender and phone
 * number.
 */
package com.wellalor.emisgh.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.wellalor.emisgh.databinding.ProfileLayoutBinding
import com.wellalor.emisgh.model.Teacher

class TeachersListAdapter(private val teachersList: ArrayList<Teacher>) : RecyclerView.Adapter<TeachersListAdapter.LayoutViewHolder>() {

    /**
     *  Replaces the displayed teachers with the given list
     */
    fun updateList(teachers: List<Teacher>) {
        teachersList.clear()
        teachersList.addAll(teachers)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LayoutViewHolder = LayoutViewHolder(
        ProfileLayoutBinding.inflate(
            LayoutInflater.from(parent.context),parent,false))


    override fun onBindViewHolder(holder: LayoutViewHolder, position: Int) {
        val teacher = teachersList[position]
        // Parts are joined with single spaces, so an empty otherNames leaves two spaces between
        // first name and surname.
        holder.itemBinding.title.text = teacher.firstName+" "+ teacher.otherNames+" "+teacher.surname
        holder.itemBinding.description.text = teacher.gender +" | "+ teacher.phoneNumber
    }

    override fun getItemCount(): Int {
      return teachersList.size
    }


    class LayoutViewHolder(val itemBinding: ProfileLayoutBinding) : RecyclerView.ViewHolder(itemBinding.root)

}
