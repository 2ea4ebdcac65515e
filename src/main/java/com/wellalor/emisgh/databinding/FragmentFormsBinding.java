/*
 * Gives typed access to the fragment_forms layout. Its root is a SwipeRefreshLayout holding a
 * card, an error TextView, an organisation dropdown in a LinearLayout, a progress view and a
 * RecyclerView. Both inflate methods end in bind. bind looks up six children in a fixed order,
 * throws on the first one that is missing, and otherwise builds an object of final references. The
 * root is also exposed as the swipeRefreshLayout field, so callers can reach it by that name or
 * through getRoot.
 */
package com.wellalor.emisgh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.card.MaterialCardView;
import com.wellalor.emisgh.R;

public final class FragmentFormsBinding implements ViewBinding {
  /**
   * Unlike a ConstraintLayout root, this one is a SwipeRefreshLayout, so getRoot returns that
   * type.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final MaterialCardView cardViewRoot;

  @NonNull
  public final TextView loadingErrorTextView;

  @NonNull
  public final AppCompatSpinner organisationDropDown;

  @NonNull
  public final LinearLayout organisationLayout;

  @NonNull
  public final SpinKitView progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The same object as rootView, because bind assigns both from the given root.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentFormsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull MaterialCardView cardViewRoot, @NonNull TextView loadingErrorTextView,
      @NonNull AppCompatSpinner organisationDropDown, @NonNull LinearLayout organisationLayout,
      @NonNull SpinKitView progressBar, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.cardViewRoot = cardViewRoot;
    this.loadingErrorTextView = loadingErrorTextView;
    this.organisationDropDown = organisationDropDown;
    this.organisationLayout = organisationLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFormsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching. The root therefore gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFormsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching, when requested, happens by hand below,
    // before bind.
    View root = inflater.inflate(R.layout.fragment_forms, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFormsBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so a break leaves the first missing view's id here.
    int id;
    // A missing view exits this labelled block. Example: if cardViewRoot is found but
    // organisation_drop_down is not, the block exits with id set to R.id.organisation_drop_down,
    // and organisation_layout, progressBar and recyclerView are never searched.
    missingId: {
      id = R.id.cardViewRoot;
      MaterialCardView cardViewRoot = ViewBindings.findChildViewById(rootView, id);
      if (cardViewRoot == null) {
        break missingId;
      }

      id = R.id.loadingErrorTextView;
      TextView loadingErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (loadingErrorTextView == null) {
        break missingId;
      }

      id = R.id.organisation_drop_down;
      AppCompatSpinner organisationDropDown = ViewBindings.findChildViewById(rootView, id);
      if (organisationDropDown == null) {
        break missingId;
      }

      id = R.id.organisation_layout;
      LinearLayout organisationLayout = ViewBindings.findChildViewById(rootView, id);
      if (organisationLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      SpinKitView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it cannot cause the missing-view exception.
      // A root of any other type throws ClassCastException here.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new FragmentFormsBinding((SwipeRefreshLayout) rootView, cardViewRoot,
          loadingErrorTextView, organisationDropDown, organisationLayout, progressBar, recyclerView,
          swipeRefreshLayout);
    }
    // Turns the failed id into a package:type/entry name, so the exception identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
