/*
 * Describes the two navigation moves out of the collected-data screen: one to a parent survey
 * screen and one to a data-collection screen. The static factory methods create an action object
 * that holds its arguments in a name-keyed map, and setters replace single values and return the
 * same object for chaining. getArguments turns the map into a Bundle, and getActionId names the
 * navigation action resource. equals, hashCode and toString combine the arguments with that id.
 * The parent-survey action rejects null for both of its arguments, while the data-collection
 * action requires only form.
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

/**
 * Holds only static factories, so the private constructor keeps it from being instantiated.
 */
public class CollectedDataFragmentDirections {
  private CollectedDataFragmentDirections() {
  }

  @NonNull
  public static ActionCollectedDataFragmentToParentSurveyFragment actionCollectedDataFragmentToParentSurveyFragment(
      @NonNull Forms parentForm, @NonNull SurveyResponse parentSurveyResponse) {
    return new ActionCollectedDataFragmentToParentSurveyFragment(parentForm, parentSurveyResponse);
  }

  /**
   * surveyResponse and parentFormId may be null; null values are still stored under their keys and
   * written to the Bundle.
   */
  @NonNull
  public static ActionCollectedDataFragmentToDataCollectionFragment actionCollectedDataFragmentToDataCollectionFragment(
      @NonNull Forms form, @Nullable SurveyResponse surveyResponse, @Nullable String parentFormId) {
    return new ActionCollectedDataFragmentToDataCollectionFragment(form, surveyResponse, parentFormId);
  }

