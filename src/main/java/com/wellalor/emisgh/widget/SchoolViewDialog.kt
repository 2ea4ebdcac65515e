/*
 * Shows a dialog with one school's name and head name, and lets the user ask for that school
 * head's sign-in credentials to be resent. Building the dialog does everything: init inflates the
 * layout, binds the widgets, registers observers on a shared OrganisationViewModel, wires the
 * click listeners, fills in the values and shows the dialog. A resend click calls the ViewModel,
 * and the passwordResent result shows a toast, runs the callback and dismisses the dialog.
 * Dismissing removes all four observers.
 */
package com.wellalor.emisgh.widget

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.github.ybq.android.spinkit.SpinKitView
import com.wellalor.emisgh.R
import com.wellalor.emisgh.model.School
import com.wellalor.emisgh.viewModel.OrganisationViewModel

/**
 * Callers do not call show(), because init already does. When activeSchool is null, the texts keep
 * their layout defaults and a resend click does nothing.
 */
class SchoolViewDialog(
    context: Context,
    private val activeSchool: School?,
    viewModelStoreOwner: ViewModelStoreOwner,
    viewLifecycleOwner: LifecycleOwner,
    private val callback: SubmitSuccessCallback,
) :
    AlertDialog(context) {
    /**
     * Both outcomes show a toast, run the callback and dismiss the dialog, so the callback does
     * not tell the caller whether the resend succeeded.
     */
    private val passwordResendDataObserver = Observer<Boolean> { isResent ->
        // The result of an earlier dialog's resend reaches this observer when init registers it,
        // before show(), and is not this dialog's to report.
        if (!isShowing) return@Observer
        if (isResent)
            Toast.makeText(
                context,
                "We have sent the sign in credentials via SMS to your registered phone number. Please check and sign in",
                Toast.LENGTH_LONG,
            ).show()
        else
            Toast.makeText(
                context,
                "Oops! we could not resend your credentials please contact the project coordinator.",
                Toast.LENGTH_LONG,
            ).show()

        // The callback runs before dismiss(), so the observers are still registered while it
        // executes.
        callback.execute()

        this.dismiss()
    }

    private val hasErrorsLiveDataObserver = Observer<Boolean> { }
    private val errorMessageLiveDataObserver = Observer<String> { message ->
        // As above: an error kept from before this dialog was shown is not reported again.
        if (!isShowing) return@Observer
        MessageAlert.showMessage(
            "Error",
            message,
            context,
        )
    }
    /**
     * This observer has no isShowing guard, so a loading value kept from earlier sets the spinner
     * as soon as it is registered. That is why initialiseWidgets must run before the observe
     * calls.
     */
    private val loadingLiveDataObserver = Observer<Boolean> { isLoading ->
        spinKitView.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    /**
     * Property initializers run in declaration order before the init block, so the view exists
     * when init calls setView. Inflating with a null parent means no parent layout params are
     * applied to the root view.
     */
    private val contentView: View=
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
            R.layout.school_dialog_layout,
            null
        )

    /**
     * These five views are assigned only in initialiseWidgets, and reading one before that throws.
     */
    private lateinit var schoolName: TextView
    private lateinit var headName: TextView
    private lateinit var callOfficerLabel: TextView
    private lateinit var spinKitView: SpinKitView
    private lateinit var resendButton: Button

    private lateinit var viewModel: OrganisationViewModel

    init {

        setView(contentView)

        initialiseWidgets()
        // The ViewModel is scoped to the given store owner, so the dialog shares state with the
        // screen that owns it; observers are bound to viewLifecycleOwner, not to the dialog, so
        // the dismiss listener below removes them.
        viewModel = ViewModelProvider(viewModelStoreOwner)[OrganisationViewModel::class.java]
        viewModel.hasErrors.observe(viewLifecycleOwner, hasErrorsLiveDataObserver)
        viewModel.loading.observe(viewLifecycleOwner, loadingLiveDataObserver)
        viewModel.errorMessage.observe(viewLifecycleOwner, errorMessageLiveDataObserver)
        viewModel.passwordResent.observe(viewLifecycleOwner, passwordResendDataObserver)
        // Without this listener, LiveData would keep the observers until viewLifecycleOwner is
        // destroyed. A later dialog built from the same screen would then add a second set of
        // observers.
        setOnDismissListener {
            viewModel.hasErrors.removeObserver(hasErrorsLiveDataObserver)
            viewModel.loading.removeObserver(loadingLiveDataObserver)
            viewModel.errorMessage.removeObserver(errorMessageLiveDataObserver)
            viewModel.passwordResent.removeObserver(passwordResendDataObserver)
        }
        // Listeners and values are set before show() so that the dialog never appears unfilled.
        eventsListeners()
        setValues()
        show()
    }

    private fun initialiseWidgets() {
        schoolName = contentView.findViewById(R.id.school_name)
        headName = contentView.findViewById(R.id.head_name)
        callOfficerLabel = contentView.findViewById(R.id.call_button)
        spinKitView = contentView.findViewById(R.id.progressBar)
        resendButton = contentView.findViewById(R.id.resend_button)
    }

    /**
     * Only the name and head name are shown; the school is logged in full.
     */
    private fun setValues() {
        if (activeSchool != null) {
            Log.d("SCHOOL DIALOG", activeSchool.toString())
            schoolName.text = activeSchool.name
            headName.text = activeSchool.headName
        }
    }

    private fun eventsListeners() {
        onResendButtonClickListener()
        onCallOfficerClickListener()
        onCancelButtonClickListener()
    }

    private fun onSaveButtonClickListener() {
        setButton(
            BUTTON_POSITIVE,
            "Sell",
            DialogInterface.OnClickListener { dialogInterface, which ->

            },
        )
    }

    /**
     * The request names the school head role and identifies the school by its schoolCode.
     */
    private fun onResendButtonClickListener() {
        resendButton.setOnClickListener {
            // Without a school there is nothing to resend.
            activeSchool?.let { viewModel.resendPassword("SCHOOL_HEAD", it.schoolCode) }
        }
    }

    private fun onCallOfficerClickListener() {
        callOfficerLabel.setOnClickListener {
        }
    }

    private fun onCancelButtonClickListener() {
    }

    /**
     * This callback is run once per resend result that arrives while the dialog is showing.
     */
    interface SubmitSuccessCallback {
        fun execute()
    }
}
