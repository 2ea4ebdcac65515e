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
import com.wellalor.emisgh.viewModel.EnterPassCodeViewModel

class EnterPassCodeFragment : Fragment() {
    private lateinit var binding: EnterPassCodeFragmentBinding

    companion object {
        fun newInstance() = EnterPassCodeFragment()
    }

    private lateinit var viewModel: EnterPassCodeViewModel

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
        val actionBar = (activity as AppCompatActivity?)!!.supportActionBar
        actionBar?.hide()

        binding.logInPassCodeInput.requestFocus()
        binding.backToLoginOTPScreen.setOnClickListener{
        }

        binding.logInPassCodeBtn.setOnClickListener {
            // Shown at createUserPin (its actions are in SettingsFragmentDirections), the passcode
            // typed here is the new one, which the next screen confirms.
            val action = if (findNavController().currentDestination?.id == R.id.createUserPin)
                SettingsFragmentDirections.actionCreateUserPinToConfirmPassCode(binding.logInPassCodeInput.text.toString())
            else EnterPassCodeFragmentDirections.actionEnterPassCodeFragmentToFormsFragment()
            findNavController().navigate(action)
        }
    }
}
