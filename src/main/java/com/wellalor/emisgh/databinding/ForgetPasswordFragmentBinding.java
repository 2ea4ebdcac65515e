/*
 * Gives typed access to the views of the forget_password_fragment layout. This includes a country
 * code picker, a phone number field inside a Material text input, a Lottie animation and layout
 * guidelines. Inflation with or without a parent always ends in bind. bind resolves eleven
 * children by id against the root, in a fixed order, and fails on the first one it cannot find.
 * The resulting object holds only final references, and the root is reachable through getRoot.
 */
package com.wellalor.emisgh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.wellalor.emisgh.R;

public final class ForgetPasswordFragmentBinding implements ViewBinding {
  /**
   * The layout's top view. bind obtains it by casting the view it was given, not by looking it up.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CountryCodePicker ccpForgetPassword;

  @NonNull
  public final Button confirmSMSLogIn;

  @NonNull
  public final TextInputEditText editTextForgetPasswordPhoneNumber;

  @NonNull
  public final Guideline imageBottomGuard1;

  @NonNull
  public final Guideline imageTopGuard1;

  @NonNull
  public final LottieAnimationView imageView2;

  @NonNull
  public final Guideline leftGuide1;

  @NonNull
  public final TextView notMyNumber;

  @NonNull
  public final Guideline rightGuide1;

  @NonNull
  public final TextInputLayout textInputLayout6;

  @NonNull
  public final TextView textView2;

  /**
   * The constructor is reached only from bind, after every lookup has succeeded. No argument can
   * therefore be null.
   */
  private ForgetPasswordFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CountryCodePicker ccpForgetPassword, @NonNull Button confirmSMSLogIn,
      @NonNull TextInputEditText editTextForgetPasswordPhoneNumber,
      @NonNull Guideline imageBottomGuard1, @NonNull Guideline imageTopGuard1,
      @NonNull LottieAnimationView imageView2, @NonNull Guideline leftGuide1,
      @NonNull TextView notMyNumber, @NonNull Guideline rightGuide1,
      @NonNull TextInputLayout textInputLayout6, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.ccpForgetPassword = ccpForgetPassword;
    this.confirmSMSLogIn = confirmSMSLogIn;
    this.editTextForgetPasswordPhoneNumber = editTextForgetPasswordPhoneNumber;
    this.imageBottomGuard1 = imageBottomGuard1;
    this.imageTopGuard1 = imageTopGuard1;
    this.imageView2 = imageView2;
    this.leftGuide1 = leftGuide1;
    this.notMyNumber = notMyNumber;
    this.rightGuide1 = rightGuide1;
    this.textInputLayout6 = textInputLayout6;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForgetPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. The layout is therefore built without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForgetPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, using parent only for layout params. When attaching is requested,
    // the view is added below.
    View root = inflater.inflate(R.layout.forget_password_fragment, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForgetPasswordFragmentBinding bind(@NonNull View rootView) {
    // Holds the id being searched, so whichever lookup fails leaves its own id here for the
    // message.
    int id;
    // Each failed lookup jumps past the return to the throw below. Lookup order decides which id
    // is reported. Example: if both confirmSMSLogIn and notMyNumber are missing, only
    // confirmSMSLogIn is named, because it is checked first.
    missingId: {
      id = R.id.ccpForgetPassword;
      CountryCodePicker ccpForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (ccpForgetPassword == null) {
        break missingId;
      }

      id = R.id.confirmSMSLogIn;
      Button confirmSMSLogIn = ViewBindings.findChildViewById(rootView, id);
      if (confirmSMSLogIn == null) {
        break missingId;
      }

      id = R.id.editTextForgetPasswordPhoneNumber;
      // Found by id anywhere under the root, so this field is resolved by its own lookup whatever
      // its nesting relative to textInputLayout6.
      TextInputEditText editTextForgetPasswordPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextForgetPasswordPhoneNumber == null) {
        break missingId;
      }

      id = R.id.imageBottomGuard1;
      Guideline imageBottomGuard1 = ViewBindings.findChildViewById(rootView, id);
      if (imageBottomGuard1 == null) {
        break missingId;
      }

      id = R.id.imageTopGuard1;
      Guideline imageTopGuard1 = ViewBindings.findChildViewById(rootView, id);
      if (imageTopGuard1 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      LottieAnimationView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.leftGuide1;
      Guideline leftGuide1 = ViewBindings.findChildViewById(rootView, id);
      if (leftGuide1 == null) {
        break missingId;
      }

      id = R.id.notMyNumber;
      TextView notMyNumber = ViewBindings.findChildViewById(rootView, id);
      if (notMyNumber == null) {
        break missingId;
      }

      id = R.id.rightGuide1;
      Guideline rightGuide1 = ViewBindings.findChildViewById(rootView, id);
      if (rightGuide1 == null) {
        break missingId;
      }

      id = R.id.textInputLayout6;
      TextInputLayout textInputLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout6 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the top view of the layout is not a ConstraintLayout.
      return new ForgetPasswordFragmentBinding((ConstraintLayout) rootView, ccpForgetPassword,
          confirmSMSLogIn, editTextForgetPasswordPhoneNumber, imageBottomGuard1, imageTopGuard1,
          imageView2, leftGuide1, notMyNumber, rightGuide1, textInputLayout6, textView2);
    }
    // Turns the numeric id into a package:type/entry name, so the exception names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
