/*
 * Builds navigation directions out of the school screen. The status board and settings routes take
 * no arguments and use ActionOnlyNavDirections. The survey route carries a required Forms object
 * plus three nullable strings, and the login route carries a boolean signup flag. Each direction
 * with arguments stores its values in a map that its private constructor fills and its chained
 * setters change, and getArguments turns that map into a new Bundle under fixed string keys that
 * the destination must read. Equality, hashing and toString are built from the same getters plus
 * the action id.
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

public class SchoolFragmentDirections {
  private SchoolFragmentDirections() {
  }

  /**
   * The three string arguments may be null; the constructor checks only form.
   */
  public static ActionSchoolFragmentToSurveyFragment actionSchoolFragmentToSurveyFragment(Forms form,
      String parentFormId, String tag, String formResponseId) {
    return new ActionSchoolFragmentToSurveyFragment(form, parentFormId, tag, formResponseId);
  }

  @SuppressWarnings("unused")
  public static ActionSchoolFragmentToLoginFragment actionSchoolFragmentToLoginFragment(
      boolean signup) {
    return new ActionSchoolFragmentToLoginFragment(signup);
  }

  public static NavDirections actionSchoolFragmentToStatusBoardFragment() {
    return new ActionOnlyNavDirections(R.id.action_schoolFragment_to_statusBoardFragment);
  }

  public static NavDirections actionSchoolFragmentToSettingsFragment() {
    return new ActionOnlyNavDirections(R.id.action_schoolFragment_to_settingsFragment);
  }

  public static class ActionSchoolFragmentToSurveyFragment implements NavDirections {
    /**
     * The constructor puts every key, so the containsKey checks in getArguments and equals always
     * pass. A null string is stored as a present key with a null value.
     */
    private final HashMap arguments = new HashMap();

    private ActionSchoolFragmentToSurveyFragment(@NonNull Forms form, String parentFormId,
        String tag, String formResponseId) {
      // Null is rejected before any entry is stored, so a direction never exists without a form.
      if (form == null) {
        throw new IllegalArgumentException("Argument \"form\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("form", form);
      this.arguments.put("parentFormId", parentFormId);
      this.arguments.put("tag", tag);
      this.arguments.put("formResponseId", formResponseId);
    }

    public ActionSchoolFragmentToSurveyFragment setForm(@NonNull Forms form) {
      if (form == null) {
        throw new IllegalArgumentException("Argument \"form\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("form", form);
      return this;
    }

    public ActionSchoolFragmentToSurveyFragment setParentFormId(String parentFormId) {
      this.arguments.put("parentFormId", parentFormId);
      return this;
    }

    public ActionSchoolFragmentToSurveyFragment setTag(String tag) {
      this.arguments.put("tag", tag);
      return this;
    }

    public ActionSchoolFragmentToSurveyFragment setFormResponseId(String formResponseId) {
      this.arguments.put("formResponseId", formResponseId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (this.arguments.containsKey("form")) {
        Forms form = (Forms) this.arguments.get("form");
        // The branch depends only on the declared type of Forms. If it implements Parcelable the
        // value goes in with putParcelable, otherwise Serializable is tried, and a type that is
        // neither makes every call throw. The form == null test cannot pick the branch here,
        // because the constructor and setForm both refuse null forms.
        if (Parcelable.class.isAssignableFrom(Forms.class) || form == null) {
          __outBundle.putParcelable("form", (Parcelable) Parcelable.class.cast(form));
        } else if (Serializable.class.isAssignableFrom(Forms.class)) {
          __outBundle.putSerializable("form", (Serializable) Serializable.class.cast(form));
        } else {
          throw new UnsupportedOperationException(Forms.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (this.arguments.containsKey("parentFormId")) {
        String parentFormId = (String) this.arguments.get("parentFormId");
        // putString accepts null, so a null parentFormId still appears in the Bundle as a key with
        // a null value rather than being left out.
        __outBundle.putString("parentFormId", parentFormId);
      }
      if (this.arguments.containsKey("tag")) {
        String tag = (String) this.arguments.get("tag");
        __outBundle.putString("tag", tag);
      }
      if (this.arguments.containsKey("formResponseId")) {
        String formResponseId = (String) this.arguments.get("formResponseId");
        __outBundle.putString("formResponseId", formResponseId);
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Forms getForm() {
      // Marked NonNull because both the constructor and setForm refuse null.
      return (Forms) this.arguments.get("form");
    }

    @SuppressWarnings("unchecked")
    public String getParentFormId() {
      return (String) this.arguments.get("parentFormId");
    }

    @SuppressWarnings("unchecked")
    public String getTag() {
      return (String) this.arguments.get("tag");
    }

    @SuppressWarnings("unchecked")
    public String getFormResponseId() {
      return (String) this.arguments.get("formResponseId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSchoolFragmentToSurveyFragment that = (ActionSchoolFragmentToSurveyFragment) object;
      if (arguments.containsKey("form") != that.arguments.containsKey("form")) {
        return false;
      }
      // Null-aware comparison: two nulls count as equal, and otherwise the Forms equals method
      // decides. The same pattern repeats for each string argument below.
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
      // Each step multiplies the running total by 31 before adding, so a field's position sets its
      // weight. The form hash ends up multiplied by 31^4 (923521), and the action id is added
      // unmultiplied. Reordering these lines changes every hash value.
      result = 31 * result + (getForm() != null ? getForm().hashCode() : 0);
      result = 31 * result + (getParentFormId() != null ? getParentFormId().hashCode() : 0);
      result = 31 * result + (getTag() != null ? getTag().hashCode() : 0);
      result = 31 * result + (getFormResponseId() != null ? getFormResponseId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSchoolFragmentToSurveyFragment(actionId=" + getActionId() + "){"
          + "form=" + getForm()
          + ", parentFormId=" + getParentFormId()
          + ", tag=" + getTag()
          + ", formResponseId=" + getFormResponseId()
          +  "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_schoolFragment_to_surveyFragment;
    }
  }

  public static class ActionSchoolFragmentToLoginFragment implements NavDirections {
    /**
     * As in the survey direction, the constructor always stores "signup", so getSignup never
     * unboxes a missing value.
     */
    private final HashMap arguments = new HashMap();

    private ActionSchoolFragmentToLoginFragment(boolean signup) {
      this.arguments.put("signup", signup);
    }

    @SuppressWarnings("unused")
    public ActionSchoolFragmentToLoginFragment setSignup(boolean signup) {
      this.arguments.put("signup", signup);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (this.arguments.containsKey("signup")) {
        // Casting the stored Object to boolean unboxes the Boolean put by the constructor or by
        // setSignup.
        boolean signup = (boolean) this.arguments.get("signup");
        __outBundle.putBoolean("signup", signup);
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    public boolean getSignup() {
      return (boolean) this.arguments.get("signup");
    }

    @SuppressWarnings({"unchecked", "ConstantConditions"})
    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionSchoolFragmentToLoginFragment that = (ActionSchoolFragmentToLoginFragment) object;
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
      // A true flag adds 1 before the multiply, so two directions that differ only in the flag
      // differ by 31 in hash (992 versus 961 plus the action id).
      result = 31 * result + (getSignup() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSchoolFragmentToLoginFragment(actionId=" + getActionId() + "){"
          + "signup=" + getSignup()
          +  "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_schoolFragment_to_loginFragment;
    }
  }
}
