/*
 * Builds the two navigation requests that leave the forms screen: one toward data collection,
 * carrying a form, an optional survey response and an optional parent form ID, and one toward the
 * collected-data view, carrying a form and a response-state string. The constructors are private,
 * so callers can only get either action through the static factory methods. Each action keeps its
 * values in a private key-to-value map and lets callers replace them through chained setters. When
 * the Navigation library navigates with an action, it reads getActionId to choose the route and
 * getArguments to turn that map into the Bundle the destination receives.
 */
package com.wellalor.emisgh.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.wellalor.emisgh.R;
import com.wellalor.emisgh.domain.SurveyResponse;
import com.wellalor.emisgh.model.Forms;

import java.io.Serializable;
import java.util.HashMap;

public class FormsFragmentDirections {
  /**
   * Private, so the outer class only groups the static factories and the nested action types and
   * is never instantiated.
   */
  private FormsFragmentDirections() {
  }

  /**
   * Passes its three values straight to the private constructor. A null form throws
   * IllegalArgumentException, while a null surveyResponse or parentFormId is accepted and stored.
   */
  public static ActionFormsFragmentToDataCollectionFragment actionFormsFragmentToDataCollectionFragment(
      Forms form, SurveyResponse surveyResponse, String parentFormId) {
    return new ActionFormsFragmentToDataCollectionFragment(form, surveyResponse, parentFormId);
  }

  /**
   * Both arguments are required here: a null form or a null surveyResponseState makes the
   * constructor throw IllegalArgumentException before any action is returned.
   */
  public static ActionFormsFragmentToCollectedDataFragment actionFormsFragmentToCollectedDataFragment(
      Forms form, String surveyResponseState) {
    return new ActionFormsFragmentToCollectedDataFragment(form, surveyResponseState);
  }

  public static class ActionFormsFragmentToDataCollectionFragment implements NavDirections {
    /**
     * The keys are also the Bundle keys written by getArguments and the names each getter reads.
     * The raw map holds every value as Object, so each getter casts it back to its declared type.
     */
    private final HashMap arguments = new HashMap();

    private ActionFormsFragmentToDataCollectionFragment(Forms form, SurveyResponse surveyResponse,
        String parentFormId) {
      if (form == null) {
        throw new IllegalArgumentException("Argument \"form\" is marked as non-null but was passed a null value.");
      }
      // All three keys are put even when the value is null, so getArguments always writes
      // surveyResponse and parentFormId, possibly as null entries, rather than leaving them out.
      this.arguments.put("form", form);
      this.arguments.put("surveyResponse", surveyResponse);
      this.arguments.put("parentFormId", parentFormId);
    }

