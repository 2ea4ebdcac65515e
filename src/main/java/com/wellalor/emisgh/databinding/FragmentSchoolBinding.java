/*
 * Binds the fragment_school layout to typed references. The inflate overloads build the view tree
 * from the layout resource and hand its root to bind. bind finds twenty-two named descendants in a
 * fixed order and, once all of them are found, passes them with the root to the private
 * constructor. Callers then reach each view through a final field instead of searching the tree
 * again. A layout that lacks any listed id, or whose root is not a ScrollView, makes bind throw
 * rather than return a partly filled binding.
 */
package com.wellalor.emisgh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.wellalor.emisgh.R;

/**
 * Only bind calls the private constructor, and only after every lookup has succeeded, so an
 * instance holds a found view in each of its fields.
 */
public final class FragmentSchoolBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is typed ScrollView because bind casts the passed
   * root to that type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView actionLogo;

  @NonNull
  public final TextView censusStatusDescription;

  @NonNull
  public final TextView censusTitle;

  @NonNull
  public final ImageView checkEnrollmentStatus;

  @NonNull
  public final ImageView enrollmentProcessedLogo;

  @NonNull
  public final TextView enrollmentStatusDescription;

  @NonNull
  public final ConstraintLayout enrollmentStatusIndicatorLayout;

  @NonNull
  public final TextView enrollmentStatusTitle;

  @NonNull
  public final TextView headBy;

  @NonNull
  public final ImageView processedLogo;

  @NonNull
  public final SpinKitView progressBar;

  @NonNull
  public final SpinKitView progressBarSchoolData;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final TextView progressLabel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView schoolName;

  @NonNull
  public final TextView sectionsHeader;

  @NonNull
  public final ConstraintLayout statusIndicatorLayout;

  @NonNull
  public final TextView subInfo;

  @NonNull
  public final ConstraintLayout tagsLayout;

  @NonNull
  public final ImageView tagsLogo;

  @NonNull
  public final TextView trainingMode;

  /**
   * Stores the views as bind found them and checks nothing itself; the non-null guarantee comes
   * from the lookups in bind.
   */
  private FragmentSchoolBinding(@NonNull ScrollView rootView, @NonNull ImageView actionLogo,
      @NonNull TextView censusStatusDescription, @NonNull TextView censusTitle,
      @NonNull ImageView checkEnrollmentStatus, @NonNull ImageView enrollmentProcessedLogo,
      @NonNull TextView enrollmentStatusDescription,
      @NonNull ConstraintLayout enrollmentStatusIndicatorLayout,
      @NonNull TextView enrollmentStatusTitle, @NonNull TextView headBy,
      @NonNull ImageView processedLogo, @NonNull SpinKitView progressBar,
      @NonNull SpinKitView progressBarSchoolData,
      @NonNull CircularProgressIndicator progressIndicator, @NonNull TextView progressLabel,
      @NonNull RecyclerView recyclerView, @NonNull TextView schoolName,
      @NonNull TextView sectionsHeader, @NonNull ConstraintLayout statusIndicatorLayout,
      @NonNull TextView subInfo, @NonNull ConstraintLayout tagsLayout,
      @NonNull ImageView tagsLogo, @NonNull TextView trainingMode) {
    this.rootView = rootView;
    this.actionLogo = actionLogo;
    this.censusStatusDescription = censusStatusDescription;
    this.censusTitle = censusTitle;
    this.checkEnrollmentStatus = checkEnrollmentStatus;
    this.enrollmentProcessedLogo = enrollmentProcessedLogo;
    this.enrollmentStatusDescription = enrollmentStatusDescription;
    this.enrollmentStatusIndicatorLayout = enrollmentStatusIndicatorLayout;
    this.enrollmentStatusTitle = enrollmentStatusTitle;
    this.headBy = headBy;
    this.processedLogo = processedLogo;
    this.progressBar = progressBar;
    this.progressBarSchoolData = progressBarSchoolData;
    this.progressIndicator = progressIndicator;
    this.progressLabel = progressLabel;
    this.recyclerView = recyclerView;
    this.schoolName = schoolName;
    this.sectionsHeader = sectionsHeader;
    this.statusIndicatorLayout = statusIndicatorLayout;
    this.subInfo = subInfo;
    this.tagsLayout = tagsLayout;
    this.tagsLogo = tagsLogo;
    this.trainingMode = trainingMode;
  }

  /**
   * Returns the same root on every call, the top view of the inflated layout.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container supplies layout parameters for the root, and nothing
   * is attached.
   */
  @NonNull
  public static FragmentSchoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation uses the parent only for layout parameters; attaching is a separate step that runs
   * afterwards and only when asked.
   */
  @NonNull
  public static FragmentSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_school, parent, false);
    // Attaching after inflation keeps root pointing at the layout's own top view; inflating with
    // attachToRoot true would return the parent instead. A true flag with a null parent fails at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs in both cases, so a missing id surfaces here, possibly after root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Works on any inflated tree of this layout, not only one from inflate; each lookup searches the
   * descendants of rootView for one id and casts the result to the declared type.
   */
  @NonNull
  public static FragmentSchoolBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run in field order, so only the earliest missing view is reported: if head_by and
    // sub_info both lack a match, id is R.id.head_by at the break and the message names head_by.
    missingId: {
      id = R.id.action_logo;
      ImageView actionLogo = ViewBindings.findChildViewById(rootView, id);
      if (actionLogo == null) {
        break missingId;
      }

      id = R.id.census_status_description;
      TextView censusStatusDescription = ViewBindings.findChildViewById(rootView, id);
      if (censusStatusDescription == null) {
        break missingId;
      }

      id = R.id.census_title;
      TextView censusTitle = ViewBindings.findChildViewById(rootView, id);
      if (censusTitle == null) {
        break missingId;
      }

      id = R.id.check_enrollment_status;
      ImageView checkEnrollmentStatus = ViewBindings.findChildViewById(rootView, id);
      if (checkEnrollmentStatus == null) {
        break missingId;
      }

      id = R.id.enrollment_processed_logo;
      ImageView enrollmentProcessedLogo = ViewBindings.findChildViewById(rootView, id);
      if (enrollmentProcessedLogo == null) {
        break missingId;
      }

      id = R.id.enrollment_status_description;
      TextView enrollmentStatusDescription = ViewBindings.findChildViewById(rootView, id);
      if (enrollmentStatusDescription == null) {
        break missingId;
      }

      id = R.id.enrollment_status_indicator_layout;
      ConstraintLayout enrollmentStatusIndicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (enrollmentStatusIndicatorLayout == null) {
        break missingId;
      }

      id = R.id.enrollment_status_title;
      TextView enrollmentStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (enrollmentStatusTitle == null) {
        break missingId;
      }

      id = R.id.head_by;
      TextView headBy = ViewBindings.findChildViewById(rootView, id);
      if (headBy == null) {
        break missingId;
      }

      id = R.id.processed_logo;
      ImageView processedLogo = ViewBindings.findChildViewById(rootView, id);
      if (processedLogo == null) {
        break missingId;
      }

      // progressBar and progressBarSchoolData share a type but are separate views, each matched by
      // its own id and not by type.
      id = R.id.progressBar;
      SpinKitView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarSchoolData;
      SpinKitView progressBarSchoolData = ViewBindings.findChildViewById(rootView, id);
      if (progressBarSchoolData == null) {
        break missingId;
      }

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

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.school_name;
      TextView schoolName = ViewBindings.findChildViewById(rootView, id);
      if (schoolName == null) {
        break missingId;
      }

      id = R.id.sections_header;
      TextView sectionsHeader = ViewBindings.findChildViewById(rootView, id);
      if (sectionsHeader == null) {
        break missingId;
      }

      id = R.id.status_indicator_layout;
      ConstraintLayout statusIndicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusIndicatorLayout == null) {
        break missingId;
      }

      id = R.id.sub_info;
      TextView subInfo = ViewBindings.findChildViewById(rootView, id);
      if (subInfo == null) {
        break missingId;
      }

      id = R.id.tags_layout;
      ConstraintLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      id = R.id.tags_logo;
      ImageView tagsLogo = ViewBindings.findChildViewById(rootView, id);
      if (tagsLogo == null) {
        break missingId;
      }

      id = R.id.training_mode;
      TextView trainingMode = ViewBindings.findChildViewById(rootView, id);
      if (trainingMode == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded; the cast throws ClassCastException if
      // the layout's top view is not a ScrollView.
      return new FragmentSchoolBinding((ScrollView) rootView, actionLogo, censusStatusDescription,
          censusTitle, checkEnrollmentStatus, enrollmentProcessedLogo,
          enrollmentStatusDescription, enrollmentStatusIndicatorLayout, enrollmentStatusTitle,
          headBy, processedLogo, progressBar, progressBarSchoolData, progressIndicator,
          progressLabel, recyclerView, schoolName, sectionsHeader, statusIndicatorLayout, subInfo,
          tagsLayout, tagsLogo, trainingMode);
    }
    // getResourceName turns the numeric id into its full resource name (package, type and entry),
    // so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets no binding; the exception passes up through whichever inflate overload
    // called bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
