/*
 * Gives typed access to the confirm pass code fragment layout: a PinView for input, a button, a
 * SpinKitView progress indicator, three image views, a text view and five Guidelines under a
 * ConstraintLayout root. inflate builds the tree and passes its root to bind, which resolves all
 * twelve children by ID and stores them in final fields; getRoot returns the root for display. A
 * missing child or a root of another type stops binding with an exception, so no partly bound
 * instance exists.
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

public final class ConfirmPassCodeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backToCreatePassCodeScreen;

  @NonNull
  public final Button confirmPassCodeBtn;

  @NonNull
  public final PinView confrimPassCodeInput;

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
  public final ImageView imageView5;

  @NonNull
  public final Guideline leftGuide1;

  @NonNull
  public final SpinKitView progressBar;

  @NonNull
  public final Guideline rightGuide1;

  @NonNull
  public final TextView textView9;

  /**
   * Private so that the only way to get an instance is through bind, after each of the twelve
   * lookups has returned a view.
   */
  private ConfirmPassCodeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backToCreatePassCodeScreen, @NonNull Button confirmPassCodeBtn,
      @NonNull PinView confrimPassCodeInput, @NonNull Guideline imageTopGuard1,
      @NonNull Guideline imageTopGuard11, @NonNull Guideline imageTopGuard1184,
      @NonNull ImageView imageView4, @NonNull ImageView imageView5, @NonNull Guideline leftGuide1,
      @NonNull SpinKitView progressBar, @NonNull Guideline rightGuide1,
      @NonNull TextView textView9) {
    this.rootView = rootView;
    this.backToCreatePassCodeScreen = backToCreatePassCodeScreen;
    this.confirmPassCodeBtn = confirmPassCodeBtn;
    this.confrimPassCodeInput = confrimPassCodeInput;
    this.imageTopGuard1 = imageTopGuard1;
    this.imageTopGuard11 = imageTopGuard11;
    this.imageTopGuard1184 = imageTopGuard1184;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.leftGuide1 = leftGuide1;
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
  public static ConfirmPassCodeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes with no container to resolve against, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmPassCodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the layout's own root rather than parent.
    // Attaching happens by hand, and passing true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.confirm_pass_code_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmPassCodeFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the exception below.
    int id;
    // id always holds the last ID tried, so the exception names the first absent view in this
    // order. With imageTopGuard11 missing, the three views before it are found and the break
    // leaves id at R.id.imageTopGuard11.
    missingId: {
      id = R.id.backToCreatePassCodeScreen;
      ImageView backToCreatePassCodeScreen = ViewBindings.findChildViewById(rootView, id);
      if (backToCreatePassCodeScreen == null) {
        break missingId;
      }

      id = R.id.confirmPassCodeBtn;
      Button confirmPassCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmPassCodeBtn == null) {
        break missingId;
      }

      id = R.id.confrimPassCodeInput;
      PinView confrimPassCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (confrimPassCodeInput == null) {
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

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.leftGuide1;
      Guideline leftGuide1 = ViewBindings.findChildViewById(rootView, id);
      if (leftGuide1 == null) {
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

      // The cast expects a ConstraintLayout root; any other root type throws ClassCastException
      // here, after every lookup has succeeded.
      return new ConfirmPassCodeFragmentBinding((ConstraintLayout) rootView,
          backToCreatePassCodeScreen, confirmPassCodeBtn, confrimPassCodeInput, imageTopGuard1,
          imageTopGuard11, imageTopGuard1184, imageView4, imageView5, leftGuide1, progressBar,
          rightGuide1, textView9);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
