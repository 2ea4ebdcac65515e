/*
 * Binds the widget_compute view tree, giving callers its ConstraintLayout root, a
 * MaterialCardView, the value_view TextView and the included label section as a
 * WidgetLabelLayoutBinding. The inflate methods build the tree and delegate to bind, which
 * resolves children one by one and throws a NullPointerException naming the first id it cannot
 * find.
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

import com.google.android.material.card.MaterialCardView;
import com.wellalor.emisgh.R;

public final class WidgetComputeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardViewRoot;

  @NonNull
  public final WidgetLabelLayoutBinding labelLayout;

  @NonNull
  public final TextView valueView;

  private WidgetComputeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardViewRoot, @NonNull WidgetLabelLayoutBinding labelLayout,
      @NonNull TextView valueView) {
    this.rootView = rootView;
    this.cardViewRoot = cardViewRoot;
    this.labelLayout = labelLayout;
    this.valueView = valueView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetComputeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetComputeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params; attaching is done by the addView below when
    // requested.
    View root = inflater.inflate(R.layout.widget_compute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetComputeBinding bind(@NonNull View rootView) {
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
      // The nested label binding is built before value_view is searched for, so whatever
      // WidgetLabelLayoutBinding.bind does with the label section runs even when value_view turns
      // out to be missing.
      WidgetLabelLayoutBinding binding_labelLayout = WidgetLabelLayoutBinding.bind(labelLayout);

      // Checked last, so if label_layout and value_view are both absent the error names
      // label_layout.
      id = R.id.value_view;
      TextView valueView = ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      return new WidgetComputeBinding((ConstraintLayout) rootView, cardViewRoot,
          binding_labelLayout, valueView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
