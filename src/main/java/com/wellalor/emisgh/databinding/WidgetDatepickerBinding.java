/*
 * Binds the widget_datepicker view tree: a ConstraintLayout root, a MaterialCardView, the
 * date_picker_button Button and the included label section wrapped in a WidgetLabelLayoutBinding.
 * Callers either inflate a fresh tree, optionally attached to a parent, or pass an existing one to
 * bind, which finds each child in a fixed order and never builds a partial instance.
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

import com.google.android.material.card.MaterialCardView;
import com.wellalor.emisgh.R;

public final class WidgetDatepickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardViewRoot;

  @NonNull
  public final Button datePickerButton;

  @NonNull
  public final WidgetLabelLayoutBinding labelLayout;

  private WidgetDatepickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardViewRoot, @NonNull Button datePickerButton,
      @NonNull WidgetLabelLayoutBinding labelLayout) {
    this.rootView = rootView;
    this.cardViewRoot = cardViewRoot;
    this.datePickerButton = datePickerButton;
    this.labelLayout = labelLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDatepickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot create layout params for the root, so its layout_
    // attributes from the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDatepickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_datepicker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDatepickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cardViewRoot;
      MaterialCardView cardViewRoot = ViewBindings.findChildViewById(rootView, id);
      if (cardViewRoot == null) {
        break missingId;
      }

      // Found between the card and the label include; the order only decides which id appears in
      // the error when several are missing.
      id = R.id.date_picker_button;
      Button datePickerButton = ViewBindings.findChildViewById(rootView, id);
      if (datePickerButton == null) {
        break missingId;
      }

      id = R.id.label_layout;
      View labelLayout = ViewBindings.findChildViewById(rootView, id);
      if (labelLayout == null) {
        break missingId;
      }
      WidgetLabelLayoutBinding binding_labelLayout = WidgetLabelLayoutBinding.bind(labelLayout);

      return new WidgetDatepickerBinding((ConstraintLayout) rootView, cardViewRoot, datePickerButton,
          binding_labelLayout);
    }
    // The resource name is looked up only on failure, keeping the successful path free of string
    // work.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
