/*
 * Provides the two navigation actions out of the data collection screen. The action to the forms
 * screen carries no arguments, so it is a plain ActionOnlyNavDirections holding its resource id.
 * The action to the parent survey screen must carry a non-null Forms as "parentForm" and a
 * non-null SurveyResponse as "parentSurveyResponse". Its class stores them in a map, and
 * getArguments packs them into a new Bundle, choosing Parcelable or Serializable storage by a
 * runtime type check.
 */
package com.wellalor.emisgh.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.wellalor.emisgh.R;
import com.wellalor.emisgh.domain.SurveyResponse;
import com.wellalor.emisgh.model.Forms;

import java.io.Serializable;
import java.util.HashMap;

public class DataCollectionFragmentDirections {
  private DataCollectionFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionDataCollectionFragmentToFormsFragment() {
    // Each call returns a new object that carries only the action id and an empty argument bundle.
    return new ActionOnlyNavDirections(R.id.action_dataCollectionFragment_to_formsFragment);
  }

  @NonNull
  public static ActionDataCollectionFragmentToParentSurveyFragment actionDataCollectionFragmentToParentSurveyFragment(
      @NonNull Forms parentForm, @NonNull SurveyResponse parentSurveyResponse) {
    // The constructor checks both values and throws IllegalArgumentException naming the first one
    // that is null.
    return new ActionDataCollectionFragmentToParentSurveyFragment(parentForm, parentSurveyResponse);
  }

  public static class ActionDataCollectionFragmentToParentSurveyFragment implements NavDirections {
    /**
     * Both keys always hold non-null values, because the constructor and both setters refuse null.
     */
    private final HashMap arguments = new HashMap();

    private ActionDataCollectionFragmentToParentSurveyFragment(@NonNull Forms parentForm,
        @NonNull SurveyResponse parentSurveyResponse) {
      // parentForm is checked and stored before parentSurveyResponse is checked, so when both are
      // null the message names parentForm.
      if (parentForm == null) {
        throw new IllegalArgumentException("Argument \"parentForm\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("parentForm", parentForm);
      if (parentSurveyResponse == null) {
        throw new IllegalArgumentException("Argument \"parentSurveyResponse\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("parentSurveyResponse", parentSurveyResponse);
    }

    /**
     * Changes this action in place and returns it, so calls can chain before the action is passed
     * to navigation.
     */
    @NonNull
    public ActionDataCollectionFragmentToParentSurveyFragment setParentForm(
        @NonNull Forms parentForm) {
      if (parentForm == null) {
        throw new IllegalArgumentException("Argument \"parentForm\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("parentForm", parentForm);
      return this;
    }

    @NonNull
    public ActionDataCollectionFragmentToParentSurveyFragment setParentSurveyResponse(
        @NonNull SurveyResponse parentSurveyResponse) {
      if (parentSurveyResponse == null) {
        throw new IllegalArgumentException("Argument \"parentSurveyResponse\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("parentSurveyResponse", parentSurveyResponse);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("parentForm")) {
        Forms parentForm = (Forms) arguments.get("parentForm");
        // Both values are non-null here, so the null test never picks putParcelable; a Parcelable
        // Forms is stored as Parcelable, otherwise Serializable is used, and a type implementing
        // neither throws UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(Forms.class) || parentForm == null) {
          __result.putParcelable("parentForm", (Parcelable) Parcelable.class.cast(parentForm));
        } else if (Serializable.class.isAssignableFrom(Forms.class)) {
          __result.putSerializable("parentForm", (Serializable) Serializable.class.cast(parentForm));
        } else {
          throw new UnsupportedOperationException(Forms.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("parentSurveyResponse")) {
        SurveyResponse parentSurveyResponse = (SurveyResponse) arguments.get("parentSurveyResponse");
        // The same rule applies to the survey response.
        if (Parcelable.class.isAssignableFrom(SurveyResponse.class) || parentSurveyResponse == null) {
          __result.putParcelable("parentSurveyResponse", (Parcelable) Parcelable.class.cast(parentSurveyResponse));
        } else if (Serializable.class.isAssignableFrom(SurveyResponse.class)) {
          __result.putSerializable("parentSurveyResponse", (Serializable) Serializable.class.cast(parentSurveyResponse));
        } else {
          throw new UnsupportedOperationException(SurveyResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_dataCollectionFragment_to_parentSurveyFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Forms getParentForm() {
      return (Forms) arguments.get("parentForm");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SurveyResponse getParentSurveyResponse() {
      return (SurveyResponse) arguments.get("parentSurveyResponse");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionDataCollectionFragmentToParentSurveyFragment that = (ActionDataCollectionFragmentToParentSurveyFragment) object;
      if (arguments.containsKey("parentForm") != that.arguments.containsKey("parentForm")) {
        return false;
      }
      if (getParentForm() != null ? !getParentForm().equals(that.getParentForm()) : that.getParentForm() != null) {
        return false;
      }
      if (arguments.containsKey("parentSurveyResponse") != that.arguments.containsKey("parentSurveyResponse")) {
        return false;
      }
      if (getParentSurveyResponse() != null ? !getParentSurveyResponse().equals(that.getParentSurveyResponse()) : that.getParentSurveyResponse() != null) {
        return false;
      }
      // Every instance of this class returns the same action id, so this test never returns false
      // on its own.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getParentForm() != null ? getParentForm().hashCode() : 0);
      result = 31 * result + (getParentSurveyResponse() != null ? getParentSurveyResponse().hashCode() : 0);
      // Example: with a and b as the two values' hashes, the result is 31 * (31 * (31 + a) + b) +
      // the action id, wrapping on int overflow.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionDataCollectionFragmentToParentSurveyFragment(actionId=" + getActionId() + "){"
          + "parentForm=" + getParentForm()
          + ", parentSurveyResponse=" + getParentSurveyResponse()
          + "}";
    }
  }
}
