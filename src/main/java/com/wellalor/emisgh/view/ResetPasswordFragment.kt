/*
 * Shows the reset password screen by inflating its layout and gets a ResetPasswordViewModel scoped
 * to this fragment; no fields or listeners are connected here.
 */
package com.wellalor.emisgh.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.wellalor.emisgh.R
import com.wellalor.emisgh.viewModel.ResetPasswordViewModel

class ResetPasswordFragment : Fragment() {

    companion object {
        fun newInstance() = ResetPasswordFragment()
    }

    private lateinit var viewModel: ResetPasswordViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requested in onCreate through ViewModelProvider, so the same view model instance is kept
        // across configuration changes.
        viewModel = ViewModelProvider(this).get(ResetPasswordViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_reset_password, container, false)
    }


}
