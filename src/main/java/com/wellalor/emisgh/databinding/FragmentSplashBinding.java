/*
 * Binds the fragment_splash layout. inflate builds it from the resource, and bind finds six views
 * by id in field order: a button, three text views, a LinearLayout and an image. It then wraps
 * them with the ConstraintLayout root. The constructor runs only after all six lookups succeed, so
 * a binding does not exist with a view left unset.
 */
package com.wellalor.emisgh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wellalor.emisgh.R;

public final class FragmentSplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button getStartedButton;

  @NonNull
  public final TextView instruction2;

  @NonNull
  public final TextView label;

  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final ImageView mposLogo;

  @NonNull
  public final TextView signupLabel;

  private FragmentSplashBinding(@NonNull ConstraintLayout rootView, @NonNull Button getStartedButton,
      @NonNull TextView instruction2, @NonNull TextView label, @NonNull LinearLayout loginLayout,
      @NonNull ImageView mposLogo, @NonNull TextView signupLabel) {
    this.rootView = rootView;
    this.getStartedButton = getStartedButton;
    this.instruction2 = instruction2;
    this.label = label;
    this.loginLayout = loginLayout;
    this.mposLogo = mposLogo;
    this.signupLabel = signupLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so root is this layout's ConstraintLayout, then adds it to
   * parent only when asked; a true flag with a null parent fails at addView.
   */
  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks follow field order: if label and signup_label are both absent, id is R.id.label when
    // the block exits, so only label is named.
    missingId: {
      // The lookup searches only under rootView, so a view with the same id outside this tree is
      // not picked up.
      id = R.id.getStartedButton;
      Button getStartedButton = ViewBindings.findChildViewById(rootView, id);
      if (getStartedButton == null) {
        break missingId;
      }

      id = R.id.instruction2;
      TextView instruction2 = ViewBindings.findChildViewById(rootView, id);
      if (instruction2 == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.login_layout;
      LinearLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.mpos_logo;
      ImageView mposLogo = ViewBindings.findChildViewById(rootView, id);
      if (mposLogo == null) {
        break missingId;
      }

      id = R.id.signup_label;
      TextView signupLabel = ViewBindings.findChildViewById(rootView, id);
      if (signupLabel == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout at the top of the layout; any other type throws
      // ClassCastException here.
      return new FragmentSplashBinding((ConstraintLayout) rootView, getStartedButton, instruction2,
          label, loginLayout, mposLogo, signupLabel);
    }
    // The resource name gives a readable message in place of a bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
