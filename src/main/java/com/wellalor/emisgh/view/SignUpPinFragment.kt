/*
 * Runs the sign-up step where the user types the SMS pin, checks it through SignUpPinViewModel
 * and, once it is verified, saves the registration id and mobile number on the shared onboarding
 * user before moving on to pin creation. onViewCreated reads both values from the fragment
 * arguments and then attaches observers to the view model's LiveData, so loading, errors,
 * verification and resend results all reach the screen through those observers. The confirm button
 * turns on when the trimmed input reaches four characters and off below that, and smsPinValidation
 * checks the input again before calling signupPin.
 */
package com.wellalor.emisgh.view

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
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
import com.wellalor.emisgh.databinding.ConfirmPhoneNumberFragmentBinding
import com.wellalor.emisgh.domain.GeneralSettings
import com.wellalor.emisgh.viewModel.SignUpPinViewModel
import com.wellalor.emisgh.widget.MessageAlert

class SignUpPinFragment : Fragment() {

    companion object {
        fun newInstance() = SignUpPinFragment()
    }

    /**
     * Holds the view only between onCreateView and onDestroyView; every !! on it assumes the view
     * is alive.
     */
    private var binding: ConfirmPhoneNumberFragmentBinding? = null

    private lateinit var viewModel: SignUpPinViewModel
    /**
     * Must be set from the arguments in onViewCreated before resend or signupPin run, because
     * reading an unset lateinit throws.
     */
    private lateinit var registrationId: String
    /**
     * Replaced by the registration_mobile_number argument when arguments exist; shown in the
     * number field and saved on the onboarding user after verification.
     */
    private var registrationMobileNumber = "0200000000"
    private val generalSettings = GeneralSettings.getInstance()

    // Event Listeners
    private val hasErrorsLiveDataObserver = Observer<Boolean> { hasError ->
        hasError
    }
    /**
     * Every error message from the view model appears as an alert titled for pin verification.
     */
    private val errorMessageLiveDataObserver = Observer<String> { message ->
        MessageAlert.showMessage("Pin Verification!", message, requireContext())
    }
    /**
     * GONE rather than INVISIBLE, so the hidden bar takes no layout space.
     */
    private val loadingLiveDataObserver = Observer<Boolean> { loading ->
        binding!!.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
    }
    private val pinVerifiedLiveDataObserver = Observer<Boolean> { verified ->
        if(verified) {
            // store onboarding users details
            val user = generalSettings.onboardingUser
            user.id = registrationId
            user.msisdn = registrationMobileNumber
            // Assigning the changed user back sends it through the settings property setter before
            // navigation leaves this screen.
            generalSettings.onboardingUser = user
            findNavController().navigate(SignUpPinFragmentDirections.actionConfirmPhoneNumberFragmentToCreateUserPin())
        }else{
            Toast.makeText(requireContext(), "Pin Verification Failed. Please check and try again", Toast.LENGTH_SHORT).show()
        }
    }
    /**
     * Toasts the outcome of viewModel.resend, whether it succeeded or failed.
     */
    private val pinResentLiveDataObserver = Observer<Boolean> { resent ->
        if(resent) {
            Toast.makeText(requireContext(), "Pin Resent.", Toast.LENGTH_SHORT).show()
        }else{
            Toast.makeText(requireContext(), "Pin Resend Failed. Please try again.", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = ConfirmPhoneNumberFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    // Screen On Load Event
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (arguments != null) {
            // With !!, a bundle missing either key throws here instead of continuing with no id.
            registrationId = requireArguments().getString("registration_id")!!
            registrationMobileNumber = requireArguments().getString("registration_mobile_number")!!
        }

        // Scoped to this fragment, so the view model outlives configuration changes while the
        // observers below are re-added for each new view.
        viewModel = ViewModelProvider(this).get(SignUpPinViewModel::class.java)

        // setup event listeners
        viewModel.hasErrors.observe(viewLifecycleOwner, hasErrorsLiveDataObserver)
        viewModel.loading.observe(viewLifecycleOwner, loadingLiveDataObserver)
        viewModel.errorMessage.observe(viewLifecycleOwner, errorMessageLiveDataObserver)
        viewModel.pinVerified.observe(viewLifecycleOwner, pinVerifiedLiveDataObserver)
        viewModel.pinResent.observe(viewLifecycleOwner, pinResentLiveDataObserver)

        // On Resend pin button click
        binding?.resendSMSPin?.setOnClickListener {
            viewModel.resend(registrationId)
        }

        //On pin confirm button click
        binding?.confirmSMS?.setOnClickListener {
            smsPinValidation()
        }
        // Shows the number the pin was sent to, so the user can check it or use the change-number
        // buttons.
        binding?.userPhoneNumberCheck?.setText(registrationMobileNumber)

        // Hide titlebar in his particular Fragment
        (activity as AppCompatActivity).supportActionBar?.hide()
        showKeyboard(view)
        onTextChangeListener()

        // change number. clicking button, to input richt number
        binding?.backToPhoneNumberScreen?.setOnClickListener {
            // Both this button and notMyNumber return to phone number entry.
            findNavController().navigate(SignUpPinFragmentDirections.actionConfirmPhoneNumberFragmentToSignUpPhoneNumberFragment())
        }

        binding?.notMyNumber?.setOnClickListener {
            findNavController().navigate(SignUpPinFragmentDirections.actionConfirmPhoneNumberFragmentToSignUpPhoneNumberFragment())
        }

    }

    //validation of sms pin
    private fun smsPinValidation() {
        // Trimmed so that surrounding spaces neither count toward the length nor get sent.
        val strPin = binding!!.OTPVerification.text.toString().trim()
        if (strPin.isEmpty()) {
            binding!!.OTPVerification.error = "enter pin"
            Toast.makeText(activity, "enter pin", Toast.LENGTH_SHORT).show()
        } else {
            // Example: "12" gets the four-digit error, while "1234" or any longer input goes to
            // signupPin.
            if (binding!!.OTPVerification.text.toString().trim().length < 4) {
                binding!!.OTPVerification.error = "pin must be 4 digit"
            } else {
                viewModel.signupPin(registrationId, strPin)
            }
        }
    }

    // Triggers keyboard immediately on text field select
    private fun showKeyboard(view: View) {
        binding?.OTPVerification?.requestFocus()
        // Asks the soft keyboard to appear when the root view takes focus; toggleSoftInput
        // toggles, so a keyboard that is already open would close.
        if (view.requestFocus()) {
            val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment keeps no reference to the destroyed view.
        binding = null
    }

    //control pin field count
    private fun enableButton(size: Int) {
        // Example: lengths 0 to 3 disable the button and 4 enables it; longer lengths match
        // neither branch and leave it as it was.
        if (size == 4) {
            binding?.confirmSMS?.isEnabled = true
        } else if (size <= 4) {
            binding?.confirmSMS?.isEnabled = false
        }
    }

    //check the character count at the time text is being typed
    private fun onTextChangeListener() {
        binding?.OTPVerification?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                // Only the ends are trimmed, so " 123 " counts as 3 and keeps the button off.
                enableButton(charSequence?.trim().toString().length)
            }

            override fun afterTextChanged(charSequence: Editable?) {}
        })
    }


}
