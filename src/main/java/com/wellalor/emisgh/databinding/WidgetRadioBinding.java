/*
 * Gives typed access to the widget_radio layout: a card, a RadioGroup, an extra EditText and the
 * shared label sub-layout. inflate builds the tree. bind checks cardViewRoot, label_layout,
 * other_content and radio_group in that order, wrapping label_layout with
 * WidgetLabelLayoutBinding. The first absent ID ends binding with a NullPointerException that
 * names it.
 */
package com.wellalor.emisgh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.wellalor.emisgh.R;

public final class WidgetRadioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardViewRoot;

  @NonNull
  public final WidgetLabelLayoutBinding labelLayout;

  /**
   * Required like every other field: bind fails if other_content is absent from the layout,
   * whatever its visibility.
   */
  @NonNull
  public final EditText otherContent;

  @NonNull
  public final RadioGroup radioGroup;

  private WidgetRadioBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardViewRoot, @NonNull WidgetLabelLayoutBinding labelLayout,
      @NonNull EditText otherContent, @NonNull RadioGroup radioGroup) {
    this.rootView = rootView;
    this.cardViewRoot = cardViewRoot;
    this.labelLayout = labelLayout;
    this.otherContent = otherContent;
    this.radioGroup = radioGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root rather than the parent;
    // attaching happens below only when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetRadioBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cardViewRoot;
      MaterialCardView cardViewRoot = ViewBindings.findChildViewById(rootView, R.id.cardViewRoot);
      if (cardViewRoot == null) {
        break missingId;
      }

      id = R.id.label_layout;
      View labelLayout = ViewBindings.findChildViewById(rootView, R.id.label_layout);
      if (labelLayout == null) {
        break missingId;
      }
      WidgetLabelLayoutBinding binding_labelLayout = WidgetLabelLayoutBinding.bind(labelLayout);

      id = R.id.other_content;
      EditText otherContent = ViewBindings.findChildViewById(rootView, R.id.other_content);
      if (otherContent == null) {
        break missingId;
      }

      id = R.id.radio_group;
      // The result is typed by the assignment, so a view with this ID that is not a RadioGroup
      // throws ClassCastException instead of the missing-view error.
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, R.id.radio_group);
      if (radioGroup == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type makes this cast throw
      // ClassCastException.
      return new WidgetRadioBinding((ConstraintLayout) rootView, cardViewRoot, binding_labelLayout,
          otherContent, radioGroup);
    }
    // Example: if other_content is absent, radio_group is never looked up, id holds
    // R.id.other_content, and the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