    /**
     * Applies the same null check as the constructor, so form stays present and non-null for the
     * whole life of the action.
     */
    public ActionFormsFragmentToDataCollectionFragment setForm(Forms form) {
      if (form == null) {
        throw new IllegalArgumentException("Argument \"form\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("form", form);
      return this;
    }

    public ActionFormsFragmentToDataCollectionFragment setSurveyResponse(SurveyResponse surveyResponse) {
      this.arguments.put("surveyResponse", surveyResponse);
      return this;
    }

    public ActionFormsFragmentToDataCollectionFragment setParentFormId(String parentFormId) {
      this.arguments.put("parentFormId", parentFormId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Each key is copied only if the map contains it. The constructor puts all three keys and no
      // setter removes one, so every call writes three entries.
      Bundle __outBundle = new Bundle();
      if (this.arguments.containsKey("form")) {
        Forms form = (Forms) this.arguments.get("form");
        // The storage method is chosen from the declared class, not the runtime value:
        // putParcelable if Forms implements Parcelable, otherwise putSerializable if it implements
        // Serializable. A type that implements neither throws UnsupportedOperationException only
        // when navigation asks for the arguments, not when the action is built.
        if (Parcelable.class.isAssignableFrom(Forms.class) || form == null) {
          __outBundle.putParcelable("form", (Parcelable) Parcelable.class.cast(form));
        } else if (Serializable.class.isAssignableFrom(Forms.class)) {
          __outBundle.putSerializable("form", (Serializable) Serializable.class.cast(form));
        } else {
          throw new UnsupportedOperationException(Forms.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (this.arguments.containsKey("surveyResponse")) {
        SurveyResponse surveyResponse = (SurveyResponse) this.arguments.get("surveyResponse");
        // Unlike form, surveyResponse may be null here. In that case the second condition sends it
        // to putParcelable, because casting null to either interface succeeds, and the Bundle ends
        // up with the key mapped to null.
        if (Parcelable.class.isAssignableFrom(SurveyResponse.class) || surveyResponse == null) {
          __outBundle.putParcelable("surveyResponse", (Parcelable) Parcelable.class.cast(surveyResponse));
        } else if (Serializable.class.isAssignableFrom(SurveyResponse.class)) {
          __outBundle.putSerializable("surveyResponse", (Serializable) Serializable.class.cast(surveyResponse));
        } else {
          throw new UnsupportedOperationException(SurveyResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (this.arguments.containsKey("parentFormId")) {
        // A null parentFormId is written as a null string entry under its key rather than being
        // left out of the Bundle.
        __outBundle.putString("parentFormId", (String) this.arguments.get("parentFormId"));
      }
      return __outBundle;
    }

    public Forms getForm() {
      return (Forms) this.arguments.get("form");
    }

    public SurveyResponse getSurveyResponse() {
      return (SurveyResponse) this.arguments.get("surveyResponse");
    }

    public String getParentFormId() {
      return (String) this.arguments.get("parentFormId");
    }

    @Override
    public int getActionId() {
      // The Navigation library resolves this action resource ID in the graph to find the
      // destination. It is also the last field checked by equals and folded into hashCode.
      return R.id.action_formsFragment_to_dataCollectionFragment;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFormsFragmentToDataCollectionFragment that = (ActionFormsFragmentToDataCollectionFragment) object;
      // Key presence is compared before the values, so an absent key and a key mapped to null are
      // never treated as equal.
      if (this.arguments.containsKey("form") != that.arguments.containsKey("form")) {
        return false;
      }
      if (getForm() != null ? !getForm().equals(that.getForm()) : that.getForm() != null) {
        return false;
      }
      if (this.arguments.containsKey("surveyResponse") != that.arguments.containsKey("surveyResponse")) {
        return false;
      }
      if (getSurveyResponse() != null ? !getSurveyResponse().equals(that.getSurveyResponse()) : that.getSurveyResponse() != null) {
        return false;
      }
      if (this.arguments.containsKey("parentFormId") != that.arguments.containsKey("parentFormId")) {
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
      // Fields are folded in the same order equals compares them, using a multiplier of 31 with
      // null counted as 0. Actions that are equal therefore hash the same, and the action ID is
      // added last.
      result = 31 * result + (getForm() != null ? getForm().hashCode() : 0);
      result = 31 * result + (getSurveyResponse() != null ? getSurveyResponse().hashCode() : 0);
      result = 31 * result + (getParentFormId() != null ? getParentFormId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionFormsFragmentToDataCollectionFragment(actionId=" + getActionId() + "){form=" + getForm() + ", surveyResponse=" + getSurveyResponse() + ", parentFormId=" + getParentFormId() + "}";
    }
  }

  public static class ActionFormsFragmentToCollectedDataFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Form is checked and stored before surveyResponseState is checked, so a call with both values
     * null reports the form error.
     */
    private ActionFormsFragmentToCollectedDataFragment(Forms form, String surveyResponseState) {
      if (form == null) {
        throw new IllegalArgumentException("Argument \"form\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("form", form);
      if (surveyResponseState == null) {
        throw new IllegalArgumentException("Argument \"surveyResponseState\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("surveyResponseState", surveyResponseState);
    }

    public ActionFormsFragmentToCollectedDataFragment setForm(Forms form) {
      if (form == null) {
        throw new IllegalArgumentException("Argument \"form\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("form", form);
      return this;
    }

    /**
     * Rejects null, so the destination always gets a non-null surveyResponseState string.
     */
    public ActionFormsFragmentToCollectedDataFragment setSurveyResponseState(String surveyResponseState) {
      if (surveyResponseState == null) {
        throw new IllegalArgumentException("Argument \"surveyResponseState\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("surveyResponseState", surveyResponseState);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (this.arguments.containsKey("form")) {
        Forms form = (Forms) this.arguments.get("form");
        // Uses the same storage choice as the data-collection action: Parcelable by declared type,
        // otherwise Serializable, otherwise UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(Forms.class) || form == null) {
          __outBundle.putParcelable("form", (Parcelable) Parcelable.class.cast(form));
        } else if (Serializable.class.isAssignableFrom(Forms.class)) {
          __outBundle.putSerializable("form", (Serializable) Serializable.class.cast(form));
        } else {
          throw new UnsupportedOperationException(Forms.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (this.arguments.containsKey("surveyResponseState")) {
        // Strings need no type check and go straight into the Bundle through putString.
        __outBundle.putString("surveyResponseState", (String) this.arguments.get("surveyResponseState"));
      }
      return __outBundle;
    }

    public Forms getForm() {
      return (Forms) this.arguments.get("form");
    }

    public String getSurveyResponseState() {
      return (String) this.arguments.get("surveyResponseState");
    }

    @Override
    public int getActionId() {
      return R.id.action_formsFragment_to_collectedDataFragment;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFormsFragmentToCollectedDataFragment that = (ActionFormsFragmentToCollectedDataFragment) object;
      // Compares key presence, then value with null matching only null, for both fields, and
      // finally the action IDs.
      if (this.arguments.containsKey("form") != that.arguments.containsKey("form")) {
        return false;
      }
      if (getForm() != null ? !getForm().equals(that.getForm()) : that.getForm() != null) {
        return false;
      }
      if (this.arguments.containsKey("surveyResponseState") != that.arguments.containsKey("surveyResponseState")) {
        return false;
      }
      if (getSurveyResponseState() != null ? !getSurveyResponseState().equals(that.getSurveyResponseState()) : that.getSurveyResponseState() != null) {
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
      // Accumulates in the order equals compares, starting from 1 with a multiplier of 31, so
      // equal actions produce equal hashes.
      result = 31 * result + (getForm() != null ? getForm().hashCode() : 0);
      result = 31 * result + (getSurveyResponseState() != null ? getSurveyResponseState().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionFormsFragmentToCollectedDataFragment(actionId=" + getActionId() + "){form=" + getForm() + ", surveyResponseState=" + getSurveyResponseState() + "}";
    }
  }
}
