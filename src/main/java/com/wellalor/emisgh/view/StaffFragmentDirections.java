/*
 * Supplies the navigation actions that leave the staff screen: one to a survey screen carrying a
 * form and three optional strings, one to settings with no arguments, and one to login carrying a
 * boolean signup flag. Actions with arguments keep their values in a per-instance map keyed by
 * Bundle names. Chainable setters overwrite that map, and getArguments turns it into the Bundle
 * delivered along with getActionId. The form must be non-null while the three strings may be null.
 * A Forms value is written as a Parcelable or a Serializable depending on which interface the
 * Forms class implements.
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

public class StaffFragmentDirections {
  private StaffFragmentDirections() {
  }

  @NonNull
  public static ActionStaffFragmentToSurveyFragment actionStaffFragmentToSurveyFragment(
      @NonNull Forms form, @Nullable String parentFormId, @Nullable String tag,
      @Nullable String formResponseId) {
    return new ActionStaffFragmentToSurveyFragment(form, parentFormId, tag, formResponseId);
  }

  @NonNull
  public static NavDirections actionStaffFragmentToSettingsFragment() {
    return new ActionOnlyNavDirections(R.id.action_staffFragment_to_settingsFragment);
  }

  @NonNull
  public static ActionStaffFragmentToLoginFragment actionStaffFragmentToLoginFragment(
      boolean signup) {
    return new ActionStaffFragmentToLoginFragment(signup);
  }

  public static class ActionStaffFragmentToSurveyFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Only form is checked. The three strings are stored even when null, so their keys are always
     * present and the receiver gets null entries rather than missing keys.
     */
    private ActionStaffFragmentToSurveyFragment(@NonNull Forms form, @Nullable String parentFormId,
        @Nullable String tag, @Nullable String formResponseId) {
      if (form == null) {
        throw new IllegalArgumentException("Argument \"form\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("form", form);
      this.arguments.put("parentFormId", parentFormId);
      this.arguments.put("tag", tag);
      this.arguments.put("formResponseId", formResponseId);
    }

    @NonNull
    public ActionStaffFragmentToSurveyFragment setForm(@NonNull Forms form) {
      if (form == null) {
        throw new IllegalArgumentException("Argument \"form\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("form", form);
      return this;
    }

    @NonNull
    public ActionStaffFragmentToSurveyFragment setParentFormId(@Nullable String parentFormId) {
      this.arguments.put("parentFormId", parentFormId);
      return this;
    }

    @NonNull
    public ActionStaffFragmentToSurveyFragment setTag(@Nullable String tag) {
      this.arguments.put("tag", tag);
      return this;
    }

    @NonNull
    public ActionStaffFragmentToSurveyFragment setFormResponseId(@Nullable String formResponseId) {
      this.arguments.put("formResponseId", formResponseId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("form")) {
        Forms form = (Forms) arguments.get("form");
        // The branch is chosen from the Forms class, not the instance. If Forms implements
        // Parcelable, putParcelable is used; otherwise, if it implements Serializable,
        // putSerializable is used.
        if (Parcelable.class.isAssignableFrom(Forms.class) || form == null) {
          __result.putParcelable("form", (Parcelable) Parcelable.class.cast(form));
        } else if (Serializable.class.isAssignableFrom(Forms.class)) {
          __result.putSerializable("form", (Serializable) Serializable.class.cast(form));
        } else {
          // This fails when getArguments runs, that is at navigation time, not when the action is
          // built.
          throw new UnsupportedOperationException(Forms.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // The constructor puts each of these keys, so each string reaches the Bundle even when its
      // value is null.
      if (arguments.containsKey("parentFormId")) {
        String parentFormId = (String) arguments.get("parentFormId");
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

    @Override
    public int getActionId() {
      return R.id.action_staffFragment_to_surveyFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Forms getForm() {
      // The result is non-null for any instance, because the constructor and setForm both reject
      // null.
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
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionStaffFragmentToSurveyFragment that = (ActionStaffFragmentToSurveyFragment) object;
      // Each field is compared first by key presence and then by null-aware equality. The form
      // uses Forms.equals, so whether two actions match on form depends on how Forms defines
      // equality.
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
      // Same order as equals: start at 1, and for each of form, parentFormId, tag and
      // formResponseId multiply by 31 and add its hash (0 when null). Then do the same with the
      // action id.
      result = 31 * result + (getForm() != null ? getForm().hashCode() : 0);
      result = 31 * result + (getParentFormId() != null ? getParentFormId().hashCode() : 0);
      result = 31 * result + (getTag() != null ? getTag().hashCode() : 0);
      result = 31 * result + (getFormResponseId() != null ? getFormResponseId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionStaffFragmentToSurveyFragment(actionId=" + getActionId() + "){"
          + "form=" + getForm()
          + ", parentFormId=" + getParentFormId()
          + ", tag=" + getTag()
          + ", formResponseId=" + getFormResponseId()
          + "}";
    }
  }

  /**
   * This has the same shape as the splash screen's login action but is a separate class with its
   * own action id, and equals compares getClass, so instances of the two never match.
   */
  public static class ActionStaffFragmentToLoginFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * The flag is stored boxed at construction and never removed, so getSignup and getArguments
     * always have a value to unbox.
     */
    private ActionStaffFragmentToLoginFragment(boolean signup) {
      this.arguments.put("signup", signup);
    }

    @NonNull
    public ActionStaffFragmentToLoginFragment setSignup(boolean signup) {
      this.arguments.put("signup", signup);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("signup")) {
        boolean signup = (boolean) arguments.get("signup");
        __result.putBoolean("signup", signup);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_staffFragment_to_loginFragment;
    }

    @SuppressWarnings("unchecked")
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
      ActionStaffFragmentToLoginFragment that = (ActionStaffFragmentToLoginFragment) object;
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
      // True adds 1 and false adds 0 here, before the action id is folded in with another multiply
      // by 31.
      result = 31 * result + (getSignup() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionStaffFragmentToLoginFragment(actionId=" + getActionId() + "){"
          + "signup=" + getSignup()
          + "}";
    }
  }
}
