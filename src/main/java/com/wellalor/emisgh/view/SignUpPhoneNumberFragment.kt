/*
 * Collects a phone number, joins it to the country code from the picker and asks the view model to
 * start sign-up, then reacts through LiveData observers. A response with a non-blank verification
 * id navigates to the confirmation screen with that id and the full number. Loading toggles the
 * progress bar, and error messages show an alert. The binding is usable only between onCreateView
 * and onDestroyView, and validatePhoneNumber must run before a response arrives, since it sets
 * mobileNumber.
 */
package com.wellalor.emisgh.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.wellalor.emisgh.databinding.SignUpPhoneNumberBinding
import com.wellalor.emisgh.model.UserSignupPhoneNumberResponse
import com.wellalor.emisgh.viewModel.SignUpPhoneNumberViewModel
import com.wellalor.emisgh.widget.MessageAlert

class SignUpPhoneNumberFragment : Fragment() {

    /**
     * Nullable because the views it wraps are released in onDestroyView; it is non-null only while
     * the view exists.
     */
    private var binding: SignUpPhoneNumberBinding? = null
    private lateinit var viewModel: SignUpPhoneNumberViewModel
    /**
     * Assigned in validatePhoneNumber just before the request; the response observer reads it, so
     * a response arriving before any validation would throw.
     */
    private lateinit var mobileNumber: String

    //Observer for api data
    private val signUpPhoneNumberLiveDataObserver = Observer<UserSignupPhoneNumberResponse> { response ->
        if (response != null) {
            val verificationId = response.verificationId
            // A null or blank id counts as a failed registration and keeps the user on this
            // screen.
            if (verificationId.isNullOrBlank())
                Toast.makeText(requireContext(), "Registration Failed", Toast.LENGTH_SHORT).show()
            else {
                val action =
                    SignUpPhoneNumberFragmentDirections.actionSignUpPhoneNumberFragmentToConfirmPhoneNumberFragment(
                        verificationId,
                        mobileNumber
                    )
                // Passes the verification id and the full number built by validatePhoneNumber as
                // navigation arguments.
                findNavController().navigate(action)
            }
        }
    }

    //Observer for api error state
    private val hasErrorsLiveDataObserver = Observer<Boolean> { hasError ->
        hasError
    }

    //Observer for api error messages
    private val errorMessageLiveDataObserver = Observer<String> { errorMessage ->
        MessageAlert.showMessage("Registration Error",errorMessage,requireContext())
    }

    //Observer for api loading state
    private val loadingLiveDataObserver = Observer<Boolean> { loading ->
        binding!!.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
    }


    companion object {
        /**
         * Builds the fragment with no arguments.
         */
        fun newInstance() = SignUpPhoneNumberFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SignUpPhoneNumberBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to this fragment, so it outlives configuration changes and the
        // observers re-attach to the same LiveData.
        viewModel = ViewModelProvider(this).get(SignUpPhoneNumberViewModel::class.java)
        // Using viewLifecycleOwner stops delivery after onDestroyView, when binding is null and
        // the observers' !! would throw.
        viewModel.signUpPhoneNumber.observe(viewLifecycleOwner, signUpPhoneNumberLiveDataObserver)
        viewModel.hasErrors.observe(viewLifecycleOwner, hasErrorsLiveDataObserver)
        viewModel.loading.observe(viewLifecycleOwner, loadingLiveDataObserver)
        viewModel.errorMessage.observe(viewLifecycleOwner, errorMessageLiveDataObserver)
        showKeyboard(view)

        //Confirm phone button click
        binding!!.confirmPhoneNumberSignUpBtn.setOnClickListener {
            validatePhoneNumber()
        }

        binding?.backToWelcomeScreen?.setOnClickListener {
        }

        (activity as AppCompatActivity).supportActionBar?.hide()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the fragment does not hold destroyed views.
        binding = null
    }

    //Checks user inputs for errors
    fun validatePhoneNumber() {
        var phoneNumber =
            binding!!.signUpEditTextPhoneNumber.text.toString().trim()
        // Removes one leading zero, so "+1" with "0555" becomes "+1555".
        if((phoneNumber.startsWith("0", true)))
            phoneNumber = phoneNumber.substring(1)
        mobileNumber = binding!!.ccpSignUp.selectedCountryCodeWithPlus.toString().trim() + phoneNumber

        when {
            // The empty check uses the number alone, but the length check counts the code and plus
            // sign too: "+233" with "1234" is 8 characters and passes, while "+233" with "123" is
            // 7 and fails.
            phoneNumber.isEmpty() -> binding!!.signUpEditTextPhoneNumber.error =
                "enter phone number"
            mobileNumber.length < 8 -> binding!!.signUpEditTextPhoneNumber.error =
                "enter a valid phone number"
            else -> viewModel.signUpPhoneNumber(mobileNumber)
        }
    }

    //Focuses on the phone number edit text and show keyboard
    private fun showKeyboard(view: View) {
        binding?.signUpEditTextPhoneNumber?.requestFocus()
        // The keyboard is toggled only if the root view accepts focus.
        if (view.requestFocus()) {
            val imm =
                requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}
