/*
 * Collects a passcode and, depending on which navigation destination is showing this fragment,
 * either passes it on to a confirmation screen or signs in the stored user's msisdn through
 * LoginViewModel. onCreateView creates the binding, and the view models, observers and button
 * listeners are set up later in onActivityCreated. Any value emitted on authenticatedUser
 * navigates to the forms screen, and any value on errorMessage is shown as an alert.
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
import com.wellalor.emisgh.R
import com.wellalor.emisgh.databinding.EnterPassCodeFragmentBinding
import com.wellalor.emisgh.service.UserDAOService
import com.wellalor.emisgh.viewModel.EnterPassCodeViewModel
import com.wellalor.emisgh.viewModel.LoginViewModel
import com.wellalor.emisgh.widget.MessageAlert

class EnterPassCodeFragment : Fragment() {
    private lateinit var binding: EnterPassCodeFragmentBinding

    companion object {
        fun newInstance() = EnterPassCodeFragment()
    }

    private lateinit var viewModel: EnterPassCodeViewModel
    private lateinit var loginViewModel: LoginViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = EnterPassCodeFragmentBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this).get(EnterPassCodeViewModel::class.java)
        // Both view models are scoped to this fragment, so this LoginViewModel is a separate
        // instance from any used by other screens.
        loginViewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        // LiveData delivers its latest value again to a new active observer, so a value already
        // held by the view model leads to the forms screen again when the view is recreated.
        loginViewModel.authenticatedUser.observe(viewLifecycleOwner) {
            findNavController().navigate(EnterPassCodeFragmentDirections.actionEnterPassCodeFragmentToFormsFragment())
        }
        loginViewModel.errorMessage.observe(viewLifecycleOwner) { message ->
            MessageAlert.showMessage("Log In", message, requireContext())
        }
        // The !! and the cast require an AppCompatActivity host; a host without an action bar is
        // still allowed by the safe call below.
        val actionBar = (activity as AppCompatActivity?)!!.supportActionBar
        actionBar?.hide()

        // Focus goes to the input so the passcode can be typed without first tapping the field.
        binding.logInPassCodeInput.requestFocus()
        binding.backToLoginOTPScreen.setOnClickListener{
        }

        binding.logInPassCodeBtn.setOnClickListener {
            // Shown at createUserPin (its actions are in SettingsFragmentDirections), the passcode
            // typed here is the new one, which the next screen confirms; elsewhere it signs the
            // registered phone in.
            if (findNavController().currentDestination?.id == R.id.createUserPin)
                findNavController().navigate(SettingsFragmentDirections.actionCreateUserPinToConfirmPassCode(binding.logInPassCodeInput.text.toString()))
            else loginViewModel.authenticate(UserDAOService.getInstance().user.msisdn, binding.logInPassCodeInput.text.toString())
        }
    }
}
