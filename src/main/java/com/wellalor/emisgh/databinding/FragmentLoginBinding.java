/*
 * Gives typed, non-null access to the views of the login layout. Both inflate overloads end in
 * bind. The short overload inflates with no parent; the long one inflates against a parent and may
 * attach the root to it. bind resolves thirteen child ids one after another and then casts the
 * root to LinearLayout. It calls the private constructor only once all thirteen are found, so the
 * public final fields can be read without null checks for the binding's whole life.
 */
package com.wellalor.emisgh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.textfield.TextInputEditText;
import com.wellalor.emisgh.R;

/**
 * Binding for R.layout.fragment_login (the sign-in screen); bind throws instead of leaving any
 * field null.
 */
public final class FragmentLoginBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot. It is the very view passed to bind, so it is the
   * one to attach to a parent or display.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView credentialsInstructionLabel;

  @NonNull
  public final TextView credentialsLabel;

  @NonNull
  public final LinearLayout credentialsLayout;

  @NonNull
  public final EditText password;

  @NonNull
  public final SpinKitView progressBar;

  @NonNull
  public final Spinner roleSpinner;

  @NonNull
  public final Button signInButton;

  @NonNull
  public final TextView signupInfoLabel;

  @NonNull
  public final TextView signupInstructionLabel;

  @NonNull
  public final TextView signupLabel;

  @NonNull
  public final LinearLayout signupLayout;

  /**
   * TextInputEditText extends EditText, so this field and the plain EditText password field can
   * both be read through the same EditText calls.
   */
  @NonNull
  public final TextInputEditText username;

  @NonNull
  public final TextView version;

  /**
   * Private, so an instance can only come from bind, which has already checked every argument
   * against null.
   */
  private FragmentLoginBinding(@NonNull LinearLayout rootView,
      @NonNull TextView credentialsInstructionLabel, @NonNull TextView credentialsLabel,
      @NonNull LinearLayout credentialsLayout, @NonNull EditText password,
      @NonNull SpinKitView progressBar, @NonNull Spinner roleSpinner, @NonNull Button signInButton,
      @NonNull TextView signupInfoLabel, @NonNull TextView signupInstructionLabel,
      @NonNull TextView signupLabel, @NonNull LinearLayout signupLayout,
      @NonNull TextInputEditText username, @NonNull TextView version) {
    this.rootView = rootView;
    this.credentialsInstructionLabel = credentialsInstructionLabel;
    this.credentialsLabel = credentialsLabel;
    this.credentialsLayout = credentialsLayout;
    this.password = password;
    this.progressBar = progressBar;
    this.roleSpinner = roleSpinner;
    this.signInButton = signInButton;
    this.signupInfoLabel = signupInfoLabel;
    this.signupInstructionLabel = signupInstructionLabel;
    this.signupLabel = signupLabel;
    this.signupLayout = signupLayout;
    this.username = username;
    this.version = version;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater ignores the layout_ attributes on the root element, so the
   * root gets default layout parameters when it is later added somewhere.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater while false is passed there. The root's layout attributes are
   * then read against that parent without the root being added yet. parent may be null only when
   * attachToParent is false, because addView is called on it otherwise.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    // Attaching happens before bind. If a required view is missing, the exception is thrown after
    // the root has already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Ids are tried in field order, so when several views are absent the message names the
      // earliest one; a layout missing both password and username reports password.
      id = R.id.credentials_instruction_label;
      TextView credentialsInstructionLabel = ViewBindings.findChildViewById(rootView, id);
      if (credentialsInstructionLabel == null) {
        break missingId;
      }

      id = R.id.credentials_label;
      TextView credentialsLabel = ViewBindings.findChildViewById(rootView, id);
      if (credentialsLabel == null) {
        break missingId;
      }

      id = R.id.credentials_layout;
      LinearLayout credentialsLayout = ViewBindings.findChildViewById(rootView, id);
      if (credentialsLayout == null) {
        break missingId;
      }

      id = R.id.password;
      // findChildViewById returns a generic type, so the cast to EditText happens at this
      // assignment. A view of an unrelated class under this id throws ClassCastException rather
      // than breaking out of the block.
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.progressBar;
      SpinKitView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.role_spinner;
      Spinner roleSpinner = ViewBindings.findChildViewById(rootView, id);
      if (roleSpinner == null) {
        break missingId;
      }

      id = R.id.sign_in_button;
      Button signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.signup_info_label;
      TextView signupInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (signupInfoLabel == null) {
        break missingId;
      }

      id = R.id.signup_instruction_label;
      TextView signupInstructionLabel = ViewBindings.findChildViewById(rootView, id);
      if (signupInstructionLabel == null) {
        break missingId;
      }

      id = R.id.signup_label;
      TextView signupLabel = ViewBindings.findChildViewById(rootView, id);
      if (signupLabel == null) {
        break missingId;
      }

      id = R.id.signup_layout;
      LinearLayout signupLayout = ViewBindings.findChildViewById(rootView, id);
      if (signupLayout == null) {
        break missingId;
      }

      id = R.id.username;
      TextInputEditText username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // The root is cast only after all thirteen lookups pass. A root that is not a LinearLayout
      // therefore fails with ClassCastException, not with the missing-view message.
      return new FragmentLoginBinding((LinearLayout) rootView, credentialsInstructionLabel,
          credentialsLabel, credentialsLayout, password, progressBar, roleSpinner, signInButton,
          signupInfoLabel, signupInstructionLabel, signupLabel, signupLayout, username, version);
    }
    // Reached only by a break, with id still holding the lookup that failed. getResourceName turns
    // it into the package:type/entry name, so the message shows a readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
