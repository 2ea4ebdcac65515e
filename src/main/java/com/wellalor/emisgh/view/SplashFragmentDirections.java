/*
 * Supplies the navigation actions that leave the splash screen. Five of them carry no arguments
 * and wrap a fixed R action id in ActionOnlyNavDirections. The login action carries one boolean,
 * signup, which is delivered in its Bundle. The caller picks a factory, may change the flag with
 * setSignup, and hands the result to the navigation library, which reads getActionId and
 * getArguments.
 */
package com.wellalor.emisgh.view;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.wellalor.emisgh.R;

import java.util.HashMap;

public class SplashFragmentDirections {
  private SplashFragmentDirections() {
  }

  @NonNull
  public static ActionSplashFragmentToLoginFragment actionSplashFragmentToLoginFragment(
      boolean signup) {
    return new ActionSplashFragmentToLoginFragment(signup);
  }

  @NonNull
  public static NavDirections actionSplashFragmentToSchoolFragment() {
    return new ActionOnlyNavDirections(R.id.action_splashFragment_to_schoolFragment);
  }

  @NonNull
  public static NavDirections actionSplashFragmentToTeacherFragment() {
    return new ActionOnlyNavDirections(R.id.action_splashFragment_to_teacherFragment);
  }

  @NonNull
  public static NavDirections actionSplashFragmentToManagementUnitFragment() {
    return new ActionOnlyNavDirections(R.id.action_splashFragment_to_managementUnitFragment);
  }

  @NonNull
  public static NavDirections actionSplashFragmentToSchoolFinderFragment() {
    return new ActionOnlyNavDirections(R.id.action_splashFragment_to_schoolFinderFragment);
  }

  @NonNull
  public static NavDirections actionSplashFragmentToStatusBoardFragment() {
    return new ActionOnlyNavDirections(R.id.action_splashFragment_to_statusBoardFragment);
  }

  public static class ActionSplashFragmentToLoginFragment implements NavDirections {
    /**
     * The flag is stored boxed under the Bundle key "signup"; getSignup and getArguments unbox it.
     */
    private final HashMap arguments = new HashMap();

    /**
     * The key is stored here and never removed, so the unboxing in getSignup and getArguments
     * always finds a value.
     */
    private ActionSplashFragmentToLoginFragment(boolean signup) {
      this.arguments.put("signup", signup);
    }

    @NonNull
    public ActionSplashFragmentToLoginFragment setSignup(boolean signup) {
      this.arguments.put("signup", signup);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("signup")) {
        // The flag is written with putBoolean, so the receiver must read it as a boolean under the
        // same key.
        boolean signup = (boolean) arguments.get("signup");
        __result.putBoolean("signup", signup);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_splashFragment_to_loginFragment;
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
      ActionSplashFragmentToLoginFragment that = (ActionSplashFragmentToLoginFragment) object;
      if (arguments.containsKey("signup") != that.arguments.containsKey("signup")) {
        return false;
      }
      // A primitive comparison is enough because the stored flag cannot be null.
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
      // With signup true this step gives 31 * 1 + 1 = 32, and the final result is 992 + action id;
      // with false it gives 31, and the result is 961 + action id.
      result = 31 * result + (getSignup() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSplashFragmentToLoginFragment(actionId=" + getActionId() + "){"
          + "signup=" + getSignup()
          + "}";
    }
  }
}
