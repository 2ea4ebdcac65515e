/*
 * Binds the parent survey layout, whose root is a ScrollView rather than a LinearLayout. The
 * inflate overloads build the view tree and pass it to bind. bind resolves four child ids in order
 * and creates the binding only when all of them are present.
 */
package com.wellalor.emisgh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wellalor.emisgh.R;

/**
 * Binding for R.layout.fragment_parent_survey; subformLayout receives one row per child response
 * and one add link per child form.
 */
public final class FragmentParentSurveyBinding implements ViewBinding {
  /**
   * Typed as ScrollView because bind casts to that class. A ScrollView takes a single direct
   * child, so added content belongs in an inner layout such as subformLayout, not in the root
   * itself.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView draft;

  @NonNull
  public final LinearLayout subformLayout;

  @NonNull
  public final TextView title;

  private FragmentParentSurveyBinding(@NonNull ScrollView rootView, @NonNull TextView description,
      @NonNull TextView draft, @NonNull LinearLayout subformLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.draft = draft;
    this.subformLayout = subformLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParentSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParentSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for reading layout attributes here; attachment follows separately. A
    // null parent with attachToParent set to true fails at addView.
    View root = inflater.inflate(R.layout.fragment_parent_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParentSurveyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups follow field order. A layout lacking both draft and title breaks out at draft, so
      // the message names draft.
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.draft;
      TextView draft = ViewBindings.findChildViewById(rootView, id);
      if (draft == null) {
        break missingId;
      }

      id = R.id.subform_layout;
      LinearLayout subformLayout = ViewBindings.findChildViewById(rootView, id);
      if (subformLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The ScrollView cast runs after all four lookups. A root of another class throws
      // ClassCastException even when every child id is present.
      return new FragmentParentSurveyBinding((ScrollView) rootView, description, draft,
          subformLayout, title);
    }
    // The message carries the resource name of the first missing id, not its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
