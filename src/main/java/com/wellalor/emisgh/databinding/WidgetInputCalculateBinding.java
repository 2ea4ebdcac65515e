/*
 * Wraps the inflated widget_input_calculate layout in an object that holds typed references to its
 * card, its edit text and two nested sub-layouts, so callers reach those views without repeated
 * lookups. Either inflate overload builds the view tree and passes its root to bind, which finds
 * each required child by ID and stops at the first one that is absent. The label and notification
 * children are wrapped by WidgetLabelLayoutBinding and WidgetNotificationLayoutBinding, so their
 * own required views are checked in the same call.
 */
package com.wellalor.emisgh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.wellalor.emisgh.R;

public final class WidgetInputCalculateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardViewRoot;

  @NonNull
  public final EditText edittext;

  /**
   * Holds a wrapper over the label_layout child rather than a raw view; its TextViews are reached
   * through this object.
   */
  @NonNull
  public final WidgetLabelLayoutBinding labelLayout;

  @NonNull
  public final WidgetNotificationLayoutBinding notificationLayout;

  private WidgetInputCalculateBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardViewRoot, @NonNull EditText edittext,
      @NonNull WidgetLabelLayoutBinding labelLayout,
      @NonNull WidgetNotificationLayoutBinding notificationLayout) {
    this.rootView = rootView;
    this.cardViewRoot = cardViewRoot;
    this.edittext = edittext;
    this.labelLayout = labelLayout;
    this.notificationLayout = notificationLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetInputCalculateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetInputCalculateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent, and
    // bind needs that root. The parent still supplies layout params, and the view is added to it
    // below only when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_input_calculate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetInputCalculateBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so after a break id names the first view that was not found, and
    // no later lookup runs.
    int id;
    missingId: {
      id = R.id.cardViewRoot;
      MaterialCardView cardViewRoot = ViewBindings.findChildViewById(rootView, R.id.cardViewRoot);
      if (cardViewRoot == null) {
        break missingId;
      }

      id = R.id.edittext;
      EditText edittext = ViewBindings.findChildViewById(rootView, R.id.edittext);
      if (edittext == null) {
        break missingId;
      }

      id = R.id.label_layout;
      View labelLayout = ViewBindings.findChildViewById(rootView, R.id.label_layout);
      if (labelLayout == null) {
        break missingId;
      }
      // If label_layout exists but its inner views are incomplete, the exception comes from
      // WidgetLabelLayoutBinding.bind and names the inner ID, not one from this layout.
      WidgetLabelLayoutBinding binding_labelLayout = WidgetLabelLayoutBinding.bind(labelLayout);

      id = R.id.notification_layout;
      View notificationLayout = ViewBindings.findChildViewById(rootView, R.id.notification_layout);
      if (notificationLayout == null) {
        break missingId;
      }
      WidgetNotificationLayoutBinding binding_notificationLayout = WidgetNotificationLayoutBinding.bind(notificationLayout);

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new WidgetInputCalculateBinding((ConstraintLayout) rootView, cardViewRoot, edittext,
          binding_labelLayout, binding_notificationLayout);
    }
    // Example: if edittext is absent, id still holds R.id.edittext, so the message ends with that
    // ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
