/*
 * Supplies the navigation action from the passcode confirmation screen to the sign-up screen,
 * carrying a passcode string. The static factory returns an ActionConfirmPassCodeToSignUpFragment,
 * which implements NavDirections: getActionId gives the action's resource id, and getArguments
 * packs the stored passcode into a fresh Bundle under the key "passcode".
 */
package com.wellalor.emisgh.view;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.wellalor.emisgh.R;

import java.util.HashMap;

public class ConfirmPassCodeDirections {
  /**
   * Private, so callers use the static factory instead of an instance.
   */
  private ConfirmPassCodeDirections() {
  }

  @NonNull
  public static ActionConfirmPassCodeToSignUpFragment actionConfirmPassCodeToSignUpFragment(
      @NonNull String passcode) {
    return new ActionConfirmPassCodeToSignUpFragment(passcode);
  }

  public static class ActionConfirmPassCodeToSignUpFragment implements NavDirections {
    /**
     * Holds the passcode under "passcode"; the constructor and the setter both refuse null, so the
     * key always holds a non-null string.
     */
    private final HashMap arguments = new HashMap();

    private ActionConfirmPassCodeToSignUpFragment(@NonNull String passcode) {
      if (passcode == null) {
        throw new IllegalArgumentException("Argument \"passcode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("passcode", passcode);
    }

    /**
     * Changes this action in place and returns it for chaining instead of making a copy.
     */
    @NonNull
    public ActionConfirmPassCodeToSignUpFragment setPasscode(@NonNull String passcode) {
      if (passcode == null) {
        throw new IllegalArgumentException("Argument \"passcode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("passcode", passcode);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on each call, so a later setPasscode shows up in the next bundle but
      // not in one already returned.
      Bundle __result = new Bundle();
      if (arguments.containsKey("passcode")) {
        String passcode = (String) arguments.get("passcode");
        __result.putString("passcode", passcode);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Resource id of the navigation action; equals and hashCode include it too.
      return R.id.action_confirmPassCode_to_signUpFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPasscode() {
      return (String) arguments.get("passcode");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionConfirmPassCodeToSignUpFragment that = (ActionConfirmPassCodeToSignUpFragment) object;
      if (arguments.containsKey("passcode") != that.arguments.containsKey("passcode")) {
        return false;
      }
      if (getPasscode() != null ? !getPasscode().equals(that.getPasscode()) : that.getPasscode() != null) {
        return false;
      }
      // Every instance of this class returns the same action id, so this test never returns false
      // on its own.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getPasscode() != null ? getPasscode().hashCode() : 0);
      // Example: with h as the passcode's hash the result is 31 * (31 + h) + the action id,
      // wrapping on int overflow.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionConfirmPassCodeToSignUpFragment(actionId=" + getActionId() + "){"
          + "passcode=" + getPasscode()
          + "}";
    }
  }
}
