/*
 * Holds typed references to the views of the widget_timepicker layout: a card, a nested label
 * layout and a button. inflate produces the root view and hands it to bind. bind resolves the
 * three child views in order and throws a NullPointerException naming the first missing id, so no
 * binding is ever returned with an absent view.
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

public final class WidgetTimepickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardViewRoot;

  @NonNull
  public final WidgetLabelLayoutBinding labelLayout;

  @NonNull
  public final Button pickerButton;

  private WidgetTimepickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardViewRoot, @NonNull WidgetLabelLayoutBinding labelLayout,
      @NonNull Button pickerButton) {
    this.rootView = rootView;
    this.cardViewRoot = cardViewRoot;
    this.labelLayout = labelLayout;
    this.pickerButton = pickerButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTimepickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetTimepickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot stays false; adding to the parent
    // happens below only when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_timepicker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetTimepickerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.cardViewRoot;
      MaterialCardView cardViewRoot = ViewBindings.findChildViewById(rootView, id);
      if (cardViewRoot == null) {
        break missingId;
      }

      id = R.id.label_layout;
      View labelLayout = ViewBindings.findChildViewById(rootView, id);
      if (labelLayout == null) {
        break missingId;
      }
      // The included label view is wrapped in its own binding, which checks its own child views
      // the same way.
      WidgetLabelLayoutBinding binding_labelLayout = WidgetLabelLayoutBinding.bind(labelLayout);

      id = R.id.picker_button;
      Button pickerButton = ViewBindings.findChildViewById(rootView, id);
      if (pickerButton == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root is cast to ConstraintLayout, so a
      // root of another type fails here with a ClassCastException.
      return new WidgetTimepickerBinding((ConstraintLayout) rootView, cardViewRoot,
          binding_labelLayout, pickerButton);
    }
    // Only a break gets here, and id then holds the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
