/*
 * Collects a user's full name after a passcode step and submits it through SignUpViewModel, moving
 * to the forms screen on success. onViewCreated reads the passcode from the arguments, creates the
 * binding, attaches the observers and wires three buttons. Save runs validate, skip goes straight
 * to forms, and back returns to the passcode confirmation screen carrying the passcode. The
 * binding is cleared in onDestroyView, and both a sign-up response with a verification id and a
 * true signupComplete lead to forms.
 */
package com.wellalor.emisgh.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.wellalor.emisgh.R
import com.wellalor.emisgh.databinding.SignUpFragmentBinding
import com.wellalor.emisgh.model.UserSignupResponse
import com.wellalor.emisgh.viewModel.SignUpViewModel
import com.wellalor.emisgh.widget.MessageAlert
import androidx.fragment.app.Fragment

class SignUpFragment : Fragment() {

    private lateinit var viewModel: SignUpViewModel
    /**
     * This is set only when arguments exist, and the back button and validate both read it. Both
     * of those therefore need the fragment to have been created with arguments.
     */
    private lateinit var passcode: String
    /**
     * The binding is non-null only between onViewCreated and onDestroyView.
     */
    private var binder: SignUpFragmentBinding? = null

    companion object {
        fun newInstance() = SignUpFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.sign_up_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binder = SignUpFragmentBinding.bind(view)
        val args = arguments
        if ( args != null ){
            // If arguments exist but hold no "passcode" string, the non-null assertion throws
            // here.
            passcode = requireArguments().getString("passcode")!!
        }
        viewModel = ViewModelProvider(this)[SignUpViewModel::class.java]
        viewModel.signUp.observe(viewLifecycleOwner,signUpLiveDataObserver )
        viewModel.hasErrors.observe(viewLifecycleOwner,hasErrorsLiveDataObserver )
        viewModel.loading.observe(viewLifecycleOwner,loadingLiveDataObserver)
        viewModel.signupComplete.observe(viewLifecycleOwner, signupCompleteLiveDataObserver)
        viewModel.errorMessage.observe(viewLifecycleOwner,errorMessageLiveDataObserver)
        binder?.saveUserName?.setOnClickListener{

            validate();
        }
        binder?.skipUserName?.setOnClickListener{
            val action = SignUpFragmentDirections.actionSignUpFragmentToFormsFragment ( );
            findNavController().navigate(action)
        }
        binder?.backToConfirmPassCodeScreen?.setOnClickListener{
            val action = SignUpFragmentDirections.actionSignUpFragmentToConfirmPassCode (passcode);
            findNavController().navigate( action )
        }



        (activity as AppCompatActivity).supportActionBar?.hide()
        binder?.signUpEditTextUserName?.requestFocus();
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binder = null
    }

    /**
     * A null response is ignored. A null or blank verificationId shows the failure toast, and any
     * other value navigates to forms.
     */
    private  val signUpLiveDataObserver = Observer<UserSignupResponse> {
        if (it != null) {
            if (it.verificationId.isNullOrBlank()) {
                Toast.makeText(
                    requireContext(),
                    "Registration Failed. Please try again later",
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                val action =
                    SignUpFragmentDirections.actionSignUpFragmentToFormsFragment ( );
                findNavController().navigate(action )

            }
        }
    }

    private  val hasErrorsLiveDataObserver = Observer<Boolean>{
    }

    /**
     * Each emitted message opens an alert with the same fixed title.
     */
    private  val errorMessageLiveDataObserver = Observer<String>{
        MessageAlert.showMessage("Pin Verification!",it, requireContext())
    }

    private  val loadingLiveDataObserver = Observer<Boolean>{
        // This observer is tied to viewLifecycleOwner, so it is removed before onDestroyView
        // clears the binding, which keeps the assertion from meeting null.
        binder!!.progressBar.visibility = if (it ) View.VISIBLE else View.GONE
    }

    private  val signupCompleteLiveDataObserver = Observer<Boolean> {
        // Unlike the signUp observer, a false value here also shows the failure toast.
        if ( it ) {
            val action =
                SignUpFragmentDirections.actionSignUpFragmentToFormsFragment ( );
            findNavController().navigate(action )
        }else{
            Toast.makeText( requireContext(),"Registration Failed. Please try again later", Toast.LENGTH_SHORT).show()
        }
    }
    private fun validate () {
        // The trimmed text is split on runs of whitespace, so doubled spaces produce no empty parts.
        val names : List<String> = binder!!.signUpEditTextUserName.text.toString().trim().split(Regex("\\s+"))
        var lastNameTxt = ""
        var firstNameTxt = ""
        // The first word becomes the last name. Each later word is appended with a trailing space,
        // trimmed when sent, so "Doe John Kofi" gives last "Doe" and first "John Kofi".
        names.forEachIndexed { i, name ->
            if (i == 0) {
                lastNameTxt = name
            } else {
                firstNameTxt += name + " "
            }
        }
        // Blank input trims to "", which splits into a single empty part, so the last name stays
        // empty and the error is set. A single word such as "Doe" passes with an empty first name.
        if (lastNameTxt.isEmpty()) {
            binder!!.signUpEditTextUserName.error = "enter full name"
        } else {
            // The arguments are passed as passcode, then first name, then last name. The trim
            // removes the trailing space added by the loop.
            viewModel.signUP(passcode, firstNameTxt.trim(), lastNameTxt)
        }
    }




}
