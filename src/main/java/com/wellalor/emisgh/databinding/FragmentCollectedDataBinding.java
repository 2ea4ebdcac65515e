/*
 * Gives typed access to the fragment_collected_data layout: a ConstraintLayout holding one info
 * TextView and one RecyclerView. Inflation always ends in bind, which requires both children and
 * fails otherwise.
 */
package com.wellalor.emisgh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wellalor.emisgh.R;

public final class FragmentCollectedDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView infoTextView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentCollectedDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView infoTextView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.infoTextView = infoTextView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectedDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout with no parent, so it stays detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectedDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_collected_data, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectedDataBinding bind(@NonNull View rootView) {
    int id;
    // infoTextView is searched first. If both views are missing, the exception therefore names
    // infoTextView.
    missingId: {
      id = R.id.infoTextView;
      TextView infoTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoTextView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when both lookups returned views. The root cast fails with ClassCastException
      // if the top view is not a ConstraintLayout.
      return new FragmentCollectedDataBinding((ConstraintLayout) rootView, infoTextView,
          recyclerView);
    }
    // Turns the id of the first missing view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
