/*
 * Gives typed access to the widget_photo_capture layout: a card, an image for the capture icon and
 * the shared label sub-layout. inflate builds the tree. bind resolves cardViewRoot, label_layout
 * and photo_capture_icon in that order, wrapping label_layout with WidgetLabelLayoutBinding, and
 * throws a NullPointerException naming the first one not found.
 */
package com.wellalor.emisgh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.wellalor.emisgh.R;

public final class WidgetPhotoCaptureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardViewRoot;

  @NonNull
  public final WidgetLabelLayoutBinding labelLayout;

  @NonNull
  public final ImageView photoCaptureIcon;

  private WidgetPhotoCaptureBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardViewRoot, @NonNull WidgetLabelLayoutBinding labelLayout,
      @NonNull ImageView photoCaptureIcon) {
    this.rootView = rootView;
    this.cardViewRoot = cardViewRoot;
    this.labelLayout = labelLayout;
    this.photoCaptureIcon = photoCaptureIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPhotoCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetPhotoCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root that bind needs; the parent still supplies
    // layout params and receives the view only when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_photo_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetPhotoCaptureBinding bind(@NonNull View rootView) {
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
      // The label wrapper is built before photo_capture_icon is checked, so an incomplete label
      // layout is reported even when the icon is also missing.
      WidgetLabelLayoutBinding binding_labelLayout = WidgetLabelLayoutBinding.bind(labelLayout);

      id = R.id.photo_capture_icon;
      ImageView photoCaptureIcon = ViewBindings.findChildViewById(rootView, R.id.photo_capture_icon);
      if (photoCaptureIcon == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException.
      return new WidgetPhotoCaptureBinding((ConstraintLayout) rootView, cardViewRoot,
          binding_labelLayout, photoCaptureIcon);
    }
    // Example: if photo_capture_icon alone is absent, the card and label wrapper found earlier are
    // discarded, id holds R.id.photo_capture_icon, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
