/*
 * Gives typed access to the widget_mapview layout, which pairs a Google Maps MapView with the
 * shared label sub-layout. inflate produces the tree. bind finds label_layout and wraps it in
 * WidgetLabelLayoutBinding, then finds map_view, throwing a NullPointerException that names the
 * first absent ID.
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

import com.google.android.gms.maps.MapView;
import com.wellalor.emisgh.R;

public final class WidgetMapviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WidgetLabelLayoutBinding labelLayout;

  /**
   * No lifecycle calls are made on this MapView here; the Maps SDK expects whoever owns a MapView
   * to forward onCreate, onResume and the other lifecycle events to it.
   */
  @NonNull
  public final MapView mapView;

  private WidgetMapviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull WidgetLabelLayoutBinding labelLayout, @NonNull MapView mapView) {
    this.rootView = rootView;
    this.labelLayout = labelLayout;
    this.mapView = mapView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetMapviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetMapviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_mapview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetMapviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.label_layout;
      // label_layout is checked before map_view, so if both are absent the error names
      // label_layout. A present but incomplete label_layout fails inside
      // WidgetLabelLayoutBinding.bind before map_view is looked up.
      View labelLayout = ViewBindings.findChildViewById(rootView, R.id.label_layout);
      if (labelLayout == null) {
        break missingId;
      }
      WidgetLabelLayoutBinding binding_labelLayout = WidgetLabelLayoutBinding.bind(labelLayout);

      id = R.id.map_view;
      MapView mapView = ViewBindings.findChildViewById(rootView, R.id.map_view);
      if (mapView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other type throws ClassCastException.
      return new WidgetMapviewBinding((ConstraintLayout) rootView, binding_labelLayout, mapView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
