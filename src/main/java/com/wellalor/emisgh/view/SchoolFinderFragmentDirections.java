/*
 * Builds navigation directions out of the school finder screen. A static factory returns either an
 * argument-free ActionOnlyNavDirections for the splash route or a login direction that carries a
 * boolean signup flag. The login direction keeps its flag in a map. setSignup overwrites that
 * flag, and getArguments copies it into a fresh Bundle under the key "signup" on each call, so the
 * receiving screen must read that key. Equality and hashing cover the flag and the action id.
 */
package com.wellalor.emisgh.view;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.wellalor.emisgh.R;

import java.util.HashMap;

public class SchoolFinderFragmentDirections {
  private SchoolFinderFragmentDirections() {
  }

  public static NavDirections actionSchoolFinderFragmentToSplashFragment() {
    return new ActionOnlyNavDirections(R.id.action_schoolFinderFragment_to_splashFragment);
  }

  public static ActionSchoolFinderFragmentToLoginFragment actionSchoolFinderFragmentToLoginFragment(
      boolean signup) {
    return new ActionSchoolFinderFragmentToLoginFragment(signup);
  }

  public static class ActionSchoolFinderFragmentToLoginFragment implements NavDirections {
    /**
     * Raw map from argument key to value. The constructor always puts "signup", so the unboxing
     * cast in getSignup never meets a missing entry.
     */
    private final HashMap arguments = new HashMap();

    private ActionSchoolFinderFragmentToLoginFragment(boolean signup) {
      this.arguments.put("signup", signup);
    }

    public ActionSchoolFinderFragmentToLoginFragment setSignup(boolean signup) {
      this.arguments.put("signup", signup);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // A new Bundle is made on each call, so edits to the returned Bundle do not feed back into
      // this direction.
      Bundle __outBundle = new Bundle();
      if (this.arguments.containsKey("signup")) {
        boolean signup = (boolean) this.arguments.get("signup");
        __outBundle.putBoolean("signup", signup);
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    public boolean getSignup() {
      return (boolean) this.arguments.get("signup");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSchoolFinderFragmentToLoginFragment that = (ActionSchoolFinderFragmentToLoginFragment) object;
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
      // For signup true the hash is 31*(31*1+1)+actionId, which is 992 plus the action id; false
      // gives 961 plus the id.
      result = 31 * result + (getSignup() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSchoolFinderFragmentToLoginFragment(actionId=" + getActionId() + "){"
          + "signup=" + getSignup()
          +  "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_schoolFinderFragment_to_loginFragment;
    }
  }
}
