/*
 * Gives typed access to the audio recorder widget layout: three image views, two text views, a
 * material card and an included label layout, all under a ConstraintLayout root. inflate builds
 * the view tree and hands its root to bind, which resolves each child by ID in a fixed order and
 * stores the results in final fields; getRoot returns that root. The included layout is stored as
 * a WidgetLabelLayoutBinding rather than as a raw View. Binding is all or nothing: a missing child
 * throws before construction, so callers never see a partly filled object.
 */
package com.wellalor.emisgh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.wellalor.emisgh.R;

public final class AudioRecorderWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView activityMainPlay;

  @NonNull
  public final ImageView activityMainRecord;

  @NonNull
  public final TextView activityMainStop;

  @NonNull
  public final MaterialCardView cardViewRoot;

  /**
   * Holds the binding wrapped around the included label view, so that layout's own children are
   * reached through this object.
   */
  @NonNull
  public final WidgetLabelLayoutBinding labelLayout;

  @NonNull
  public final ImageView recordingAnimation;

  @NonNull
  public final TextView stopPlaying;

  /**
   * Private so that instances come only from bind, after every child has passed its null check.
   */
  private AudioRecorderWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView activityMainPlay, @NonNull ImageView activityMainRecord,
      @NonNull TextView activityMainStop, @NonNull MaterialCardView cardViewRoot,
      @NonNull WidgetLabelLayoutBinding labelLayout, @NonNull ImageView recordingAnimation,
      @NonNull TextView stopPlaying) {
    this.rootView = rootView;
    this.activityMainPlay = activityMainPlay;
    this.activityMainRecord = activityMainRecord;
    this.activityMainStop = activityMainStop;
    this.cardViewRoot = cardViewRoot;
    this.labelLayout = labelLayout;
    this.recordingAnimation = recordingAnimation;
    this.stopPlaying = stopPlaying;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioRecorderWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioRecorderWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the layout root itself, which bind needs.
    // Attaching follows by hand, and passing true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.audio_recorder_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioRecorderWidgetBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the exception below.
    int id;
    // id keeps the last ID tried, so the exception names the first absent view in lookup order. If
    // activity_main_play is found but activity_main_record is not, the break leaves id at
    // R.id.activity_main_record.
    missingId: {
      id = R.id.activity_main_play;
      ImageView activityMainPlay = ViewBindings.findChildViewById(rootView, id);
      if (activityMainPlay == null) {
        break missingId;
      }

      id = R.id.activity_main_record;
      ImageView activityMainRecord = ViewBindings.findChildViewById(rootView, id);
      if (activityMainRecord == null) {
        break missingId;
      }

      id = R.id.activity_main_stop;
      TextView activityMainStop = ViewBindings.findChildViewById(rootView, id);
      if (activityMainStop == null) {
        break missingId;
      }

      id = R.id.cardViewRoot;
      MaterialCardView cardViewRoot = ViewBindings.findChildViewById(rootView, id);
      if (cardViewRoot == null) {
        break missingId;
      }

      id = R.id.label_layout;
      View labelLayout = ViewBindings.findChildViewById(rootView, id);
      if (labelLayout == null) {
        break missingId;
      }
      // The include's root is wrapped only after its own null check, so an absent include is
      // reported under label_layout.
      WidgetLabelLayoutBinding binding_labelLayout = WidgetLabelLayoutBinding.bind(labelLayout);

      id = R.id.recording_animation;
      ImageView recordingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (recordingAnimation == null) {
        break missingId;
      }

      id = R.id.stop_playing;
      TextView stopPlaying = ViewBindings.findChildViewById(rootView, id);
      if (stopPlaying == null) {
        break missingId;
      }

      return new AudioRecorderWidgetBinding((ConstraintLayout) rootView, activityMainPlay,
          activityMainRecord, activityMainStop, cardViewRoot, binding_labelLayout,
          recordingAnimation, stopPlaying);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
