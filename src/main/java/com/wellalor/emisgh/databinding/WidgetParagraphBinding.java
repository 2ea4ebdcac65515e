/*
 * Wraps the widget_paragraph layout, a LinearLayout holding one TextView, and gives callers a
 * direct reference to that text view. inflate builds the tree, and bind requires paragraphTextView
 * to be present, otherwise throwing a NullPointerException that names it.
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

public final class WidgetParagraphBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView paragraphTextView;

  private WidgetParagraphBinding(@NonNull LinearLayout rootView,
      @NonNull TextView paragraphTextView) {
    this.rootView = rootView;
    this.paragraphTextView = paragraphTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetParagraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetParagraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind receives the LinearLayout itself; it is added
    // to the parent afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_paragraph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetParagraphBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.paragraphTextView;
      // The result is typed by the assignment, so a view with this ID that is not a TextView
      // throws ClassCastException here rather than reaching the missing-view error.
      TextView paragraphTextView = ViewBindings.findChildViewById(rootView, R.id.paragraphTextView);
      if (paragraphTextView == null) {
        break missingId;
      }

      // Unlike most of these wrappers, the root here must be a LinearLayout, not a
      // ConstraintLayout, or the cast throws ClassCastException.
      return new WidgetParagraphBinding((LinearLayout) rootView, paragraphTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
