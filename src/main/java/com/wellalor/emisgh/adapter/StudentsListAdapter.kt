/*
 * RecyclerView adapter that fills profile rows with students. updateList empties and refills the
 * same ArrayList passed to the constructor, then asks for a full redraw. onBindViewHolder reads
 * each row's student from that shared list by position.
 */
package com.wellalor.emisgh.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.wellalor.emisgh.databinding.ProfileLayoutBinding
import com.wellalor.emisgh.model.Student

@Suppress("NAME_SHADOWING")
class StudentsListAdapter(private val studentsList: ArrayList<Student>) : RecyclerView.Adapter<StudentsListAdapter.LayoutViewHolder>() {

    /**
     *  Replaces the displayed students with the given list
     */
    fun updateList(students: List<Student>) {
        studentsList.clear()
        studentsList.addAll(students)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LayoutViewHolder = LayoutViewHolder(
        ProfileLayoutBinding.inflate(
            LayoutInflater.from(parent.context),parent,false))


    override fun onBindViewHolder(holder: LayoutViewHolder, position: Int) {
        val student = studentsList[position]
        holder.itemBinding.title.text = student.firstName+"  "+student.lastName
        // Age is joined straight to "years", so an age of 12 shows as "12years", after the gender
        // and class, each separated by " | ".
        holder.itemBinding.description.text = student.gender +" | "+ student.classX+" | "+ student.age +"years"
    }

    override fun getItemCount(): Int {
      return studentsList.size
    }


    class LayoutViewHolder(val itemBinding: ProfileLayoutBinding) : RecyclerView.ViewHolder(itemBinding.root)

}
