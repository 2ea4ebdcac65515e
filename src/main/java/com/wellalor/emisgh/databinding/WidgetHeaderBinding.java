/*
 * Binds the widget_header view tree, whose LinearLayout root holds a single headerTextView. With
 * one required child, bind checks it directly without a labeled block, and the inflate overloads
 * build the tree and pass it to bind.
 */
package com.wellalor.emisgh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wellalor.emisgh.R;

public final class WidgetHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerTextView;

  private WidgetHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView headerTextView) {
    this.rootView = rootView;
    this.headerTextView = headerTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetHeaderBinding bind(@NonNull View rootView) {
    // Searches the root's descendants for headerTextView; a null result means the layout lacks it.
    TextView headerTextView = ViewBindings.findChildViewById(rootView, R.id.headerTextView);
    if (headerTextView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.headerTextView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Unlike the card widgets, the root is cast to LinearLayout, so binding a tree whose root is
    // another type throws ClassCastException.
    return new WidgetHeaderBinding((LinearLayout) rootView, headerTextView);
  }
}
