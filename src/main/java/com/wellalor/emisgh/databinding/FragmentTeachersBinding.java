/*
 * Binds the teachers layout. bind resolves two buttons, an info label, a progress indicator and a
 * RecyclerView below a LinearLayout root, and the private constructor stores them once all five
 * exist. inflate is a convenience that creates the tree and hands it to bind.
 */
package com.wellalor.emisgh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.wellalor.emisgh.R;

/**
 * Binding for R.layout.fragment_teachers, shared by the teachers and the students screens.
 */
public final class FragmentTeachersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button2022;

  @NonNull
  public final Button button2023;

  @NonNull
  public final TextView info;

  @NonNull
  public final SpinKitView progressBar;

  /**
   * This binding sets nothing on the list, so any adapter or other setup is left to the code that
   * holds the binding.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private FragmentTeachersBinding(@NonNull LinearLayout rootView, @NonNull Button button2022,
      @NonNull Button button2023, @NonNull TextView info, @NonNull SpinKitView progressBar,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.button2022 = button2022;
    this.button2023 = button2023;
    this.info = info;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeachersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeachersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false keeps the root's layout attributes but does not attach
    // it; the next step attaches it when requested.
    View root = inflater.inflate(R.layout.fragment_teachers, parent, false);
    // If attachToParent is true, parent must be non-null. The root also stays attached if bind
    // then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeachersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order, so a layout missing both info and recycler_view reports info.
      id = R.id.button2022;
      Button button2022 = ViewBindings.findChildViewById(rootView, id);
      if (button2022 == null) {
        break missingId;
      }

      id = R.id.button2023;
      Button button2023 = ViewBindings.findChildViewById(rootView, id);
      if (button2023 == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      // The progressBar id name is also looked up by the login and sign-up bindings. Each search
      // is limited to this rootView, so the shared name does not pick up a view from another
      // layout.
      id = R.id.progressBar;
      SpinKitView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast follows all five lookups, so a non-LinearLayout root produces ClassCastException
      // rather than the missing-view message.
      return new FragmentTeachersBinding((LinearLayout) rootView, button2022, button2023, info,
          progressBar, recyclerView);
    }
    // The thrown message names the id that failed, resolved to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
