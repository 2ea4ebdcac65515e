/*
 * Gives typed access to the fragment_data_collection layout: a spinner-style progress view and a
 * ViewFlipper under a ConstraintLayout root. bind checks the two children by id. The root doubles
 * as the swipeRefreshLayout field, so only two lookups can fail.
 */
package com.wellalor.emisgh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.wellalor.emisgh.R;

public final class FragmentDataCollectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SpinKitView progressBar;

  /**
   * The same object as rootView. bind assigns both from the one view it was given.
   */
  @NonNull
  public final ConstraintLayout swipeRefreshLayout;

  @NonNull
  public final ViewFlipper viewFlipper;

  private FragmentDataCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull SpinKitView progressBar, @NonNull ConstraintLayout swipeRefreshLayout,
      @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDataCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout detached, without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDataCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_data_collection, parent, false);
    if (attachToParent) {
      // When attaching is requested, parent must be non-null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDataCollectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // progressBar is checked first, so it is the one reported if both children are missing.
      id = R.id.progressBar;
      SpinKitView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Taken from the root itself rather than searched among its children, so it can never
      // trigger the missing-view exception. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout swipeRefreshLayout = (ConstraintLayout) rootView;

      id = R.id.view_flipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      return new FragmentDataCollectionBinding((ConstraintLayout) rootView, progressBar,
          swipeRefreshLayout, viewFlipper);
    }
    // Resolves the failed id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
