/*
 * Builds the navigation requests that leave the teacher screen: a survey route carrying a form and
 * three optional string identifiers, a login route carrying a signup flag, and a settings route
 * with no arguments. The argument-carrying routes keep their values in a private map. On each
 * getArguments call they copy those values into a new Bundle, and they compare and hash by those
 * values plus the action id. Only form must be non-null, while the three strings may be null and
 * are still written to the Bundle under their keys.
 */
package com.wellalor.emisgh.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.wellalor.emisgh.R;
import com.wellalor.emisgh.model.Forms;

import java.io.Serializable;
import java.util.HashMap;

public class TeacherFragmentDirections {
  private TeacherFragmentDirections() {
  }

  /**
   * Only form is checked. parentFormId, tag and formResponseId pass through unchanged, null
   * included.
   */
  public static ActionTeacherFragmentToSurveyFragment actionTeacherFragmentToSurveyFragment(Forms form, String parentFormId,
      String tag, String formResponseId) {
    return new ActionTeacherFragmentToSurveyFragment(form, parentFormId, tag, formResponseId);
  }

  public static ActionTeacherFragmentToLoginFragment actionTeacherFragmentToLoginFragment(boolean signup) {
    return new ActionTeacherFragmentToLoginFragment(signup);
  }

  public static NavDirections actionTeacherFragmentToSettingsFragment() {
    return new ActionOnlyNavDirections(R.id.action_teacherFragment_to_settingsFragment);
  }

  public static class ActionTeacherFragmentToSurveyFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionTeacherFragmentToSurveyFragment(Forms form, String parentFormId, String tag,
        String formResponseId) {
      // The form check runs before anything is stored, so a null form throws and no partly filled
      // object escapes.
      if (form == null) {
        throw new IllegalArgumentException("Argument \"form\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("form", form);
      // The strings are stored even when null, so containsKey stays true and getArguments writes a
      // null string under each key instead of leaving the key out.
      this.arguments.put("parentFormId", parentFormId);
      this.arguments.put("tag", tag);
      this.arguments.put("formResponseId", formResponseId);
    }

    public ActionTeacherFragmentToSurveyFragment setForm(Forms form) {
      if (form == null) {
        throw new IllegalArgumentException("Argument \"form\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("form", form);
      return this;
    }

    /**
     * Unlike setForm, these string setters accept null, which replaces the stored value while
     * keeping the key present.
     */
    public ActionTeacherFragmentToSurveyFragment setParentFormId(String parentFormId) {
      this.arguments.put("parentFormId", parentFormId);
      return this;
    }

    public ActionTeacherFragmentToSurveyFragment setTag(String tag) {
      this.arguments.put("tag", tag);
      return this;
    }

    public ActionTeacherFragmentToSurveyFragment setFormResponseId(String formResponseId) {
      this.arguments.put("formResponseId", formResponseId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("form")) {
        Forms form = (Forms) arguments.get("form");
        // The Bundle method is chosen from the static type Forms. If Forms is neither Parcelable
        // nor Serializable, every getArguments call throws UnsupportedOperationException. The null
        // test never decides the branch here, since the constructor and setForm reject null.
        if (Parcelable.class.isAssignableFrom(Forms.class) || form == null) {
          __result.putParcelable("form", (Parcelable) Parcelable.class.cast(form));
        } else if (Serializable.class.isAssignableFrom(Forms.class)) {
          __result.putSerializable("form", (Serializable) Serializable.class.cast(form));
        } else {
          throw new UnsupportedOperationException(Forms.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // The constructor puts all three string keys into the map, so each one always reaches the
      // Bundle. A destination reading them sees null rather than a missing entry when no id was
      // given.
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

    @SuppressWarnings({"unchecked","Cast"})
    public Forms getForm() {
      return (Forms) arguments.get("form");
    }

    @SuppressWarnings({"unchecked","Cast"})
    public String getParentFormId() {
      return (String) arguments.get("parentFormId");
    }

    @SuppressWarnings({"unchecked","Cast"})
    public String getTag() {
      return (String) arguments.get("tag");
    }

    @SuppressWarnings({"unchecked","Cast"})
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
      ActionTeacherFragmentToSurveyFragment that = (ActionTeacherFragmentToSurveyFragment) object;
      // The constructor fills every key, so presence always matches between two instances and the
      // value comparisons decide. Two null strings count as equal.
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
      // Null strings add 0. For example, a form hash h with all strings null gives
      // 31*31*31*31*(31+h)+actionId = 923521*(31+h)+actionId.
      result = 31 * result + (getForm() != null ? getForm().hashCode() : 0);
      result = 31 * result + (getParentFormId() != null ? getParentFormId().hashCode() : 0);
      result = 31 * result + (getTag() != null ? getTag().hashCode() : 0);
      result = 31 * result + (getFormResponseId() != null ? getFormResponseId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The text lists every argument in constructor order, with null strings shown as "null".
      return "ActionTeacherFragmentToSurveyFragment(actionId=" + getActionId() + "){"
          + "form=" + getForm()
          + ", parentFormId=" + getParentFormId()
          + ", tag=" + getTag()
          + ", formResponseId=" + getFormResponseId()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_teacherFragment_to_surveyFragment;
    }
  }

  public static class ActionTeacherFragmentToLoginFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Signup handling matches the survey screen's login route. The separate class and the
     * different action id keep these directions unequal to those.
     */
    private ActionTeacherFragmentToLoginFragment(boolean signup) {
      this.arguments.put("signup", signup);
    }

    public ActionTeacherFragmentToLoginFragment setSignup(boolean signup) {
      this.arguments.put("signup", signup);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The key is always present, because the constructor stores it. The flag is written as a
      // plain boolean.
      if (arguments.containsKey("signup")) {
        boolean signup = (boolean) arguments.get("signup");
        __result.putBoolean("signup", signup);
      }
      return __result;
    }

    @SuppressWarnings({"unchecked","Cast"})
    public boolean getSignup() {
      // The constructor always stores signup, so the unboxing cast always has a value to read.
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
      ActionTeacherFragmentToLoginFragment that = (ActionTeacherFragmentToLoginFragment) object;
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
      // false adds 0 and true adds 1. For example, signup=false gives 31*(31*1+0)+actionId =
      // 961+actionId.
      result = 31 * result + (getSignup() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionTeacherFragmentToLoginFragment(actionId=" + getActionId() + "){"
          + "signup=" + getSignup()
          + "}";
    }

    @Override
    public int getActionId() {
      // This fixed id selects the login destination reached from the teacher screen, and together
      // with the flag it decides equality.
      return R.id.action_teacherFragment_to_loginFragment;
    }
  }
}
