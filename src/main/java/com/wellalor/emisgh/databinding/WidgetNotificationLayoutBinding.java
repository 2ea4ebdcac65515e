/*
 * Holds the widget_notification_layout root and its single notification TextView, and is embedded
 * by WidgetInputCalculateBinding as its notificationLayout field. inflate creates the tree, and
 * bind checks that notification_label exists under that root.
 */
package com.wellalor.emisgh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wellalor.emisgh.R;

public final class WidgetNotificationLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView notificationLabel;

  private WidgetNotificationLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView notificationLabel) {
    this.rootView = rootView;
    this.notificationLabel = notificationLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root that bind casts; attaching to
    // the parent is done separately, only when asked.
    View root = inflater.inflate(R.layout.widget_notification_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetNotificationLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one lookup, id can only ever name notification_label. A missing label yields
      // "Missing required view with ID: " followed by that ID's full resource name.
      id = R.id.notification_label;
      TextView notificationLabel = ViewBindings.findChildViewById(rootView, R.id.notification_label);
      if (notificationLabel == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise the cast throws ClassCastException.
      return new WidgetNotificationLayoutBinding((ConstraintLayout) rootView, notificationLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
