/*
 * Chooses where the app starts. A logged-in user goes straight to the management unit, school or
 * teacher screen according to the stored profile param, and the rest of setup is skipped.
 * Otherwise the method wires the get started and sign-up actions and hides the action bar. It then
 * has OrganisationViewModel fetch each form set whose cache file is missing, and loads regions on
 * every visit.
 */
package com.wellalor.emisgh.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.wellalor.emisgh.databinding.FragmentSplashBinding
import com.wellalor.emisgh.misc.fileExists
import com.wellalor.emisgh.service.LocationService
import com.wellalor.emisgh.service.UserDAOService
import com.wellalor.emisgh.viewModel.OrganisationViewModel

class SplashFragment : Fragment() {


    /**
     * Shared instance that provides the login state and the stored user profile.
     */
    private val userDAOService = UserDAOService.getInstance()
    private var binding: FragmentSplashBinding?=null
    /**
     * Created only on the path for users who are not logged in; after the early return it stays
     * unset.
     */
    private lateinit var viewModel: OrganisationViewModel // We will initialize it in onViewCreated
    private val locationService = LocationService.getInstance()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSplashBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // go straight to management unit, school or teacher screen if user is logged in
        val userLoggedIn = userDAOService.isUserLoggedIn
        if(userLoggedIn){
            val userProfile = userDAOService.user.param
            // A null param, or a value other than the three listed, navigates nowhere, but the
            // method still returns below.
            userProfile?.let {
                when (it) {
                    "MANAGEMENT_UNIT" -> {
                        findNavController().navigate(SplashFragmentDirections.actionSplashFragmentToManagementUnitFragment())
                    }
                    "SCHOOL_HEAD" -> {
                        findNavController().navigate(SplashFragmentDirections.actionSplashFragmentToSchoolFragment())
                    }
                    "TEACHER" -> {
                        findNavController().navigate(SplashFragmentDirections.actionSplashFragmentToTeacherFragment())
                    }
                }
            }
            // Returning here skips view model creation, the button listeners and all form loading.
            return
        }

        // Get view model object
        viewModel = ViewModelProvider(this).get(OrganisationViewModel::class.java)

        // get started button routes to loginFragment to start onboarding
        binding!!.getStartedButton.setOnClickListener {
            findNavController().navigate(SplashFragmentDirections.actionSplashFragmentToLoginFragment(false))
        }

        binding!!.signupLabel.setOnClickListener {
            // The sign-up label starts registration at the school finder rather than at login.
            findNavController().navigate(SplashFragmentDirections.actionSplashFragmentToSchoolFinderFragment())
        }

        // hide the action bar on this screen
        (activity as AppCompatActivity).supportActionBar?.hide()

        // Each form set is fetched only when its cache file is absent; for example, if
        // SIGNUP_FORMS exists and STAFF_FORMS does not, only loadStaffForms runs.
        val signUpFormsInCache = fileExists(requireContext(), "SIGNUP_FORMS")
        if(!signUpFormsInCache){
            viewModel.loadSignUpForms()
        }

        val staffFormsInCache = fileExists(requireContext(), "STAFF_FORMS")
        if(!staffFormsInCache){
            viewModel.loadStaffForms()
        }

        val enrollmentFormsInCache = fileExists(requireContext(), "ENROLLMENT_FORMS")
        if(!enrollmentFormsInCache){
            viewModel.loadEnrollmentForms()
        }

        val teacherTagFormsInCache = fileExists(requireContext(), "TEACHER_TAGS_FORMS")
        if(!teacherTagFormsInCache){
            viewModel.loadTeacherTagForms()
        }

        val schoolTagFormsInCache = fileExists(requireContext(), "SCHOOL_TAGS_FORMS")
        if(!schoolTagFormsInCache){
            viewModel.loadSchoolTagForms()
        }

        // Load all regions for use
        viewModel.loadRegions()

    }

}
