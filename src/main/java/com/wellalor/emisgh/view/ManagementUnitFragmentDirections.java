/*
 * Builds the navigation actions that leave the management unit screen: one to the survey screen
 * carrying a form and three optional strings, one to the login screen carrying a signup flag, and
 * one to settings with no arguments. Each action that carries arguments keeps its values in a
 * private map keyed by argument name, lets callers replace them through chained setters, and turns
 * them into a Bundle in getArguments when navigation runs. The resource id from getActionId picks
 * the destination, and equals, hashCode and toString cover both the argument values and that id.
 */
package com.wellalor.emisgh.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.wellalor.emisgh.R;
import com.wellalor.emisgh.model.Forms;

import java.io.Serializable;
import java.util.HashMap;

public class ManagementUnitFragmentDirections {
  /**
   * Private so the class is used only through its static factory methods and is never instantiated
   * from outside.
   */
  private ManagementUnitFragmentDirections() {
  }

  /**
   * A null form fails at once with IllegalArgumentException from the constructor, while the three
   * strings may be null and are still stored under their keys.
   */
  public static ActionManagementUnitFragmentToSurveyFragment actionManagementUnitFragmentToSurveyFragment(
      @NonNull Forms form, @Nullable String parentFormId, @Nullable String tag,
      @Nullable String formResponseId) {
    return new ActionManagementUnitFragmentToSurveyFragment(form, parentFormId, tag, formResponseId);
  }

  public static ActionManagementUnitFragmentToLoginFragment actionManagementUnitFragmentToLoginFragment(
      boolean signup) {
    return new ActionManagementUnitFragmentToLoginFragment(signup);
  }

  /**
   * Settings takes no arguments, so a plain ActionOnlyNavDirections holding the action id is
   * enough, and its getArguments yields an empty Bundle.
   */
  public static NavDirections actionManagementUnitFragmentToSettingsFragment() {
    return new ActionOnlyNavDirections(R.id.action_managementUnitFragment_to_settingsFragment);
  }

  public static class ActionManagementUnitFragmentToSurveyFragment implements NavDirections {
    /**
     * Maps argument name to value; the constructor puts all four keys, so every containsKey check
     * below is true for these instances, and any value except form may be null.
     */
    private final HashMap arguments = new HashMap();

