/*
 * Binds a list row with a title, a description and a photo under a LinearLayout root, which is
 * also exposed as mainLayout. bind checks the three child ids, with the root cast placed between
 * the first and second lookups.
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
 * Binding for R.layout.profile_layout, one row of the school, teacher, student and management unit
 * lists; the root is main_layout.
 */
public final class ProfileLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  /**
   * The same object that getRoot returns; no separate lookup produces it.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final TextView title;

  private ProfileLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView description,
      @NonNull LinearLayout mainLayout, @NonNull ImageView photo, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.mainLayout = mainLayout;
    this.photo = photo;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root's layout attributes are resolved against parent, and attaching happens only if
    // requested, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.profile_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Order is description, root cast, photo, title; a layout missing photo and title reports
      // photo.
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // No lookup here: this field is the root view itself.
      LinearLayout mainLayout = (LinearLayout) rootView;

      // The root cast just above has already run. A root that is not a LinearLayout but does
      // contain description throws ClassCastException there, before photo is looked up.
      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The same root is passed as both rootView and mainLayout.
      return new ProfileLayoutBinding((LinearLayout) rootView, description, mainLayout, photo,
          title);
    }
    // The message holds the resource name of the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
