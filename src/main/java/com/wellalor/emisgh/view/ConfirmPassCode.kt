/*
 * Second step of passcode creation: it receives the passcode entered earlier under the "passcode"
 * argument and asks the user to type it again. The confirm button checks the input in order:
 * empty, shorter than 4 characters after trimming, then different from the stored passcode with
 * both sides trimmed. It shows a toast for the first failing check, and on a match it navigates to
 * sign-up carrying the passcode. It also hides the activity's action bar.
 */
package com.wellalor.emisgh.view

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.wellalor.emisgh.databinding.ConfirmPassCodeFragmentBinding
import com.wellalor.emisgh.domain.GeneralSettings
import com.wellalor.emisgh.viewModel.ConfirmPassCodeViewModel

class ConfirmPassCode : Fragment() {

    companion object {
        fun newInstance() = ConfirmPassCode()
    }

    private lateinit var viewModel: ConfirmPassCodeViewModel
    private lateinit var binding: ConfirmPassCodeFragmentBinding
    /**
     * This stays empty when no arguments arrive, so any input of 4 or more characters then fails
     * the match check.
     */
    private var passCode =  ""
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ConfirmPassCodeFragmentBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (arguments != null){
            passCode = requireArguments().getString("passcode")!!
        }
        viewModel = ViewModelProvider(this).get(ConfirmPassCodeViewModel::class.java)

        (activity as AppCompatActivity).supportActionBar?.hide()

        binding.confrimPassCodeInput.requestFocus()

        binding.backToCreatePassCodeScreen.setOnClickListener {
        }

        binding.confirmPassCodeBtn.setOnClickListener{
            // The branches are tested in order. For example, the input " 12 " is not empty but
            // trims to "12" of length 2, so the length toast shows before any comparison.
            when{
                binding.confrimPassCodeInput.text.toString().isEmpty() -> Toast.makeText(activity, "enter passcode", Toast.LENGTH_SHORT).show()
                binding.confrimPassCodeInput.text.toString().trim().length < 4 -> Toast.makeText(activity, "pin must be 4 digit", Toast.LENGTH_SHORT).show()
                passCode.trim() != binding.confrimPassCodeInput.text.toString().trim() -> Toast.makeText(activity, "Pass codes do not match", Toast.LENGTH_SHORT).show()
                else -> {
                 findNavController().navigate(ConfirmPassCodeDirections.actionConfirmPassCodeToSignUpFragment(passCode))
                }
            }

        }

        Log.d("ONBOARDING USER CONFIRM PASS", GeneralSettings.getInstance().onboardingUser.toString())

    }


}