    private ActionManagementUnitFragmentToSurveyFragment(@NonNull Forms form,
        @Nullable String parentFormId, @Nullable String tag, @Nullable String formResponseId) {
      if (form == null) {
        throw new IllegalArgumentException("Argument \"form\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("form", form);
      this.arguments.put("parentFormId", parentFormId);
      this.arguments.put("tag", tag);
      this.arguments.put("formResponseId", formResponseId);
    }

    /**
     * Setters return this so calls can chain, as in setTag(t).setFormResponseId(id); form keeps
     * the constructor's null check so getForm stays non-null.
     */
    public ActionManagementUnitFragmentToSurveyFragment setForm(@NonNull Forms form) {
      if (form == null) {
        throw new IllegalArgumentException("Argument \"form\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("form", form);
      return this;
    }

    public ActionManagementUnitFragmentToSurveyFragment setParentFormId(@Nullable String parentFormId) {
      this.arguments.put("parentFormId", parentFormId);
      return this;
    }

    public ActionManagementUnitFragmentToSurveyFragment setTag(@Nullable String tag) {
      this.arguments.put("tag", tag);
      return this;
    }

    public ActionManagementUnitFragmentToSurveyFragment setFormResponseId(
        @Nullable String formResponseId) {
      this.arguments.put("formResponseId", formResponseId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("form")) {
        Forms form = (Forms) arguments.get("form");
        // The type test uses the declared class, so the same branch runs on every call: a
        // Parcelable Forms goes through putParcelable, otherwise a Serializable one through
        // putSerializable, and a type that is neither throws. A null value also takes the first
        // branch, because casting null succeeds.
        if (Parcelable.class.isAssignableFrom(Forms.class) || form == null) {
          __result.putParcelable("form", Parcelable.class.cast(form));
        } else if (Serializable.class.isAssignableFrom(Forms.class)) {
          __result.putSerializable("form", Serializable.class.cast(form));
        } else {
          throw new UnsupportedOperationException(Forms.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("parentFormId")) {
        String parentFormId = (String) arguments.get("parentFormId");
        // putString accepts null, so a null parentFormId still puts the key into the Bundle with a
        // null value; tag and formResponseId behave the same way.
        __result.putString("parentFormId", parentFormId);
      }
      if (arguments.containsKey("tag")) {
        String tag = (String) arguments.get("tag");
        __result.putString("tag", tag);
      }
      if (arguments.containsKey("formResponseId")) {
        String formResponseId = (String) arguments.get("formResponseId");
        __result.putString("formResponseId", formResponseId);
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
    public String getParentFormId() {
      return (String) arguments.get("parentFormId");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getTag() {
      return (String) arguments.get("tag");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getFormResponseId() {
      return (String) arguments.get("formResponseId");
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
      ActionManagementUnitFragmentToSurveyFragment that = (ActionManagementUnitFragmentToSurveyFragment) object;
      // Two directions are equal only if each key is present in both or in neither and the values
      // match, with two nulls counting as a match; the action id is compared last.
      if (arguments.containsKey("form") != that.arguments.containsKey("form")) {
        return false;
      }
      if (getForm() != null ? !getForm().equals(that.getForm()) : that.getForm() != null) {
        return false;
      }
      if (arguments.containsKey("parentFormId") != that.arguments.containsKey("parentFormId")) {
        return false;
      }
      if (getParentFormId() != null ? !getParentFormId().equals(that.getParentFormId()) : that.getParentFormId() != null) {
        return false;
      }
      if (arguments.containsKey("tag") != that.arguments.containsKey("tag")) {
        return false;
      }
      if (getTag() != null ? !getTag().equals(that.getTag()) : that.getTag() != null) {
        return false;
      }
      if (arguments.containsKey("formResponseId") != that.arguments.containsKey("formResponseId")) {
        return false;
      }
      if (getFormResponseId() != null ? !getFormResponseId().equals(that.getFormResponseId()) : that.getFormResponseId() != null) {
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
      // Hashes the four values and the action id with the 31 multiplier, counting null as 0; with
      // all three strings null and a form hash of h, the result is 31^4 * (31 + h) + actionId, and
      // int overflow wraps silently.
      result = 31 * result + (getForm() != null ? getForm().hashCode() : 0);
      result = 31 * result + (getParentFormId() != null ? getParentFormId().hashCode() : 0);
      result = 31 * result + (getTag() != null ? getTag().hashCode() : 0);
      result = 31 * result + (getFormResponseId() != null ? getFormResponseId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionManagementUnitFragmentToSurveyFragment(actionId=" + getActionId() + "){"
          + "form=" + getForm()
          + ", parentFormId=" + getParentFormId()
          + ", tag=" + getTag()
          + ", formResponseId=" + getFormResponseId()
          + "}";
    }

    @Override
    public int getActionId() {
      // This resource id is what the navigation controller uses to find the survey destination,
      // and it also takes part in equals, hashCode and toString.
      return R.id.action_managementUnitFragment_to_surveyFragment;
    }
  }

  public static class ActionManagementUnitFragmentToLoginFragment implements NavDirections {
    /**
     * Holds the signup flag boxed as a Boolean; both the constructor and setSignup put it, so the
     * key is always present.
     */
    private final HashMap arguments = new HashMap();

    private ActionManagementUnitFragmentToLoginFragment(boolean signup) {
      this.arguments.put("signup", signup);
    }

    public ActionManagementUnitFragmentToLoginFragment setSignup(boolean signup) {
      this.arguments.put("signup", signup);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("signup")) {
        // The cast unboxes the stored Boolean and never meets null, because the key is always set
        // from a primitive.
        boolean signup = (boolean) arguments.get("signup");
        __result.putBoolean("signup", signup);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public boolean getSignup() {
      // Unboxing here is free of null for the same reason as in getArguments.
      return (boolean) arguments.get("signup");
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
      ActionManagementUnitFragmentToLoginFragment that = (ActionManagementUnitFragmentToLoginFragment) object;
      if (arguments.containsKey("signup") != that.arguments.containsKey("signup")) {
        return false;
      }
      if (getSignup() != that.getSignup()) {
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
      // With signup true the hash is (31 + 1) * 31 + actionId = 992 + actionId; with false it is
      // 31 * 31 + actionId = 961 + actionId.
      result = 31 * result + (getSignup() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionManagementUnitFragmentToLoginFragment(actionId=" + getActionId() + "){"
          + "signup=" + getSignup()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_managementUnitFragment_to_loginFragment;
    }
  }
}
