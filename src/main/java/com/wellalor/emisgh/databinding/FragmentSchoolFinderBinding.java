/*
 * Binds the fragment_school_finder layout. inflate builds the tree and hands its root to bind,
 * which looks up thirteen views by id in field order and builds the binding around a ScrollView
 * root only after all are found. The form's inputs (two spinners, two edit texts and a button) sit
 * beside labels, a RecyclerView and a SpinKitView, and each is reached through a final field.
 */
package com.wellalor.emisgh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.wellalor.emisgh.R;

/**
 * Instances come only from bind, so each public field refers to a view that was in the tree when
 * bind ran.
 */
public final class FragmentSchoolFinderBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView closeLabel;

  @NonNull
  public final TextView constituencyLabel;

  @NonNull
  public final AppCompatSpinner districtSpinner;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final EditText headMobileNumber;

  @NonNull
  public final TextView headerLabel;

  @NonNull
  public final SpinKitView progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView regionLabel;

  @NonNull
  public final AppCompatSpinner regionSpinner;

  @NonNull
  public final EditText schoolName;

  @NonNull
  public final Button searchButton;

  @NonNull
  public final TextView selectedSchoolName;

  /**
   * Plain assignment; bind has already rejected any missing view before this runs.
   */
  private FragmentSchoolFinderBinding(@NonNull ScrollView rootView,
      @NonNull TextView closeLabel, @NonNull TextView constituencyLabel,
      @NonNull AppCompatSpinner districtSpinner, @NonNull LinearLayout filterLayout,
      @NonNull EditText headMobileNumber, @NonNull TextView headerLabel,
      @NonNull SpinKitView progressBar, @NonNull RecyclerView recyclerView,
      @NonNull TextView regionLabel, @NonNull AppCompatSpinner regionSpinner,
      @NonNull EditText schoolName, @NonNull Button searchButton,
      @NonNull TextView selectedSchoolName) {
    this.rootView = rootView;
    this.closeLabel = closeLabel;
    this.constituencyLabel = constituencyLabel;
    this.districtSpinner = districtSpinner;
    this.filterLayout = filterLayout;
    this.headMobileNumber = headMobileNumber;
    this.headerLabel = headerLabel;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.regionLabel = regionLabel;
    this.regionSpinner = regionSpinner;
    this.schoolName = schoolName;
    this.searchButton = searchButton;
    this.selectedSchoolName = selectedSchoolName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSchoolFinderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSchoolFinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the layout's own ScrollView; with true, inflate would
    // return the parent and the cast in bind would fail.
    View root = inflater.inflate(R.layout.fragment_school_finder, parent, false);
    // Passing true with a null parent reaches addView on null, so a true flag needs a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSchoolFinderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups stop at the first miss: if district_spinner is absent, id is R.id.district_spinner
    // when the block is left, and the later ids are never searched.
    missingId: {
      id = R.id.close_label;
      TextView closeLabel = ViewBindings.findChildViewById(rootView, id);
      if (closeLabel == null) {
        break missingId;
      }

      id = R.id.constituency_label;
      TextView constituencyLabel = ViewBindings.findChildViewById(rootView, id);
      if (constituencyLabel == null) {
        break missingId;
      }

      id = R.id.district_spinner;
      AppCompatSpinner districtSpinner = ViewBindings.findChildViewById(rootView, id);
      if (districtSpinner == null) {
        break missingId;
      }

      id = R.id.filter_layout;
      LinearLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.head_mobile_number;
      EditText headMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (headMobileNumber == null) {
        break missingId;
      }

      id = R.id.header_label;
      TextView headerLabel = ViewBindings.findChildViewById(rootView, id);
      if (headerLabel == null) {
        break missingId;
      }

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

      id = R.id.region_label;
      TextView regionLabel = ViewBindings.findChildViewById(rootView, id);
      if (regionLabel == null) {
        break missingId;
      }

      id = R.id.region_spinner;
      AppCompatSpinner regionSpinner = ViewBindings.findChildViewById(rootView, id);
      if (regionSpinner == null) {
        break missingId;
      }

      // Here school_name must resolve to an EditText; the lookup result is cast to the local's
      // type, so a plain TextView under this id throws ClassCastException.
      id = R.id.school_name;
      EditText schoolName = ViewBindings.findChildViewById(rootView, id);
      if (schoolName == null) {
        break missingId;
      }

      id = R.id.searchButton;
      Button searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.selected_school_name;
      TextView selectedSchoolName = ViewBindings.findChildViewById(rootView, id);
      if (selectedSchoolName == null) {
        break missingId;
      }

      // All thirteen views were found; the cast throws ClassCastException if the layout's top view
      // is not a ScrollView.
      return new FragmentSchoolFinderBinding((ScrollView) rootView, closeLabel, constituencyLabel,
          districtSpinner, filterLayout, headMobileNumber, headerLabel, progressBar, recyclerView,
          regionLabel, regionSpinner, schoolName, searchButton, selectedSchoolName);
    }
    // Converts the id stored before the break back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
