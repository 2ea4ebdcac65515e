/*
 * Binds one form list row. bind looks up eight child views under a LinearLayout root and also
 * stores that root a second time as parentLayout. No lookup is made for parentLayout, so only the
 * eight child ids can trigger the missing-view error. Three separate status labels (draft,
 * pending, sent) and three images are exposed side by side for the caller to show or hide.
 */
package com.wellalor.emisgh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wellalor.emisgh.R;

/**
 * Binding for R.layout.item_form, one row of the form lists; the root is parent_layout.
 */
public final class ItemFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView draft;

  @NonNull
  public final ImageView imageView;

  /**
   * The same object that getRoot returns; a change made through either reference affects the one
   * view.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final TextView pending;

  @NonNull
  public final ImageView photoCaptureIcon;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final TextView sent;

  @NonNull
  public final TextView title;

  private ItemFormBinding(@NonNull LinearLayout rootView, @NonNull TextView description,
      @NonNull TextView draft, @NonNull ImageView imageView, @NonNull LinearLayout parentLayout,
      @NonNull TextView pending, @NonNull ImageView photoCaptureIcon, @NonNull ImageView rightArrow,
      @NonNull TextView sent, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.draft = draft;
    this.imageView = imageView;
    this.parentLayout = parentLayout;
    this.pending = pending;
    this.photoCaptureIcon = photoCaptureIcon;
    this.rightArrow = rightArrow;
    this.sent = sent;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater reads the root's layout attributes against parent but does not attach it here.
    View root = inflater.inflate(R.layout.item_form, parent, false);
    // Precondition: parent is non-null whenever attachToParent is true. Attachment happens before
    // bind, so a failing bind leaves the root inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Ids are checked in field order; with description and sent both absent, the message names
      // description.
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.draft;
      TextView draft = ViewBindings.findChildViewById(rootView, id);
      if (draft == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // No lookup here: this field is the root view itself.
      LinearLayout parentLayout = (LinearLayout) rootView;

      // The root was cast to LinearLayout just above, partway through the lookups. A root of
      // another class therefore throws ClassCastException at that cast, before pending,
      // photo_capture_icon, right_arrow, sent and title are checked. If description, draft or
      // imageView is missing, the missing-view error comes first instead.
      id = R.id.pending;
      TextView pending = ViewBindings.findChildViewById(rootView, id);
      if (pending == null) {
        break missingId;
      }

      id = R.id.photo_capture_icon;
      ImageView photoCaptureIcon = ViewBindings.findChildViewById(rootView, id);
      if (photoCaptureIcon == null) {
        break missingId;
      }

      id = R.id.right_arrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.sent;
      TextView sent = ViewBindings.findChildViewById(rootView, id);
      if (sent == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as parentLayout.
      return new ItemFormBinding((LinearLayout) rootView, description, draft, imageView,
          parentLayout, pending, photoCaptureIcon, rightArrow, sent, title);
    }
    // Builds the message from the resource name of the id held when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
