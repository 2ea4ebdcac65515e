/*
 * Binds the user name step: a back icon, a progress indicator, a save button, a user name input
 * and a skip label under a LinearLayout root. bind accepts any view whose subtree holds these ids,
 * however that view was inflated. It checks all five ids before casting the root and creating the
 * binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.textfield.TextInputEditText;
import com.wellalor.emisgh.R;

/**
 * Binding for R.layout.sign_up_fragment; SignUpFragment inflates the layout itself and calls bind.
 */
public final class SignUpFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backToConfirmPassCodeScreen;

  @NonNull
  public final SpinKitView progressBar;

  @NonNull
  public final Button saveUserName;

  @NonNull
  public final TextInputEditText signUpEditTextUserName;

  @NonNull
  public final TextView skipUserName;

  private SignUpFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backToConfirmPassCodeScreen, @NonNull SpinKitView progressBar,
      @NonNull Button saveUserName, @NonNull TextInputEditText signUpEditTextUserName,
      @NonNull TextView skipUserName) {
    this.rootView = rootView;
    this.backToConfirmPassCodeScreen = backToConfirmPassCodeScreen;
    this.progressBar = progressBar;
    this.saveUserName = saveUserName;
    this.signUpEditTextUserName = signUpEditTextUserName;
    this.skipUserName = skipUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignUpFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignUpFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout attributes come from parent, and attaching is deferred to the next step.
    View root = inflater.inflate(R.layout.sign_up_fragment, parent, false);
    // parent must be non-null here. Since attachment precedes bind, a missing id leaves the root
    // attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignUpFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Layout ids mix camelCase and snake_case, but each field name comes out camelCase either
      // way; for example, save_user_name becomes saveUserName.
      id = R.id.backToConfirmPassCodeScreen;
      ImageView backToConfirmPassCodeScreen = ViewBindings.findChildViewById(rootView, id);
      if (backToConfirmPassCodeScreen == null) {
        break missingId;
      }

      // The same id name is used in other layouts, but the search is confined to this rootView, so
      // it only finds this layout's indicator.
      id = R.id.progressBar;
      SpinKitView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.save_user_name;
      Button saveUserName = ViewBindings.findChildViewById(rootView, id);
      if (saveUserName == null) {
        break missingId;
      }

      id = R.id.signUpEditTextUserName;
      TextInputEditText signUpEditTextUserName = ViewBindings.findChildViewById(rootView, id);
      if (signUpEditTextUserName == null) {
        break missingId;
      }

      id = R.id.skip_user_name;
      TextView skipUserName = ViewBindings.findChildViewById(rootView, id);
      if (skipUserName == null) {
        break missingId;
      }

      // The root is cast after the five lookups, so a non-LinearLayout root fails with
      // ClassCastException.
      return new SignUpFragmentBinding((LinearLayout) rootView, backToConfirmPassCodeScreen,
          progressBar, saveUserName, signUpEditTextUserName, skipUserName);
    }
    // The message names the first id whose lookup returned null, in resource-name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