  /**
   * Targets the parent survey screen with a Forms and a SurveyResponse, both checked for null by
   * the constructor and by every setter.
   */
  public static class ActionCollectedDataFragmentToParentSurveyFragment implements NavDirections {
    /**
     * Map from argument name to value; the getters cast on read, so stored types are checked only
     * then.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionCollectedDataFragmentToParentSurveyFragment(@NonNull Forms parentForm,
        @NonNull SurveyResponse parentSurveyResponse) {
      // Checks run in argument order, so a null parentForm throws before parentSurveyResponse is
      // looked at.
      if (parentForm == null) {
        throw new IllegalArgumentException("Argument \"parentForm\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("parentForm", parentForm);
      if (parentSurveyResponse == null) {
        throw new IllegalArgumentException("Argument \"parentSurveyResponse\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("parentSurveyResponse", parentSurveyResponse);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionCollectedDataFragmentToParentSurveyFragment setParentForm(@NonNull Forms parentForm) {
      if (parentForm == null) {
        throw new IllegalArgumentException("Argument \"parentForm\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("parentForm", parentForm);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionCollectedDataFragmentToParentSurveyFragment setParentSurveyResponse(
        @NonNull SurveyResponse parentSurveyResponse) {
      if (parentSurveyResponse == null) {
        throw new IllegalArgumentException("Argument \"parentSurveyResponse\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("parentSurveyResponse", parentSurveyResponse);
      return this;
    }

    /**
     * Builds a new Bundle on every call, so adding or removing its entries does not alter this
     * action's map.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("parentForm")) {
        Forms parentForm = (Forms) arguments.get("parentForm");
        // Forms is written as Parcelable when its class implements Parcelable, and otherwise as
        // Serializable; a null value takes the Parcelable branch because casting null succeeds.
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
        // SurveyResponse gets the same choice, decided by its class and not by the stored
        // instance.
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

    @SuppressWarnings("unchecked")
    @NonNull
    public Forms getParentForm() {
      // The non-null promise holds because the constructor and the setter both reject null for
      // this key.
      return (Forms) arguments.get("parentForm");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SurveyResponse getParentSurveyResponse() {
      return (SurveyResponse) arguments.get("parentSurveyResponse");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionCollectedDataFragmentToParentSurveyFragment that = (ActionCollectedDataFragmentToParentSurveyFragment) object;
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
      // The action id is compared too, so two objects are equal only when they share the
      // navigation action as well as the arguments.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Combines both values and the action id with a multiplier of 31: with both values null the
      // result is 31 * (31 * (31 * 1)) + id, that is 29791 + id.
      int result = 1;
      result = 31 * result + (getParentForm() != null ? getParentForm().hashCode() : 0);
      result = 31 * result + (getParentSurveyResponse() != null ? getParentSurveyResponse().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCollectedDataFragmentToParentSurveyFragment(actionId=" + getActionId() + "){"
          + "parentForm=" + getParentForm()
          + ", parentSurveyResponse=" + getParentSurveyResponse()
          + "}";
    }

    @Override
    public int getActionId() {
      // Refers to the action resource declared in the navigation graph; the navigation framework
      // uses it to choose the destination.
      return R.id.action_collectedDataFragment_to_parentSurveyFragment;
    }
  }

  /**
   * Targets the data-collection screen; only form must be non-null, while surveyResponse and
   * parentFormId accept null.
   */
  public static class ActionCollectedDataFragmentToDataCollectionFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionCollectedDataFragmentToDataCollectionFragment(@NonNull Forms form,
        @Nullable SurveyResponse surveyResponse, @Nullable String parentFormId) {
      if (form == null) {
        throw new IllegalArgumentException("Argument \"form\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("form", form);
      // The nullable arguments are stored even when null, so their keys are always present and
      // getArguments always writes them.
      this.arguments.put("surveyResponse", surveyResponse);
      this.arguments.put("parentFormId", parentFormId);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionCollectedDataFragmentToDataCollectionFragment setForm(@NonNull Forms form) {
      if (form == null) {
        throw new IllegalArgumentException("Argument \"form\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("form", form);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionCollectedDataFragmentToDataCollectionFragment setSurveyResponse(
        @Nullable SurveyResponse surveyResponse) {
      // No null check here: passing null clears the value but keeps the key.
      this.arguments.put("surveyResponse", surveyResponse);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionCollectedDataFragmentToDataCollectionFragment setParentFormId(
        @Nullable String parentFormId) {
      this.arguments.put("parentFormId", parentFormId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Forms is written by the same class-based choice as in the parent-survey action.
      if (arguments.containsKey("form")) {
        Forms form = (Forms) arguments.get("form");
        if (Parcelable.class.isAssignableFrom(Forms.class) || form == null) {
          __result.putParcelable("form", (Parcelable) Parcelable.class.cast(form));
        } else if (Serializable.class.isAssignableFrom(Forms.class)) {
          __result.putSerializable("form", (Serializable) Serializable.class.cast(form));
        } else {
          throw new UnsupportedOperationException(Forms.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("surveyResponse")) {
        SurveyResponse surveyResponse = (SurveyResponse) arguments.get("surveyResponse");
        // A null surveyResponse reaches putParcelable as null, so the Bundle holds the key with a
        // null value rather than leaving it out.
        if (Parcelable.class.isAssignableFrom(SurveyResponse.class) || surveyResponse == null) {
          __result.putParcelable("surveyResponse", (Parcelable) Parcelable.class.cast(surveyResponse));
        } else if (Serializable.class.isAssignableFrom(SurveyResponse.class)) {
          __result.putSerializable("surveyResponse", (Serializable) Serializable.class.cast(surveyResponse));
        } else {
          throw new UnsupportedOperationException(SurveyResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("parentFormId")) {
        String parentFormId = (String) arguments.get("parentFormId");
        // putString accepts null, so a missing parent form id is passed on as a present key
        // holding null.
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
    @Nullable
    public SurveyResponse getSurveyResponse() {
      // Returns null when null was given to the factory method or to setSurveyResponse.
      return (SurveyResponse) arguments.get("surveyResponse");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getParentFormId() {
      return (String) arguments.get("parentFormId");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionCollectedDataFragmentToDataCollectionFragment that = (ActionCollectedDataFragmentToDataCollectionFragment) object;
      if (arguments.containsKey("form") != that.arguments.containsKey("form")) {
        return false;
      }
      // Relies on how Forms defines equals, so two distinct Forms objects match only if that
      // method says so.
      if (getForm() != null ? !getForm().equals(that.getForm()) : that.getForm() != null) {
        return false;
      }
      // The constructor stores all three keys, so these presence checks always agree and the value
      // comparisons decide the result.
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
      // With all three values null the result is 31 * 29791 + id, that is 923521 + id.
      result = 31 * result + (getForm() != null ? getForm().hashCode() : 0);
      result = 31 * result + (getSurveyResponse() != null ? getSurveyResponse().hashCode() : 0);
      result = 31 * result + (getParentFormId() != null ? getParentFormId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCollectedDataFragmentToDataCollectionFragment(actionId=" + getActionId() + "){"
          + "form=" + getForm()
          + ", surveyResponse=" + getSurveyResponse()
          + ", parentFormId=" + getParentFormId()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_collectedDataFragment_to_dataCollectionFragment;
    }
  }
}
