/*
 * Builds the navigation requests that leave the survey screen, each as a NavDirections whose
 * action id and argument Bundle a NavController uses to pick and start the destination. Routes
 * with no arguments wrap a bare action id in ActionOnlyNavDirections. The parent-survey and login
 * routes use nested classes that keep their arguments in a private map, reject nulls where
 * required, and turn the map into a new Bundle each time getArguments is called. Setters return
 * the same object, so a caller can change arguments after the factory call and before navigating.
 */
package com.wellalor.emisgh.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.wellalor.emisgh.R;
import com.wellalor.emisgh.domain.SurveyResponse;
import com.wellalor.emisgh.model.Forms;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Only static factories live here, and the private constructor stops instances.
 */
public class SurveyFragmentDirections {
  private SurveyFragmentDirections() {
  }

  /**
   * ActionOnlyNavDirections supplies an empty Bundle, so the forms screen receives no arguments
   * through this route.
   */
  public static NavDirections actionSurveyFragmentToFormsFragment() {
    return new ActionOnlyNavDirections(R.id.action_surveyFragment_to_formsFragment);
  }

  /**
   * Both arguments are required: a null for either one makes the nested constructor throw
   * IllegalArgumentException before any navigation can start.
   */
  public static ActionSurveyFragmentToParentSurveyFragment actionSurveyFragmentToParentSurveyFragment(Forms parentForm,
      SurveyResponse parentSurveyResponse) {
    return new ActionSurveyFragmentToParentSurveyFragment(parentForm, parentSurveyResponse);
  }

  public static NavDirections actionSurveyFragmentToSchoolFragment() {
    return new ActionOnlyNavDirections(R.id.action_surveyFragment_to_schoolFragment);
  }

  public static NavDirections actionSurveyFragmentToManagementUnitFragment() {
    return new ActionOnlyNavDirections(R.id.action_surveyFragment_to_managementUnitFragment);
  }

  public static NavDirections actionSurveyFragmentToStaffFragment() {
    return new ActionOnlyNavDirections(R.id.action_surveyFragment_to_staffFragment);
  }

  public static NavDirections actionSurveyFragmentToTeacherFragment() {
    return new ActionOnlyNavDirections(R.id.action_surveyFragment_to_teacherFragment);
  }

  /**
   * The flag is passed through as given, and getArguments later writes it as a plain boolean under
   * the key "signup".
   */
  public static ActionSurveyFragmentToLoginFragment actionSurveyFragmentToLoginFragment(boolean signup) {
    return new ActionSurveyFragmentToLoginFragment(signup);
  }

  public static NavDirections actionSurveyFragmentToStatusBoardFragment() {
    return new ActionOnlyNavDirections(R.id.action_surveyFragment_to_statusBoardFragment);
  }

  public static class ActionSurveyFragmentToParentSurveyFragment implements NavDirections {
    /**
     * The map keys are the same strings later used as Bundle keys. The raw map holds mixed types,
     * which the getters cast back.
     */
    private final HashMap arguments = new HashMap();

    private ActionSurveyFragmentToParentSurveyFragment(Forms parentForm,
        SurveyResponse parentSurveyResponse) {
      // parentForm is checked and stored before parentSurveyResponse is checked, so a null
      // response still throws and the half-filled object is never handed out.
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
     * This setter applies the same non-null rule as the constructor, so the map can never hold a
     * null form.
     */
    public ActionSurveyFragmentToParentSurveyFragment setParentForm(Forms parentForm) {
      if (parentForm == null) {
        throw new IllegalArgumentException("Argument \"parentForm\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("parentForm", parentForm);
      return this;
    }

    public ActionSurveyFragmentToParentSurveyFragment setParentSurveyResponse(
        SurveyResponse parentSurveyResponse) {
      if (parentSurveyResponse == null) {
        throw new IllegalArgumentException("Argument \"parentSurveyResponse\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("parentSurveyResponse", parentSurveyResponse);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The Bundle method is chosen from the declared class Forms, not from the runtime object. If
      // Forms is Parcelable, the value is written with putParcelable. Otherwise a Serializable
      // Forms uses putSerializable, and any other type throws UnsupportedOperationException at
      // navigation time.
      if (arguments.containsKey("parentForm")) {
        Forms parentForm = (Forms) arguments.get("parentForm");
        // The null test makes a null value take the Parcelable branch. The constructor and setter
        // reject null, so here that branch is reached only through the type test.
        if (Parcelable.class.isAssignableFrom(Forms.class) || parentForm == null) {
          __result.putParcelable("parentForm", (Parcelable) Parcelable.class.cast(parentForm));
        } else if (Serializable.class.isAssignableFrom(Forms.class)) {
          __result.putSerializable("parentForm", (Serializable) Serializable.class.cast(parentForm));
        } else {
          throw new UnsupportedOperationException(Forms.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // The response follows the same type-based choice as the form, checked against
      // SurveyResponse.
      if (arguments.containsKey("parentSurveyResponse")) {
        SurveyResponse parentSurveyResponse = (SurveyResponse) arguments.get("parentSurveyResponse");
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

    @SuppressWarnings({"unchecked","Cast"})
    public Forms getParentForm() {
      return (Forms) arguments.get("parentForm");
    }

    @SuppressWarnings({"unchecked","Cast"})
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
      ActionSurveyFragmentToParentSurveyFragment that = (ActionSurveyFragmentToParentSurveyFragment) object;
      // Key presence is compared first, then the values with null-safe equals, then the action id.
      // Two directions match only when every argument and the destination agree.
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // This fold uses the same fields as equals, so equal objects hash alike. For example, with
      // both argument hashes 0 the result is 31*(31*(31*1+0)+0)+actionId = 29791+actionId.
      result = 31 * result + (getParentForm() != null ? getParentForm().hashCode() : 0);
      result = 31 * result + (getParentSurveyResponse() != null ? getParentSurveyResponse().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The text is built from the getters, so it shows the values currently in the map, including
      // any set after construction.
      return "ActionSurveyFragmentToParentSurveyFragment(actionId=" + getActionId() + "){"
          + "parentForm=" + getParentForm()
          + ", parentSurveyResponse=" + getParentSurveyResponse()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_surveyFragment_to_parentSurveyFragment;
    }
  }

  public static class ActionSurveyFragmentToLoginFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * The boolean is boxed into the map, and since the constructor always stores it, getSignup's
     * unboxing cast never meets a missing key.
     */
    private ActionSurveyFragmentToLoginFragment(boolean signup) {
      this.arguments.put("signup", signup);
    }

    public ActionSurveyFragmentToLoginFragment setSignup(boolean signup) {
      this.arguments.put("signup", signup);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // This test always passes for this class, because the constructor stores signup.
      if (arguments.containsKey("signup")) {
        boolean signup = (boolean) arguments.get("signup");
        __result.putBoolean("signup", signup);
      }
      return __result;
    }

    @SuppressWarnings({"unchecked","Cast"})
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
      ActionSurveyFragmentToLoginFragment that = (ActionSurveyFragmentToLoginFragment) object;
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
      // true adds 1 and false adds 0. For example, signup=true gives 31*(31*1+1)+actionId =
      // 992+actionId.
      result = 31 * result + (getSignup() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSurveyFragmentToLoginFragment(actionId=" + getActionId() + "){"
          + "signup=" + getSignup()
          + "}";
    }

    @Override
    public int getActionId() {
      // This fixed id, together with the flag, decides equality and hashing.
      return R.id.action_surveyFragment_to_loginFragment;
    }
  }
}
