/*
 * Wraps the widget_buttons view tree, exposing its ConstraintLayout root and the save-for-later
 * and submit buttons as final fields. The inflate overloads create the tree and pass it to bind,
 * which resolves both buttons in a fixed order and throws if either is absent, so a constructed
 * instance always has both.
 */
package com.wellalor.emisgh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wellalor.emisgh.R;

public final class WidgetButtonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button saveForLaterButton;

  @NonNull
  public final Button submitButton;

  private WidgetButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button saveForLaterButton, @NonNull Button submitButton) {
    this.rootView = rootView;
    this.saveForLaterButton = saveForLaterButton;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind receives the layout's own root; attaching happens
    // afterward through addView when requested.
    View root = inflater.inflate(R.layout.widget_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetButtonsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.save_for_later_button;
      Button saveForLaterButton = ViewBindings.findChildViewById(rootView, id);
      if (saveForLaterButton == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      return new WidgetButtonsBinding((ConstraintLayout) rootView, saveForLaterButton, submitButton);
    }
    // Reached only after a break; getResourceName turns the stored id into its full resource name,
    // such as package:id/submit_button when only the submit button is missing, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
