/*
 * Builds the navigation actions that leave the status board screen. One goes to the survey screen
 * carrying a form and three strings, one goes to the login screen carrying a signup flag, and one
 * goes to the school screen carrying nothing. Each action with arguments keeps them in a private
 * map keyed by argument name, and getArguments copies that map into a Bundle under the same keys,
 * so the receiving screen must read exactly those keys. The private constructor leaves the static
 * factory methods as the only way to obtain these actions.
 */
package com.wellalor.emisgh.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.wellalor.emisgh.R;
import com.wellalor.emisgh.model.Forms;

import java.io.Serializable;
import java.util.HashMap;

public class StatusBoardFragmentDirections {
  private StatusBoardFragmentDirections() {
  }

  /**
   * Only form is checked for null. The three strings may be null and are still stored, so
   * getArguments later writes them as null strings under their keys.
   */
  public static ActionStatusBoardFragmentToSurveyFragment actionStatusBoardFragmentToSurveyFragment(
      @NonNull Forms form, String parentFormId, String tag, String formResponseId) {
    return new ActionStatusBoardFragmentToSurveyFragment(form, parentFormId, tag, formResponseId);
  }

  /**
   * The flag is stored boxed in the map and unboxed again by getSignup and getArguments.
   */
  public static ActionStatusBoardFragmentToLoginFragment actionStatusBoardFragmentToLoginFragment(
      boolean signup) {
    return new ActionStatusBoardFragmentToLoginFragment(signup);
  }

  /**
   * No arguments travel on this route, so a plain action carrying only the route id is enough.
   */
  public static NavDirections actionStatusBoardFragmentToSchoolFragment() {
    return new ActionOnlyNavDirections(R.id.action_statusBoardFragment_to_schoolFragment);
  }

  public static class ActionStatusBoardFragmentToSurveyFragment implements NavDirections {
    /**
     * Raw map from argument name to value; getters cast on read, so each key must only ever hold
     * the type its getter casts to.
     */
    private final HashMap arguments = new HashMap();

    private ActionStatusBoardFragmentToSurveyFragment(@NonNull Forms form, String parentFormId,
        String tag, String formResponseId) {
      // Rejects a null form when the action is built, since getForm promises a non-null value to
      // callers.
      if (form == null) {
        throw new IllegalArgumentException("Argument \"form\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("form", form);
      this.arguments.put("parentFormId", parentFormId);
      this.arguments.put("tag", tag);
      this.arguments.put("formResponseId", formResponseId);
    }

    /**
     * Each setter returns this, so calls can be chained, e.g.
     * actionStatusBoardFragmentToSurveyFragment(f, "p", "t", null).setTag("u") ends with tag "u".
     */
    public ActionStatusBoardFragmentToSurveyFragment setForm(@NonNull Forms form) {
      if (form == null) {
        throw new IllegalArgumentException("Argument \"form\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("form", form);
      return this;
    }

    public ActionStatusBoardFragmentToSurveyFragment setParentFormId(String parentFormId) {
      this.arguments.put("parentFormId", parentFormId);
      return this;
    }

    public ActionStatusBoardFragmentToSurveyFragment setTag(String tag) {
      this.arguments.put("tag", tag);
      return this;
    }

    public ActionStatusBoardFragmentToSurveyFragment setFormResponseId(String formResponseId) {
      this.arguments.put("formResponseId", formResponseId);
      return this;
    }

    /**
     * Only keys present in the map reach the Bundle; the constructor stores all four, so all four
     * are always written, nulls included.
     */
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("form")) {
        Forms form = (Forms) arguments.get("form");
        // A null form takes the Parcelable branch because casting null succeeds for any type.
        // Otherwise Forms must implement Parcelable or Serializable, or this throws
        // UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(Forms.class) || form == null) {
          __outBundle.putParcelable("form", (Parcelable) Parcelable.class.cast(form));
        } else if (Serializable.class.isAssignableFrom(Forms.class)) {
          __outBundle.putSerializable("form", (Serializable) Serializable.class.cast(form));
        } else {
          throw new UnsupportedOperationException(Forms.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("parentFormId")) {
        __outBundle.putString("parentFormId", (String) arguments.get("parentFormId"));
      }
      if (arguments.containsKey("tag")) {
        __outBundle.putString("tag", (String) arguments.get("tag"));
      }
      if (arguments.containsKey("formResponseId")) {
        __outBundle.putString("formResponseId", (String) arguments.get("formResponseId"));
      }
      return __outBundle;
    }

    @NonNull
    public Forms getForm() {
      return (Forms) arguments.get("form");
    }

    public String getParentFormId() {
      return (String) arguments.get("parentFormId");
    }

    public String getTag() {
      return (String) arguments.get("tag");
    }

    public String getFormResponseId() {
      return (String) arguments.get("formResponseId");
    }

    /**
     * Two actions match only if each key is present in both or neither, each value matches by
     * equals with null equal to null, and the action ids agree.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionStatusBoardFragmentToSurveyFragment that = (ActionStatusBoardFragmentToSurveyFragment) object;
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

    /**
     * Folds the four values and the action id together with multiplier 31, counting null as 0, so
     * actions that are equal by equals give equal hashes.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getForm() != null ? getForm().hashCode() : 0);
      result = 31 * result + (getParentFormId() != null ? getParentFormId().hashCode() : 0);
      result = 31 * result + (getTag() != null ? getTag().hashCode() : 0);
      result = 31 * result + (getFormResponseId() != null ? getFormResponseId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionStatusBoardFragmentToSurveyFragment(actionId=" + getActionId() + "){"
          + "form=" + getForm()
          + ", parentFormId=" + getParentFormId()
          + ", tag=" + getTag()
          + ", formResponseId=" + getFormResponseId()
          + "}";
    }

    /**
     * The id is the same whatever the argument values, so it names the route and not its payload.
     */
    @Override
    public int getActionId() {
      return R.id.action_statusBoardFragment_to_surveyFragment;
    }
  }

  public static class ActionStatusBoardFragmentToLoginFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Storing signup here means the key is present in every instance of this action.
     */
    private ActionStatusBoardFragmentToLoginFragment(boolean signup) {
      this.arguments.put("signup", signup);
    }

    public ActionStatusBoardFragmentToLoginFragment setSignup(boolean signup) {
      this.arguments.put("signup", signup);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // Because the constructor always stores signup, this branch is always taken and the unboxing
      // below never meets a missing value.
      if (arguments.containsKey("signup")) {
        boolean signup = (boolean) arguments.get("signup");
        __outBundle.putBoolean("signup", signup);
      }
      return __outBundle;
    }

    public boolean getSignup() {
      return (boolean) arguments.get("signup");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionStatusBoardFragmentToLoginFragment that = (ActionStatusBoardFragmentToLoginFragment) object;
      // Presence is compared first; with both present, the flags and then the route ids must
      // match.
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
      // For signup true: 31 * 1 + 1 = 32, then the next step gives 31 * 32 + action id = 992 +
      // action id.
      result = 31 * result + (getSignup() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionStatusBoardFragmentToLoginFragment(actionId=" + getActionId() + "){"
          + "signup=" + getSignup()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_statusBoardFragment_to_loginFragment;
    }
  }
}
