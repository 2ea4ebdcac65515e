/*
 * Binds the widget_input_alphanumeric view tree: a ConstraintLayout root with a MaterialCardView,
 * a TextInputEditText and included label and notification sections held as nested bindings. The
 * inflate methods create the tree and delegate to bind, which finds card, text field, label
 * include and notification include in that order, wraps each include as soon as it is found, and
 * constructs the instance only when all four exist.
 */
package com.wellalor.emisgh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.wellalor.emisgh.R;

public final class WidgetInputAlphanumericBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardViewRoot;

  @NonNull
  public final TextInputEditText edittext;

  @NonNull
  public final WidgetLabelLayoutBinding labelLayout;

  @NonNull
  public final WidgetNotificationLayoutBinding notificationLayout;

  private WidgetInputAlphanumericBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardViewRoot, @NonNull TextInputEditText edittext,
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
  public static WidgetInputAlphanumericBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetInputAlphanumericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in this call because inflating with true would return the parent rather
    // than this layout's root; addView below attaches instead.
    View root = inflater.inflate(R.layout.widget_input_alphanumeric, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetInputAlphanumericBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cardViewRoot;
      MaterialCardView cardViewRoot = ViewBindings.findChildViewById(rootView, id);
      if (cardViewRoot == null) {
        break missingId;
      }

      id = R.id.edittext;
      // The same edittext id appears in the other input layouts, but here the view must be a
      // TextInputEditText or the generic assignment throws ClassCastException.
      TextInputEditText edittext = ViewBindings.findChildViewById(rootView, id);
      if (edittext == null) {
        break missingId;
      }

      id = R.id.label_layout;
      View labelLayout = ViewBindings.findChildViewById(rootView, id);
      if (labelLayout == null) {
        break missingId;
      }
      WidgetLabelLayoutBinding binding_labelLayout = WidgetLabelLayoutBinding.bind(labelLayout);

      id = R.id.notification_layout;
      View notificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationLayout == null) {
        break missingId;
      }
      WidgetNotificationLayoutBinding binding_notificationLayout = WidgetNotificationLayoutBinding.bind(notificationLayout);

      // Both nested bindings are passed in already built, so the constructor does no lookups.
      return new WidgetInputAlphanumericBinding((ConstraintLayout) rootView, cardViewRoot, edittext,
          binding_labelLayout, binding_notificationLayout);
    }
    // For example, a tree lacking only notification_layout passes the first three checks, breaks
    // at the fourth, and yields a message ending in id/notification_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
