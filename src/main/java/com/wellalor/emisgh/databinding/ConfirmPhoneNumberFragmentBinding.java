/*
 * Gives typed access to the confirm phone number fragment layout: a PinView for the code, a
 * button, a SpinKitView progress indicator, five text views, two image views and five Guidelines
 * under a ConstraintLayout root. inflate creates the tree, and bind resolves all fifteen children
 * by ID in one fixed order and stores them in final fields; getRoot returns the root for display.
 * Binding either fills every field or throws, so callers can rely on each field being non-null.
 */
package com.wellalor.emisgh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.view.PinView;
import com.github.ybq.android.spinkit.SpinKitView;
import com.wellalor.emisgh.R;

public final class ConfirmPhoneNumberFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PinView OTPVerification;

  @NonNull
  public final ImageView backToPhoneNumberScreen;

  @NonNull
  public final Button confirmSMS;

  /**
   * Guidelines only anchor other views' constraints, yet bind still requires each one. Deleting
   * one from the layout makes binding throw even if no code reads this field.
   */
  @NonNull
  public final Guideline imageTopGuard1;

  @NonNull
  public final Guideline imageTopGuard11;

  @NonNull
  public final Guideline imageTopGuard1184;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final Guideline leftGuide1;

  @NonNull
  public final TextView notMyNumber;

  @NonNull
  public final SpinKitView progressBar;

  @NonNull
  public final TextView resendSMSPin;

  @NonNull
  public final Guideline rightGuide1;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView userPhoneNumberCheck;

  /**
   * Private so that the only way to get an instance is through bind, after each of the fifteen
   * lookups has returned a view.
   */
  private ConfirmPhoneNumberFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull PinView OTPVerification, @NonNull ImageView backToPhoneNumberScreen,
      @NonNull Button confirmSMS, @NonNull Guideline imageTopGuard1,
      @NonNull Guideline imageTopGuard11, @NonNull Guideline imageTopGuard1184,
      @NonNull ImageView imageView4, @NonNull Guideline leftGuide1, @NonNull TextView notMyNumber,
      @NonNull SpinKitView progressBar, @NonNull TextView resendSMSPin,
      @NonNull Guideline rightGuide1, @NonNull TextView textView10, @NonNull TextView textView9,
      @NonNull TextView userPhoneNumberCheck) {
    // Fields are assigned only here; being final, they keep pointing at the same views for the
    // life of this binding.
    this.rootView = rootView;
    this.OTPVerification = OTPVerification;
    this.backToPhoneNumberScreen = backToPhoneNumberScreen;
    this.confirmSMS = confirmSMS;
    this.imageTopGuard1 = imageTopGuard1;
    this.imageTopGuard11 = imageTopGuard11;
    this.imageTopGuard1184 = imageTopGuard1184;
    this.imageView4 = imageView4;
    this.leftGuide1 = leftGuide1;
    this.notMyNumber = notMyNumber;
    this.progressBar = progressBar;
    this.resendSMSPin = resendSMSPin;
    this.rightGuide1 = rightGuide1;
    this.textView10 = textView10;
    this.textView9 = textView9;
    this.userPhoneNumberCheck = userPhoneNumberCheck;
  }

  /**
   * Returns the same view that was passed to bind, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmPhoneNumberFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes with no container to resolve against, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmPhoneNumberFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the layout's own root rather than parent.
    // Attaching happens by hand, and passing true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.confirm_phone_number_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmPhoneNumberFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the exception below.
    int id;
    // id keeps the last ID tried, so the exception names the first absent view in lookup order. If
    // notMyNumber is missing, the eight views before it are found and the break leaves id at
    // R.id.notMyNumber, so views further down are never checked.
    missingId: {
      id = R.id.OTPVerification;
      PinView OTPVerification = ViewBindings.findChildViewById(rootView, id);
      if (OTPVerification == null) {
        break missingId;
      }

      id = R.id.backToPhoneNumberScreen;
      ImageView backToPhoneNumberScreen = ViewBindings.findChildViewById(rootView, id);
      if (backToPhoneNumberScreen == null) {
        break missingId;
      }

      id = R.id.confirmSMS;
      Button confirmSMS = ViewBindings.findChildViewById(rootView, id);
      if (confirmSMS == null) {
        break missingId;
      }

      id = R.id.imageTopGuard1;
      Guideline imageTopGuard1 = ViewBindings.findChildViewById(rootView, id);
      if (imageTopGuard1 == null) {
        break missingId;
      }

      id = R.id.imageTopGuard11;
      Guideline imageTopGuard11 = ViewBindings.findChildViewById(rootView, id);
      if (imageTopGuard11 == null) {
        break missingId;
      }

      id = R.id.imageTopGuard1184;
      Guideline imageTopGuard1184 = ViewBindings.findChildViewById(rootView, id);
      if (imageTopGuard1184 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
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

      id = R.id.progressBar;
      SpinKitView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.resendSMSPin;
      TextView resendSMSPin = ViewBindings.findChildViewById(rootView, id);
      if (resendSMSPin == null) {
        break missingId;
      }

      id = R.id.rightGuide1;
      Guideline rightGuide1 = ViewBindings.findChildViewById(rootView, id);
      if (rightGuide1 == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.userPhoneNumberCheck;
      TextView userPhoneNumberCheck = ViewBindings.findChildViewById(rootView, id);
      if (userPhoneNumberCheck == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout root; any other root type throws ClassCastException
      // here, after every lookup has succeeded.
      return new ConfirmPhoneNumberFragmentBinding((ConstraintLayout) rootView, OTPVerification,
          backToPhoneNumberScreen, confirmSMS, imageTopGuard1, imageTopGuard11, imageTopGuard1184,
          imageView4, leftGuide1, notMyNumber, progressBar, resendSMSPin, rightGuide1, textView10,
          textView9, userPhoneNumberCheck);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
