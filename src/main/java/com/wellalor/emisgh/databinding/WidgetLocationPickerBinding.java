/*
 * Gives typed access to the widget_location_picker layout. It holds a card, label and spinner
 * pairs for region, constituency, electoral area and polling station, a SpinKitView progress
 * indicator and a nested label sub-layout. inflate builds the tree, and bind resolves all eleven
 * child views by ID, wrapping label_layout in WidgetLabelLayoutBinding so that its four TextViews
 * are checked too. Any absent child stops binding with a NullPointerException that names it, so a
 * returned object has every field set.
 */
package com.wellalor.emisgh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.card.MaterialCardView;
import com.wellalor.emisgh.R;

public final class WidgetLocationPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardViewRoot;

  @NonNull
  public final TextView constituencyLabel;

  @NonNull
  public final AppCompatSpinner constituencySpinner;

  @NonNull
  public final TextView electoralAreaLabel;

  @NonNull
  public final AppCompatSpinner electoralAreaSpinner;

  @NonNull
  public final WidgetLabelLayoutBinding labelLayout;

  @NonNull
  public final TextView pollingStationLabel;

  @NonNull
  public final AppCompatSpinner pollingStationSpinner;

  @NonNull
  public final SpinKitView progressBar;

  @NonNull
  public final TextView regionLabel;

  @NonNull
  public final AppCompatSpinner regionSpinner;

  /**
   * Private, so instances come only from bind, which passes only views it has actually found.
   */
  private WidgetLocationPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardViewRoot, @NonNull TextView constituencyLabel,
      @NonNull AppCompatSpinner constituencySpinner, @NonNull TextView electoralAreaLabel,
      @NonNull AppCompatSpinner electoralAreaSpinner,
      @NonNull WidgetLabelLayoutBinding labelLayout, @NonNull TextView pollingStationLabel,
      @NonNull AppCompatSpinner pollingStationSpinner, @NonNull SpinKitView progressBar,
      @NonNull TextView regionLabel, @NonNull AppCompatSpinner regionSpinner) {
    this.rootView = rootView;
    this.cardViewRoot = cardViewRoot;
    this.constituencyLabel = constituencyLabel;
    this.constituencySpinner = constituencySpinner;
    this.electoralAreaLabel = electoralAreaLabel;
    this.electoralAreaSpinner = electoralAreaSpinner;
    this.labelLayout = labelLayout;
    this.pollingStationLabel = pollingStationLabel;
    this.pollingStationSpinner = pollingStationSpinner;
    this.progressBar = progressBar;
    this.regionLabel = regionLabel;
    this.regionSpinner = regionSpinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLocationPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetLocationPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root, not the parent, reaches bind; attaching to
    // the parent is a separate step done only on request.
    View root = inflater.inflate(R.layout.widget_location_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLocationPickerBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress; a break leaves it pointing at the view
    // that failed.
    int id;
    missingId: {
      id = R.id.cardViewRoot;
      // Lookups run in the fixed order written here. When several views are missing, only the
      // earliest is reported, starting with cardViewRoot.
      MaterialCardView cardViewRoot = ViewBindings.findChildViewById(rootView, R.id.cardViewRoot);
      if (cardViewRoot == null) {
        break missingId;
      }

      id = R.id.constituency_label;
      TextView constituencyLabel = ViewBindings.findChildViewById(rootView, R.id.constituency_label);
      if (constituencyLabel == null) {
        break missingId;
      }

      id = R.id.constituency_spinner;
      // findChildViewById returns its result as whatever type it is assigned to. If the layout
      // declares this ID on a view that is not an AppCompatSpinner, the assignment throws
      // ClassCastException instead of the missing-view error.
      AppCompatSpinner constituencySpinner = ViewBindings.findChildViewById(rootView, R.id.constituency_spinner);
      if (constituencySpinner == null) {
        break missingId;
      }

      id = R.id.electoral_area_label;
      TextView electoralAreaLabel = ViewBindings.findChildViewById(rootView, R.id.electoral_area_label);
      if (electoralAreaLabel == null) {
        break missingId;
      }

      id = R.id.electoral_area_spinner;
      AppCompatSpinner electoralAreaSpinner = ViewBindings.findChildViewById(rootView, R.id.electoral_area_spinner);
      if (electoralAreaSpinner == null) {
        break missingId;
      }

      id = R.id.label_layout;
      View labelLayout = ViewBindings.findChildViewById(rootView, R.id.label_layout);
      if (labelLayout == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so an incomplete label layout fails
      // here, naming its own inner ID, even if later views are also absent.
      WidgetLabelLayoutBinding binding_labelLayout = WidgetLabelLayoutBinding.bind(labelLayout);

      id = R.id.polling_station_label;
      TextView pollingStationLabel = ViewBindings.findChildViewById(rootView, R.id.polling_station_label);
      if (pollingStationLabel == null) {
        break missingId;
      }

      id = R.id.polling_station_spinner;
      AppCompatSpinner pollingStationSpinner = ViewBindings.findChildViewById(rootView, R.id.polling_station_spinner);
      if (pollingStationSpinner == null) {
        break missingId;
      }

      id = R.id.progressBar;
      SpinKitView progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.region_label;
      TextView regionLabel = ViewBindings.findChildViewById(rootView, R.id.region_label);
      if (regionLabel == null) {
        break missingId;
      }

      id = R.id.region_spinner;
      AppCompatSpinner regionSpinner = ViewBindings.findChildViewById(rootView, R.id.region_spinner);
      if (regionSpinner == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type makes this cast throw
      // ClassCastException.
      return new WidgetLocationPickerBinding((ConstraintLayout) rootView, cardViewRoot,
          constituencyLabel, constituencySpinner, electoralAreaLabel, electoralAreaSpinner,
          binding_labelLayout, pollingStationLabel, pollingStationSpinner, progressBar, regionLabel,
          regionSpinner);
    }
    // Example: if only region_spinner is absent, the ten earlier lookups succeed, id holds
    // R.id.region_spinner, and the message ends with that ID's resource name; no partly bound
    // object is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
