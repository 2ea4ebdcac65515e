/*
 * Holds typed references to the views of the widget_slider layout: a card, a nested label layout,
 * a seek bar and a text view for the value. Callers either inflate the layout, which then calls
 * bind, or pass an existing root view to bind directly. bind looks up each view by id beneath the
 * root and throws, naming the id, as soon as one is absent, so a returned binding always has every
 * field set.
 */
package com.wellalor.emisgh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.wellalor.emisgh.R;

public final class WidgetSliderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardViewRoot;

  @NonNull
  public final WidgetLabelLayoutBinding labelLayout;

  @NonNull
  public final SeekBar seek;

  @NonNull
  public final TextView sliderValue;

  private WidgetSliderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardViewRoot, @NonNull WidgetLabelLayoutBinding labelLayout,
      @NonNull SeekBar seek, @NonNull TextView sliderValue) {
    this.rootView = rootView;
    this.cardViewRoot = cardViewRoot;
    this.labelLayout = labelLayout;
    this.seek = seek;
    this.sliderValue = sliderValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params from
    // it; attaching is done separately below, and only when asked.
    View root = inflater.inflate(R.layout.widget_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSliderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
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
      // The label view gets its own binding, whose bind runs the same presence checks on the views
      // inside it.
      WidgetLabelLayoutBinding binding_labelLayout = WidgetLabelLayoutBinding.bind(labelLayout);

      id = R.id.seek;
      SeekBar seek = ViewBindings.findChildViewById(rootView, id);
      if (seek == null) {
        break missingId;
      }

      id = R.id.slider_value;
      TextView sliderValue = ViewBindings.findChildViewById(rootView, id);
      if (sliderValue == null) {
        break missingId;
      }

      return new WidgetSliderBinding((ConstraintLayout) rootView, cardViewRoot, binding_labelLayout,
          seek, sliderValue);
    }
    // Reached only through a break, with id still holding the lookup that failed; for example, a
    // missing seek bar leaves id equal to R.id.seek, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
