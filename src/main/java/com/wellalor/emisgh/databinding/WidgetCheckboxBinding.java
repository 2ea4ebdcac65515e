/*
 * Binds the widget_checkbox view tree: a ConstraintLayout root holding a MaterialCardView, the
 * checkbox_layout LinearLayout and an included label section that gets its own
 * WidgetLabelLayoutBinding. Inflate creates the tree and calls bind; bind looks up the three
 * children in order, builds the nested label binding from the included view, and only then
 * constructs the instance.
 */
package com.wellalor.emisgh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.wellalor.emisgh.R;

public final class WidgetCheckboxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardViewRoot;

  @NonNull
  public final LinearLayout checkboxLayout;

  /**
   * Nested binding for the included label section; its children are reached through this object's
   * fields rather than through this class.
   */
  @NonNull
  public final WidgetLabelLayoutBinding labelLayout;

  private WidgetCheckboxBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardViewRoot, @NonNull LinearLayout checkboxLayout,
      @NonNull WidgetLabelLayoutBinding labelLayout) {
    this.rootView = rootView;
    this.cardViewRoot = cardViewRoot;
    this.checkboxLayout = checkboxLayout;
    this.labelLayout = labelLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCheckboxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cardViewRoot;
      MaterialCardView cardViewRoot = ViewBindings.findChildViewById(rootView, id);
      if (cardViewRoot == null) {
        break missingId;
      }

      id = R.id.checkbox_layout;
      LinearLayout checkboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkboxLayout == null) {
        break missingId;
      }

      id = R.id.label_layout;
      // The include is found as a plain View and wrapped by WidgetLabelLayoutBinding.bind only
      // after the null check, so that bind is never handed null.
      View labelLayout = ViewBindings.findChildViewById(rootView, id);
      if (labelLayout == null) {
        break missingId;
      }
      WidgetLabelLayoutBinding binding_labelLayout = WidgetLabelLayoutBinding.bind(labelLayout);

      // The cast assumes the layout root is a ConstraintLayout; a different root type would make
      // this throw ClassCastException rather than the missing-view error.
      return new WidgetCheckboxBinding((ConstraintLayout) rootView, cardViewRoot, checkboxLayout,
          binding_labelLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
