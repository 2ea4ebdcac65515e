/*
 * Binds the phone number step of sign-up: a back icon, a country code picker, a confirm button, a
 * progress indicator and a phone number input under a LinearLayout root. inflate hands the tree to
 * bind. bind resolves the five ids in field order and creates the binding only when none is
 * missing.
 */
package com.wellalor.emisgh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.textfield.TextInputEditText;
import com.hbb20.CountryCodePicker;
import com.wellalor.emisgh.R;

/**
 * Binding for R.layout.sign_up_phone_number, the phone number step of sign-up.
 */
public final class SignUpPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backToWelcomeScreen;

  /**
   * The CountryCodePicker comes from a third-party library. The layout must declare that widget
   * under this id, or the cast at lookup time fails.
   */
  @NonNull
  public final CountryCodePicker ccpSignUp;

  @NonNull
  public final Button confirmPhoneNumberSignUpBtn;

  @NonNull
  public final SpinKitView progressBar;

  @NonNull
  public final TextInputEditText signUpEditTextPhoneNumber;

  private SignUpPhoneNumberBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backToWelcomeScreen, @NonNull CountryCodePicker ccpSignUp,
      @NonNull Button confirmPhoneNumberSignUpBtn, @NonNull SpinKitView progressBar,
      @NonNull TextInputEditText signUpEditTextPhoneNumber) {
    this.rootView = rootView;
    this.backToWelcomeScreen = backToWelcomeScreen;
    this.ccpSignUp = ccpSignUp;
    this.confirmPhoneNumberSignUpBtn = confirmPhoneNumberSignUpBtn;
    this.progressBar = progressBar;
    this.signUpEditTextPhoneNumber = signUpEditTextPhoneNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignUpPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignUpPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root's layout attributes are resolved against parent without adding it yet.
    View root = inflater.inflate(R.layout.sign_up_phone_number, parent, false);
    // Only when attachToParent is true is parent used, and it must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignUpPhoneNumberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order; a layout missing both ccpSignUp and progressBar reports
      // ccpSignUp.
      id = R.id.backToWelcomeScreen;
      ImageView backToWelcomeScreen = ViewBindings.findChildViewById(rootView, id);
      if (backToWelcomeScreen == null) {
        break missingId;
      }

      // The generic lookup is cast to CountryCodePicker at this assignment. A view of another
      // class under this id throws ClassCastException instead of breaking out.
      id = R.id.ccpSignUp;
      CountryCodePicker ccpSignUp = ViewBindings.findChildViewById(rootView, id);
      if (ccpSignUp == null) {
        break missingId;
      }

      id = R.id.confirmPhoneNumberSignUpBtn;
      Button confirmPhoneNumberSignUpBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmPhoneNumberSignUpBtn == null) {
        break missingId;
      }

      id = R.id.progressBar;
      SpinKitView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.signUpEditTextPhoneNumber;
      TextInputEditText signUpEditTextPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (signUpEditTextPhoneNumber == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all five views are found.
      return new SignUpPhoneNumberBinding((LinearLayout) rootView, backToWelcomeScreen, ccpSignUp,
          confirmPhoneNumberSignUpBtn, progressBar, signUpEditTextPhoneNumber);
    }
    // The id left in the variable is the one that failed, converted to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
