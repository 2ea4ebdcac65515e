/*
 * Binds the widget_dropdown view tree: a ConstraintLayout root, a MaterialCardView, an
 * AppCompatSpinner, an included label section wrapped in WidgetLabelLayoutBinding, and the
 * other_content EditText. The two inflate overloads funnel into bind, which is also the entry
 * point for a tree inflated elsewhere. bind resolves the four children in order and either returns
 * a complete instance or throws naming the first missing id, so every field is non-null once
 * constructed.
 */
package com.wellalor.emisgh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.wellalor.emisgh.R;

public final class WidgetDropdownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardViewRoot;

  @NonNull
  public final AppCompatSpinner dropDown;

  @NonNull
  public final WidgetLabelLayoutBinding labelLayout;

  @NonNull
  public final EditText otherContent;

  private WidgetDropdownBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardViewRoot, @NonNull AppCompatSpinner dropDown,
      @NonNull WidgetLabelLayoutBinding labelLayout, @NonNull EditText otherContent) {
    this.rootView = rootView;
    this.cardViewRoot = cardViewRoot;
    this.dropDown = dropDown;
    this.labelLayout = labelLayout;
    this.otherContent = otherContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_dropdown, parent, false);
    if (attachToParent) {
      // Only the attach path touches parent, so passing null with attachToParent true fails here
      // with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDropdownBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cardViewRoot;
      MaterialCardView cardViewRoot = ViewBindings.findChildViewById(rootView, id);
      if (cardViewRoot == null) {
        break missingId;
      }

      id = R.id.drop_down;
      // findChildViewById is generic, so the result is cast to AppCompatSpinner at this
      // assignment; a view of another type under this id throws ClassCastException here.
      AppCompatSpinner dropDown = ViewBindings.findChildViewById(rootView, id);
      if (dropDown == null) {
        break missingId;
      }

      id = R.id.label_layout;
      View labelLayout = ViewBindings.findChildViewById(rootView, id);
      if (labelLayout == null) {
        break missingId;
      }
      WidgetLabelLayoutBinding binding_labelLayout = WidgetLabelLayoutBinding.bind(labelLayout);

      // Looked up after the label include is bound, so its absence is reported only when the card,
      // spinner and label include are all present.
      id = R.id.other_content;
      EditText otherContent = ViewBindings.findChildViewById(rootView, id);
      if (otherContent == null) {
        break missingId;
      }

      return new WidgetDropdownBinding((ConstraintLayout) rootView, cardViewRoot, dropDown,
          binding_labelLayout, otherContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
