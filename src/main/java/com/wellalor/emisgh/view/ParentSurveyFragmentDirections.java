/*
 * Builds the single navigation action from the parent survey screen to the data collection screen,
 * carrying a form, a survey response and an optional parent form id. The factory method passes
 * these to a private constructor that stores them in a map keyed by argument name, chained setters
 * replace them, and getArguments turns them into a Bundle when navigation runs. getActionId names
 * the destination and, together with the three values, takes part in equals, hashCode and
 * toString.
 */
package com.wellalor.emisgh.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.wellalor.emisgh.R;
import com.wellalor.emisgh.domain.SurveyResponse;
import com.wellalor.emisgh.model.Forms;

import java.io.Serializable;
import java.util.HashMap;

public class ParentSurveyFragmentDirections {
  /**
   * Private so the class is reached only through its static factory method.
   */
  private ParentSurveyFragmentDirections() {
  }

  /**
   * surveyResponse carries no nullness annotation and is not checked anywhere in this class, so
   * null is accepted and reaches the Bundle as a null value.
   */
  public static ActionParentSurveyFragmentToDataCollectionFragment actionParentSurveyFragmentToDataCollectionFragment(
      @NonNull Forms form, SurveyResponse surveyResponse, @Nullable String parentFormId) {
    return new ActionParentSurveyFragmentToDataCollectionFragment(form, surveyResponse, parentFormId);
  }

  public static class ActionParentSurveyFragmentToDataCollectionFragment implements NavDirections {
    /**
     * Maps argument name to value; the constructor puts all three keys, so the containsKey checks
     * in getArguments and equals always find them.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Only form is null-checked. parentFormId is stored without a check.
     */
    private ActionParentSurveyFragmentToDataCollectionFragment(@NonNull Forms form,
        SurveyResponse surveyResponse, @Nullable String parentFormId) {
      if (form == null) {
        throw new IllegalArgumentException("Argument \"form\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("form", form);
      this.arguments.put("surveyResponse", surveyResponse);
      this.arguments.put("parentFormId", parentFormId);
    }

    /**
     * Keeps the constructor's null check so getForm never returns null; the other two setters
     * store whatever they are given.
     */
    public ActionParentSurveyFragmentToDataCollectionFragment setForm(@NonNull Forms form) {
      if (form == null) {
        throw new IllegalArgumentException("Argument \"form\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("form", form);
      return this;
    }

    public ActionParentSurveyFragmentToDataCollectionFragment setSurveyResponse(
        SurveyResponse surveyResponse) {
      this.arguments.put("surveyResponse", surveyResponse);
      return this;
    }

    public ActionParentSurveyFragmentToDataCollectionFragment setParentFormId(
        @Nullable String parentFormId) {
      this.arguments.put("parentFormId", parentFormId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("form")) {
        Forms form = (Forms) arguments.get("form");
        // The branch follows the declared class: a Parcelable Forms uses putParcelable, a
        // Serializable one uses putSerializable, and any other type throws.
        if (Parcelable.class.isAssignableFrom(Forms.class) || form == null) {
          __result.putParcelable("form", Parcelable.class.cast(form));
        } else if (Serializable.class.isAssignableFrom(Forms.class)) {
          __result.putSerializable("form", Serializable.class.cast(form));
        } else {
          throw new UnsupportedOperationException(Forms.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("surveyResponse")) {
        SurveyResponse surveyResponse = (SurveyResponse) arguments.get("surveyResponse");
        // A null survey response takes the first branch whatever its class, because casting null
        // to Parcelable succeeds, so the Bundle gets the key with a null value.
        if (Parcelable.class.isAssignableFrom(SurveyResponse.class) || surveyResponse == null) {
          __result.putParcelable("surveyResponse", Parcelable.class.cast(surveyResponse));
        } else if (Serializable.class.isAssignableFrom(SurveyResponse.class)) {
          __result.putSerializable("surveyResponse", Serializable.class.cast(surveyResponse));
        } else {
          throw new UnsupportedOperationException(SurveyResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("parentFormId")) {
        String parentFormId = (String) arguments.get("parentFormId");
        // putString accepts null, so the key is present even when no parent form id was given.
        __result.putString("parentFormId", parentFormId);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Forms getForm() {
      return (Forms) arguments.get("form");
    }

    @SuppressWarnings("unchecked")
    public SurveyResponse getSurveyResponse() {
      return (SurveyResponse) arguments.get("surveyResponse");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getParentFormId() {
      return (String) arguments.get("parentFormId");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionParentSurveyFragmentToDataCollectionFragment that = (ActionParentSurveyFragmentToDataCollectionFragment) object;
      // Each value must be present in both or in neither and must be equal, with two nulls
      // matching, before the action ids are compared.
      if (arguments.containsKey("form") != that.arguments.containsKey("form")) {
        return false;
      }
      if (getForm() != null ? !getForm().equals(that.getForm()) : that.getForm() != null) {
        return false;
      }
      if (arguments.containsKey("surveyResponse") != that.arguments.containsKey("surveyResponse")) {
        return false;
      }
      if (getSurveyResponse() != null ? !getSurveyResponse().equals(that.getSurveyResponse()) : that.getSurveyResponse() != null) {
        return false;
      }
      if (arguments.containsKey("parentFormId") != that.arguments.containsKey("parentFormId")) {
        return false;
      }
      if (getParentFormId() != null ? !getParentFormId().equals(that.getParentFormId()) : that.getParentFormId() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // With h as the form hash and the other two values null, the result is 31^3 * (31 + h) +
      // actionId, and int overflow wraps.
      result = 31 * result + (getForm() != null ? getForm().hashCode() : 0);
      result = 31 * result + (getSurveyResponse() != null ? getSurveyResponse().hashCode() : 0);
      result = 31 * result + (getParentFormId() != null ? getParentFormId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionParentSurveyFragmentToDataCollectionFragment(actionId=" + getActionId() + "){"
          + "form=" + getForm()
          + ", surveyResponse=" + getSurveyResponse()
          + ", parentFormId=" + getParentFormId()
          + "}";
    }

    @Override
    public int getActionId() {
      // This resource id is what the navigation controller uses to find the data collection
      // destination.
      return R.id.action_parentSurveyFragment_to_dataCollectionFragment;
    }
  }
}
