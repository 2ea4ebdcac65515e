/*
 * Holds direct references to the four TextViews of the widget_label_layout layout, which the other
 * widget wrappers embed as their labelLayout field. inflate creates the tree and passes its root
 * to bind. The other wrappers call bind directly on an existing label_layout child. In both cases
 * bind requires all four views under a ConstraintLayout root and throws otherwise.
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

public final class WidgetLabelLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView infoLabel;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView requiredAsterix;

  @NonNull
  public final TextView subLabel;

  private WidgetLabelLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView infoLabel,
      @NonNull TextView label, @NonNull TextView requiredAsterix, @NonNull TextView subLabel) {
    this.rootView = rootView;
    this.infoLabel = infoLabel;
    this.label = label;
    this.requiredAsterix = requiredAsterix;
    this.subLabel = subLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLabelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetLabelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects; the view
    // is attached afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_label_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLabelLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order: info_label, label, required_asterix, then sub_label. The first
    // one missing is reported and the rest are skipped.
    missingId: {
      id = R.id.info_label;
      TextView infoLabel = ViewBindings.findChildViewById(rootView, R.id.info_label);
      if (infoLabel == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, R.id.label);
      if (label == null) {
        break missingId;
      }

      id = R.id.required_asterix;
      TextView requiredAsterix = ViewBindings.findChildViewById(rootView, R.id.required_asterix);
      if (requiredAsterix == null) {
        break missingId;
      }

      id = R.id.sub_label;
      TextView subLabel = ViewBindings.findChildViewById(rootView, R.id.sub_label);
      if (subLabel == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the cast throws ClassCastException for any other
      // type.
      return new WidgetLabelLayoutBinding((ConstraintLayout) rootView, infoLabel, label,
          requiredAsterix, subLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
