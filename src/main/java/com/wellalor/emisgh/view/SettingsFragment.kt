/*
 * Shows a one-column list of settings entries and reacts to state published by
 * OrganisationViewModel. onCreateView inflates the binding, and onViewCreated then gets the view
 * model, attaches three observers tied to the view lifecycle, installs an adapter, fills the item
 * list and finally calls loadAppConfig. The observers read the binding, so they work only once
 * onCreateView has assigned it. When updateApp emits true, a dialog offers to open the configured
 * update URL.
 */
package com.wellalor.emisgh.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.wellalor.emisgh.GeneralDialog
import com.wellalor.emisgh.R
import com.wellalor.emisgh.adapter.SettingsItemListAdapter
import com.wellalor.emisgh.application.KolektApplication
import com.wellalor.emisgh.databinding.FragmentSettingsBinding
import com.wellalor.emisgh.domain.GeneralSettings
import com.wellalor.emisgh.model.SettingsItem
import com.wellalor.emisgh.viewModel.OrganisationViewModel

class SettingsFragment : Fragment() {
    private lateinit var viewModel: OrganisationViewModel
    /**
     * This list is a field, so it can outlive a destroyed view while the fragment itself is kept.
     */
    private val settingItems = arrayListOf<SettingsItem>()
    private lateinit var binding: FragmentSettingsBinding
    private lateinit var listAdapter: SettingsItemListAdapter

    companion object {
        fun newInstance() = SettingsFragment()
    }

    /**
     * On true, both the list and the spinner are hidden. False changes nothing, so the list stays
     * hidden until the view is created again.
     */
    private val hasErrorsLiveDataObserver = Observer<Boolean>{
        if ( it ){
            binding.recyclerView.visibility = View.GONE
            binding.progressBar.visibility = View.GONE
        }
    }

    private val loadingLiveDataObserver = Observer<Boolean>{
        binding.progressBar.visibility = if(it) View.VISIBLE else View.GONE
    }


    /**
     * The dialog's callback acts only when GeneralDialog.status is true. It shows the toast first
     * and then hands the update URL to whatever activity handles ACTION_VIEW.
     */
    private val updateAppMessageLiveDataObserver = Observer<Boolean> {
        if (it ) {
            val buttonOptions = arrayOf("Not Now","Download & Install" )
            GeneralDialog(requireContext(),"There is a new version of the app "+ KolektApplication.version+". Download, locate apk in the download folder and install the latest version", buttonOptions){
                if ( GeneralDialog.status ) {
                    Toast.makeText(
                        requireContext(),
                        "Download has started. Locate apk in download folder and install." ,
                        Toast.LENGTH_LONG
                    ).show ()
                    requireContext().startActivity (
                        Intent ( Intent.ACTION_VIEW, Uri.parse (GeneralSettings.getInstance().appConfig.app_update_url)))
                }
            }.show()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSettingsBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passing this scopes the view model to the fragment, so the same instance survives when
        // the view is recreated.
        viewModel = ViewModelProvider(this).get(OrganisationViewModel::class.java)
        viewModel.hasErrors.observe(viewLifecycleOwner,hasErrorsLiveDataObserver )
        viewModel.loading.observe(viewLifecycleOwner,loadingLiveDataObserver)
        viewModel.updateApp.observe(viewLifecycleOwner, updateAppMessageLiveDataObserver)
        /**populate list of items**/
        val data = arrayListOf<SettingsItem>()
        // The adapter starts with an empty list. Its contents arrive through updateList further
        // down, after every item is built.
        listAdapter = SettingsItemListAdapter(viewModel, data)

        binding.recyclerView.let {
            with(it){
                // A span count of 1 lays the items out in a single column.
                layoutManager = GridLayoutManager(context,1)
                adapter = listAdapter
            }
        }

        // The on-screen order comes from the add calls below, not from the order the items are
        // built here, so logout is shown last.
        val logOutItem = SettingsItem("LOGOUT", R.drawable.ic_logout, 0,
            requireContext().resources.getString(R.string.sign_out),"")
        val setTrainingModeItem = SettingsItem("TRAINING_MODE", R.drawable.ic_training, 0,
            requireContext().resources.getString(R.string.training_mode),"")

        val versionItem = SettingsItem("VERSION", R.drawable.ic_version, 0,
            requireContext().resources.getString(R.string.version) + " 24: " + KolektApplication.version  ,"")

        val refreshQuestionnaireItem = SettingsItem("REFRESH_QUESTIONNAIRE", R.drawable.ic_refresh, 0,
            requireContext().resources.getString(R.string.refresh_census_questionnaire),"")



        // the view can be recreated while this fragment is kept, so start from an empty list
        settingItems.clear()
        settingItems.add(refreshQuestionnaireItem)

        settingItems.add(setTrainingModeItem)
        settingItems.add(versionItem)
        settingItems.add(logOutItem)


        listAdapter.updateList( settingItems)
        // This runs after all three observers are attached, so the loading and updateApp values it
        // produces reach them.
        viewModel.loadAppConfig()

    }

}
