/*
 * Lists the navigation actions that leave the login screen. Seven of them carry no arguments and
 * are returned as ActionOnlyNavDirections that hold just an action resource ID. The survey action
 * carries a required form plus three optional strings. It stores them in a private map, accepts
 * chained setters, and turns the map into a Bundle when the Navigation library asks for its
 * arguments during navigation.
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

public class LoginFragmentDirections {
  /**
   * Private, so callers only use the static methods and never create an instance of the outer
   * class.
   */
  private LoginFragmentDirections() {
  }

  public static NavDirections actionLoginFragmentToSchoolFragment() {
    // ActionOnlyNavDirections supplies an empty argument Bundle, so the destination of each of
    // these routes receives no values from it.
    return new ActionOnlyNavDirections(R.id.action_loginFragment_to_schoolFragment);
  }

  public static NavDirections actionLoginFragmentToTeacherFragment() {
    return new ActionOnlyNavDirections(R.id.action_loginFragment_to_teacherFragment);
  }

  public static NavDirections actionLoginFragmentToManagementUnitFragment() {
    return new ActionOnlyNavDirections(R.id.action_loginFragment_to_ManagementUnitFragment);
  }

  public static NavDirections actionLoginFragmentToSplashFragment() {
    return new ActionOnlyNavDirections(R.id.action_loginFragment_to_splashFragment);
  }

  public static NavDirections actionLoginFragmentToSchoolFinderFragment() {
    return new ActionOnlyNavDirections(R.id.action_loginFragment_to_schoolFinderFragment);
  }

  /**
   * Only form is checked. A null parentFormId, tag or formResponseId is accepted, stored, and
   * passed on as a null entry.
   */
  public static ActionLoginFragmentToSurveyFragment actionLoginFragmentToSurveyFragment(
      Forms form, String parentFormId, String tag, String formResponseId) {
    return new ActionLoginFragmentToSurveyFragment(form, parentFormId, tag, formResponseId);
  }

  public static NavDirections actionLoginFragmentToStaffFragment() {
    return new ActionOnlyNavDirections(R.id.action_loginFragment_to_staffFragment);
  }

  public static NavDirections actionLoginFragmentToStatusBoardFragment() {
    return new ActionOnlyNavDirections(R.id.action_loginFragment_to_statusBoardFragment);
  }

  public static class ActionLoginFragmentToSurveyFragment implements NavDirections {
    /**
     * The keys are also the Bundle keys in getArguments and the names the getters read. Values are
     * held as Object and cast back on read.
     */
    private final HashMap arguments = new HashMap();

    private ActionLoginFragmentToSurveyFragment(Forms form, String parentFormId, String tag,
        String formResponseId) {
      if (form == null) {
        throw new IllegalArgumentException("Argument \"form\" is marked as non-null but was passed a null value.");
      }
      // All four keys are put and no setter removes one, so getArguments always writes four
      // entries and any two instances have the same key set.
      this.arguments.put("form", form);
      this.arguments.put("parentFormId", parentFormId);
      this.arguments.put("tag", tag);
      this.arguments.put("formResponseId", formResponseId);
    }

    /**
     * Rejects null the same way the constructor does, so form stays present and non-null for the
     * life of the action.
     */
    public ActionLoginFragmentToSurveyFragment setForm(Forms form) {
      if (form == null) {
        throw new IllegalArgumentException("Argument \"form\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("form", form);
      return this;
    }

    /**
     * Has no null check: a null replaces the previous value and is later written to the Bundle as
     * a null string.
     */
    public ActionLoginFragmentToSurveyFragment setParentFormId(String parentFormId) {
      this.arguments.put("parentFormId", parentFormId);
      return this;
    }

    public ActionLoginFragmentToSurveyFragment setTag(String tag) {
      this.arguments.put("tag", tag);
      return this;
    }

    public ActionLoginFragmentToSurveyFragment setFormResponseId(String formResponseId) {
      this.arguments.put("formResponseId", formResponseId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (this.arguments.containsKey("form")) {
        Forms form = (Forms) this.arguments.get("form");
        // The declared type decides the storage: putParcelable if Forms implements Parcelable,
        // putSerializable if it only implements Serializable. Otherwise
        // UnsupportedOperationException is thrown when navigation requests the arguments.
        if (Parcelable.class.isAssignableFrom(Forms.class) || form == null) {
          __outBundle.putParcelable("form", (Parcelable) Parcelable.class.cast(form));
        } else if (Serializable.class.isAssignableFrom(Forms.class)) {
          __outBundle.putSerializable("form", (Serializable) Serializable.class.cast(form));
        } else {
          throw new UnsupportedOperationException(Forms.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // The three string arguments need no type check and are copied as they are, nulls included.
      if (this.arguments.containsKey("parentFormId")) {
        __outBundle.putString("parentFormId", (String) this.arguments.get("parentFormId"));
      }
      if (this.arguments.containsKey("tag")) {
        __outBundle.putString("tag", (String) this.arguments.get("tag"));
      }
      if (this.arguments.containsKey("formResponseId")) {
        __outBundle.putString("formResponseId", (String) this.arguments.get("formResponseId"));
      }
      return __outBundle;
    }

    public Forms getForm() {
      return (Forms) this.arguments.get("form");
    }

    public String getParentFormId() {
      return (String) this.arguments.get("parentFormId");
    }

    public String getTag() {
      return (String) this.arguments.get("tag");
    }

    public String getFormResponseId() {
      return (String) this.arguments.get("formResponseId");
    }

    @Override
    public int getActionId() {
      // The Navigation library resolves this resource ID in the graph to find the destination. It
      // is also compared in equals and added in hashCode.
      return R.id.action_loginFragment_to_surveyFragment;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionLoginFragmentToSurveyFragment that = (ActionLoginFragmentToSurveyFragment) object;
      // Each field is compared first by key presence and then by value, with null matching only
      // null, and finally the action IDs must agree.
      if (this.arguments.containsKey("form") != that.arguments.containsKey("form")) {
        return false;
      }
      if (getForm() != null ? !getForm().equals(that.getForm()) : that.getForm() != null) {
        return false;
      }
      if (this.arguments.containsKey("parentFormId") != that.arguments.containsKey("parentFormId")) {
        return false;
      }
      if (getParentFormId() != null ? !getParentFormId().equals(that.getParentFormId()) : that.getParentFormId() != null) {
        return false;
      }
      if (this.arguments.containsKey("tag") != that.arguments.containsKey("tag")) {
        return false;
      }
      if (getTag() != null ? !getTag().equals(that.getTag()) : that.getTag() != null) {
        return false;
      }
      if (this.arguments.containsKey("formResponseId") != that.arguments.containsKey("formResponseId")) {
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
      // Fields are folded in the same order as equals, starting from 1 with a multiplier of 31 and
      // null counted as 0, so equal actions always hash the same.
      result = 31 * result + (getForm() != null ? getForm().hashCode() : 0);
      result = 31 * result + (getParentFormId() != null ? getParentFormId().hashCode() : 0);
      result = 31 * result + (getTag() != null ? getTag().hashCode() : 0);
      result = 31 * result + (getFormResponseId() != null ? getFormResponseId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionLoginFragmentToSurveyFragment(actionId=" + getActionId() + "){form=" + getForm() + ", parentFormId=" + getParentFormId() + ", tag=" + getTag() + ", formResponseId=" + getFormResponseId() + "}";
    }
  }
}
