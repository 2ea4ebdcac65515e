/*
 * Binds the fragment_status_board layout. inflate builds the tree, and bind looks up nine views by
 * id in field order: five text views, two buttons and two progress views. The binding is built
 * only after all are found, wrapped around a ScrollView root, and callers then reach each view
 * through a final field without searching the tree again.
 */
package com.wellalor.emisgh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.wellalor.emisgh.R;

/**
 * Each field is assigned once, by bind through the private constructor, and keeps the same view
 * for the life of the binding.
 */
public final class FragmentStatusBoardBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView enrolmentInstructions;

  @NonNull
  public final Button getStartedButton;

  @NonNull
  public final TextView headName;

  @NonNull
  public final SpinKitView progressBar;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final TextView progressLabel;

  @NonNull
  public final TextView schoolName;

  @NonNull
  public final Button stepSecondButton;

  @NonNull
  public final TextView title;

  private FragmentStatusBoardBinding(@NonNull ScrollView rootView,
      @NonNull TextView enrolmentInstructions, @NonNull Button getStartedButton,
      @NonNull TextView headName, @NonNull SpinKitView progressBar,
      @NonNull CircularProgressIndicator progressIndicator, @NonNull TextView progressLabel,
      @NonNull TextView schoolName, @NonNull Button stepSecondButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.enrolmentInstructions = enrolmentInstructions;
    this.getStartedButton = getStartedButton;
    this.headName = headName;
    this.progressBar = progressBar;
    this.progressIndicator = progressIndicator;
    this.progressLabel = progressLabel;
    this.schoolName = schoolName;
    this.stepSecondButton = stepSecondButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatusBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatusBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as this layout's ScrollView; true would make inflate hand bind
    // the parent instead.
    View root = inflater.inflate(R.layout.fragment_status_board, parent, false);
    // Attaching is a separate step that needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatusBoardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The first miss wins: if head_name and title are both absent, id holds R.id.head_name at the
    // break and the exception names head_name.
    missingId: {
      id = R.id.enrolment_instructions;
      TextView enrolmentInstructions = ViewBindings.findChildViewById(rootView, id);
      if (enrolmentInstructions == null) {
        break missingId;
      }

      // Only descendants of rootView are searched, so a view with the same id elsewhere on screen
      // is not picked up.
      id = R.id.getStartedButton;
      Button getStartedButton = ViewBindings.findChildViewById(rootView, id);
      if (getStartedButton == null) {
        break missingId;
      }

      id = R.id.head_name;
      TextView headName = ViewBindings.findChildViewById(rootView, id);
      if (headName == null) {
        break missingId;
      }

      id = R.id.progressBar;
      SpinKitView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The result is cast to CircularProgressIndicator, so a different view class under
      // progress_indicator throws ClassCastException here.
      id = R.id.progress_indicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.progress_label;
      TextView progressLabel = ViewBindings.findChildViewById(rootView, id);
      if (progressLabel == null) {
        break missingId;
      }

      id = R.id.school_name;
      TextView schoolName = ViewBindings.findChildViewById(rootView, id);
      if (schoolName == null) {
        break missingId;
      }

      id = R.id.step_second_button;
      Button stepSecondButton = ViewBindings.findChildViewById(rootView, id);
      if (stepSecondButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after nine successful lookups; rootView must be a ScrollView or the cast
      // throws.
      return new FragmentStatusBoardBinding((ScrollView) rootView, enrolmentInstructions,
          getStartedButton, headName, progressBar, progressIndicator, progressLabel, schoolName,
          stepSecondButton, title);
    }
    // Turns the stored id into its resource name for the exception thrown next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
