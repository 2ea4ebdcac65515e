/*
 * Binds a section row made of an add icon, a description, a photo, a status image and a title
 * under a LinearLayout root, which is also exposed as parentLayout. bind checks the five child ids
 * in field order, casting the root after the second one, and builds the binding only if every
 * check passes.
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
 * Binding for R.layout.school_form_layout, one section row of the school, teacher, staff and
 * management unit screens; the root is parent_layout.
 */
public final class SchoolFormLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView add;

  @NonNull
  public final TextView description;

  /**
   * The same object that getRoot returns; it is taken from the root, not looked up.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final TextView title;

  private SchoolFormLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView add,
      @NonNull TextView description, @NonNull LinearLayout parentLayout, @NonNull ImageView photo,
      @NonNull ImageView statusImage, @NonNull TextView title) {
    this.rootView = rootView;
    this.add = add;
    this.description = description;
    this.parentLayout = parentLayout;
    this.photo = photo;
    this.statusImage = statusImage;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SchoolFormLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchoolFormLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout attributes; attachment is a separate step below.
    View root = inflater.inflate(R.layout.school_form_layout, parent, false);
    // With attachToParent true, parent must be non-null, and the root remains in parent even if
    // bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchoolFormLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Order is add, description, root cast, photo, status_image, title; a layout missing both
      // status_image and title reports status_image.
      id = R.id.add;
      ImageView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // No lookup here: this field is the root view itself.
      LinearLayout parentLayout = (LinearLayout) rootView;

      // The root cast has already run just above. A non-LinearLayout root that contains add and
      // description throws ClassCastException there, before photo is checked.
      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.status_image;
      ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as parentLayout.
      return new SchoolFormLayoutBinding((LinearLayout) rootView, add, description, parentLayout,
          photo, statusImage, title);
    }
    // The message gives the resource name of the id that was being looked up when the block was
    // left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
