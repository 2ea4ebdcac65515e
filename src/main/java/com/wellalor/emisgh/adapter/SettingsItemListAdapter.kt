/*
 * Lists settings rows and runs an action picked by the tapped item's id. The training-mode flag
 * lives in an AppConfig stored as JSON in the file "APP_CONFIG": binding reads it to choose the
 * on/off icon, and a tap reads it again, asks for confirmation through GeneralDialog, flips the
 * flag and writes the file back. Logout signs out through the view model and then navigates to the
 * login screen. Refresh asks the view model to reload eight form groups. The context captured in
 * onCreateViewHolder serves every file read and dialog.
 */
package com.wellalor.emisgh.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.wellalor.emisgh.GeneralDialog
import com.wellalor.emisgh.R
import com.wellalor.emisgh.databinding.SettingsItemLayoutBinding
import com.wellalor.emisgh.misc.readFromFile
import com.wellalor.emisgh.misc.writeToFile
import com.wellalor.emisgh.model.AppConfig
import com.wellalor.emisgh.model.SettingsItem
import com.wellalor.emisgh.service.UserDAOService
import com.wellalor.emisgh.view.SettingsFragmentDirections
import com.wellalor.emisgh.viewModel.OrganisationViewModel

/**
 * The view model carries out sign-out and the form reloads. updateList mutates itemsList in place.
 */
class SettingsItemListAdapter(private val viewModel: OrganisationViewModel,
                        private val itemsList: ArrayList<SettingsItem>) :
    RecyclerView.Adapter<SettingsItemListAdapter.ViewHolder>() {
    /**
     * Captured in onCreateViewHolder and used later by file reads and dialogs inside click
     * handlers.
     */
    lateinit var context: Context

    private var selectedDistricts: List<String>? = null

    val userDAOService = UserDAOService.getInstance()

    val activeUser = userDAOService.getUser()

    fun updateList(items: List<SettingsItem>){
        selectedDistricts = ArrayList()
        itemsList.clear()
        itemsList.addAll(items)
        notifyDataSetChanged()
    }

    class ViewHolder(val itemBinding: SettingsItemLayoutBinding): RecyclerView.ViewHolder(itemBinding.getRoot())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = SettingsItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        context = parent.context
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = itemsList[position]
        // Starts as a default config and is captured by the click lambda. Both the bind step and
        // the tap step may replace it with the contents parsed from the file.
        var appConf = AppConfig()
        holder.itemBinding.title.text = item.title
        holder.itemBinding.description.text = item.description
        // A null or 0 resource id leaves the left image view untouched.
        if(item.leftDrawable != null && item.leftDrawable != 0){
            holder.itemBinding.leftImage.setImageResource(item.leftDrawable!!)
        }
        if(item.rightDrawable != null && item.rightDrawable != 0){
            holder.itemBinding.rightImage.setImageResource(item.rightDrawable!!)
            holder.itemBinding.rightImage.visibility = View.VISIBLE
        }

        // The icon defaults to off and turns on only when the stored config parses with
        // training_mode exactly true. A missing file, an empty file, false or null all show off.
        if(item.id == "TRAINING_MODE"){
            holder.itemBinding.rightImage.visibility = View.VISIBLE
            holder.itemBinding.rightImage.setImageResource(R.drawable.ic_off)
            val appConfStr = readFromFile(context, "APP_CONFIG")
            if (!appConfStr.isNullOrEmpty()) {
                appConf = Gson().fromJson(appConfStr, AppConfig::class.java)
                if(appConf.training_mode == true){
                    holder.itemBinding.rightImage.setImageResource(R.drawable.ic_on)
                }
            }
        }

        holder.itemBinding.root.setOnClickListener {
            // "VERSION" and any id not listed here do nothing on tap.
            when(item.id){
                "VERSION" -> {}
                "LOGOUT" -> {
                    val buttonOptions = arrayOf("Not Now", "Sign Out")
                    GeneralDialog(context, "You are about to sign out of the app. All the data on the tablet will be lost. Select Sign Out to proceed.", buttonOptions, {
                        // The dialog runs this callback after a choice, and sign-out and
                        // navigation happen only when GeneralDialog.status is true.
                        if(GeneralDialog.status){
                            viewModel.signOut()
                            Navigation.findNavController(holder.itemView).navigate(SettingsFragmentDirections.actionSettingsFragmentToLoginFragment(false))
                        }
                    }).show()
                }
                "REFRESH_QUESTIONNAIRE" -> {
                    // Reloads all eight form groups one after another. The row itself does not
                    // change.
                    viewModel.loadSchoolForms()
                    viewModel.loadTeacherForms()
                    viewModel.loadSignUpForms()
                    viewModel.loadStaffForms()
                    viewModel.loadEnrollmentForms()
                    viewModel.loadManagementUnitForms()
                    viewModel.loadSchoolTagForms()
                    viewModel.loadTeacherTagForms()
                }
                "TRAINING_MODE" -> {
                    // The file is read again at tap time, so the prompt and the flip use the
                    // stored state. If the file is empty, appConf keeps the value from binding, or
                    // the default.
                    val appConfStr = readFromFile(context, "APP_CONFIG")
                    if (!appConfStr.isNullOrEmpty()) {
                        appConf = Gson().fromJson(appConfStr, AppConfig::class.java)
                    }
                        // The prompt names what confirming does: training_mode is flipped below.
                        val message = if(appConf.training_mode == true){
                            "Are you sure you want to disable training mode?"
                        }
                        else{
                            "You are about to enable training mode, every data submitted will be used for testing purposes. Are you sure you want to proceed?"
                        }
                    val buttonOptions = arrayOf("Not Now", "Yes, Proceed")

                    GeneralDialog(context, message, buttonOptions, {
                        if(GeneralDialog.status){
                            // training_mode must be non-null here. For example, a stored true
                            // becomes false, the icon switches to ic_off, and false is written
                            // back.
                            appConf.training_mode = !appConf.training_mode!!
                            if(appConf.training_mode == true){
                                holder.itemBinding.rightImage.setImageResource(R.drawable.ic_on)
                            }
                            else{
                                holder.itemBinding.rightImage.setImageResource(R.drawable.ic_off)
                            }
                            // The whole AppConfig is serialised, so any other fields parsed from
                            // the file are written back with the flag.
                            writeToFile(context, "APP_CONFIG", Gson().toJson(appConf))
                        }
                    }).show()
                }
            }
        }

    }

    override fun getItemCount(): Int {
        return itemsList.size
    }
}
