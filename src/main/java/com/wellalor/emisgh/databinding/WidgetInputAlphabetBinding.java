/*
 * Binds the widget_input_alphabet view tree: a ConstraintLayout root with a MaterialCardView, a
 * plain EditText and two included sections, label and notification, each wrapped in its own nested
 * binding. Inflate builds the tree and calls bind; bind walks the four required ids in a fixed
 * order, turning each include into its nested binding right after it is found. Either all four
 * children are present and an instance is returned, or a NullPointerException names the first
 * missing id.
 */
package com.wellalor.emisgh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.wellalor.emisgh.R;

public final class WidgetInputAlphabetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardViewRoot;

  /**
   * A plain EditText here, where the alphanumeric and generic input bindings use
   * TextInputEditText; code shared across them must not assume the Material type.
   */
  @NonNull
  public final EditText edittext;

  @NonNull
  public final WidgetLabelLayoutBinding labelLayout;

  @NonNull
  public final WidgetNotificationLayoutBinding notificationLayout;

  private WidgetInputAlphabetBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardViewRoot, @NonNull EditText edittext,
      @NonNull WidgetLabelLayoutBinding labelLayout,
      @NonNull WidgetNotificationLayoutBinding notificationLayout) {
    this.rootView = rootView;
    this.cardViewRoot = cardViewRoot;
    this.edittext = edittext;
    this.labelLayout = labelLayout;
    this.notificationLayout = notificationLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetInputAlphabetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetInputAlphabetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_input_alphabet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetInputAlphabetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cardViewRoot;
      MaterialCardView cardViewRoot = ViewBindings.findChildViewById(rootView, id);
      if (cardViewRoot == null) {
        break missingId;
      }

      id = R.id.edittext;
      EditText edittext = ViewBindings.findChildViewById(rootView, id);
      if (edittext == null) {
        break missingId;
      }

      id = R.id.label_layout;
      View labelLayout = ViewBindings.findChildViewById(rootView, id);
      if (labelLayout == null) {
        break missingId;
      }
      WidgetLabelLayoutBinding binding_labelLayout = WidgetLabelLayoutBinding.bind(labelLayout);

      // Searched last, after the label binding exists; if both includes are missing the error
      // names label_layout, not notification_layout.
      id = R.id.notification_layout;
      View notificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationLayout == null) {
        break missingId;
      }
      // The notification include is wrapped only after its null check, mirroring the label
      // include, so WidgetNotificationLayoutBinding.bind always receives a found view.
      WidgetNotificationLayoutBinding binding_notificationLayout = WidgetNotificationLayoutBinding.bind(notificationLayout);

      return new WidgetInputAlphabetBinding((ConstraintLayout) rootView, cardViewRoot, edittext,
          binding_labelLayout, binding_notificationLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
