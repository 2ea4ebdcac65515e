/*
 * Gives typed access to the views of the enter_pass_code_fragment layout, so callers do not look
 * them up by id. Both inflate methods end in bind, and a caller may also pass an already inflated
 * root straight to bind. bind looks up every required child in a fixed order and builds the object
 * only when all ten are found. If one is absent, it throws an exception that names that view's
 * resource. Every reference is final, so the object stays tied to the view tree it was built from.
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

public final class EnterPassCodeFragmentBinding implements ViewBinding {
  /**
   * The top view of the layout. Each public field below is a descendant that bind found under it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backToLoginOTPScreen;

  @NonNull
  public final Guideline imageTopGuard1;

  @NonNull
  public final Guideline imageTopGuard11;

  @NonNull
  public final Guideline imageTopGuard1184;

  @NonNull
  public final Guideline leftGuide1;

  @NonNull
  public final Button logInPassCodeBtn;

  @NonNull
  public final PinView logInPassCodeInput;

  @NonNull
  public final SpinKitView progressBar;

  @NonNull
  public final Guideline rightGuide1;

  @NonNull
  public final TextView textView9;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private EnterPassCodeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backToLoginOTPScreen, @NonNull Guideline imageTopGuard1,
      @NonNull Guideline imageTopGuard11, @NonNull Guideline imageTopGuard1184,
      @NonNull Guideline leftGuide1, @NonNull Button logInPassCodeBtn,
      @NonNull PinView logInPassCodeInput, @NonNull SpinKitView progressBar,
      @NonNull Guideline rightGuide1, @NonNull TextView textView9) {
    this.rootView = rootView;
    this.backToLoginOTPScreen = backToLoginOTPScreen;
    this.imageTopGuard1 = imageTopGuard1;
    this.imageTopGuard11 = imageTopGuard11;
    this.imageTopGuard1184 = imageTopGuard1184;
    this.leftGuide1 = leftGuide1;
    this.logInPassCodeBtn = logInPassCodeBtn;
    this.logInPassCodeInput = logInPassCodeInput;
    this.progressBar = progressBar;
    this.rightGuide1 = rightGuide1;
    this.textView9 = textView9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnterPassCodeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnterPassCodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. The parent serves only to build layout params,
    // and the view is attached by hand below, before bind runs.
    View root = inflater.inflate(R.layout.enter_pass_code_fragment, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnterPassCodeFragmentBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the id of the first view that was not
    // found.
    int id;
    // A missing view breaks out of this labelled block, and only a full set of matches reaches the
    // return. Example: if backToLoginOTPScreen is found but imageTopGuard1 is not, the block exits
    // with id equal to R.id.imageTopGuard1, and the later eight views are never searched.
    missingId: {
      id = R.id.backToLoginOTPScreen;
      ImageView backToLoginOTPScreen = ViewBindings.findChildViewById(rootView, id);
      if (backToLoginOTPScreen == null) {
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

      id = R.id.leftGuide1;
      Guideline leftGuide1 = ViewBindings.findChildViewById(rootView, id);
      if (leftGuide1 == null) {
        break missingId;
      }

      id = R.id.logInPassCodeBtn;
      Button logInPassCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (logInPassCodeBtn == null) {
        break missingId;
      }

      id = R.id.logInPassCodeInput;
      PinView logInPassCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (logInPassCodeInput == null) {
        break missingId;
      }

      id = R.id.progressBar;
      SpinKitView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rightGuide1;
      Guideline rightGuide1 = ViewBindings.findChildViewById(rootView, id);
      if (rightGuide1 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      // The cast means a layout whose top view is not a ConstraintLayout fails here with
      // ClassCastException.
      return new EnterPassCodeFragmentBinding((ConstraintLayout) rootView, backToLoginOTPScreen,
          imageTopGuard1, imageTopGuard11, imageTopGuard1184, leftGuide1, logInPassCodeBtn,
          logInPassCodeInput, progressBar, rightGuide1, textView9);
    }
    // Turns the numeric id into its package:type/entry resource name, so the message says which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
