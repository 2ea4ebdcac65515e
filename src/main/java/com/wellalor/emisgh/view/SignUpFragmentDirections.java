/*
 * Builds the navigation actions that leave the sign-up screen, each pairing an R action id with
 * the argument Bundle the navigation library delivers to the target. One action carries a single
 * required passcode string, held in a per-instance map. The other carries no arguments and wraps
 * its id in ActionOnlyNavDirections. Callers take an action from a static factory, may change the
 * passcode with the chainable setter, and pass it to a NavController, which reads getActionId and
 * getArguments.
 */
package com.wellalor.emisgh.view;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.wellalor.emisgh.R;

import java.util.HashMap;

public class SignUpFragmentDirections {
  private SignUpFragmentDirections() {
  }

  @NonNull
  public static ActionSignUpFragmentToConfirmPassCode actionSignUpFragmentToConfirmPassCode(
      @NonNull String passcode) {
    return new ActionSignUpFragmentToConfirmPassCode(passcode);
  }

  @NonNull
  public static NavDirections actionSignUpFragmentToFormsFragment() {
    return new ActionOnlyNavDirections(R.id.action_signUpFragment_to_formsFragment);
  }

  public static class ActionSignUpFragmentToConfirmPassCode implements NavDirections {
    /**
     * The map is keyed by the Bundle argument name, and getArguments, getPasscode, equals and
     * hashCode all read from it.
     */
    private final HashMap arguments = new HashMap();

    private ActionSignUpFragmentToConfirmPassCode(@NonNull String passcode) {
      // The @NonNull annotation does not stop a null at run time, so this check rejects one before
      // it reaches the map.
      if (passcode == null) {
        throw new IllegalArgumentException("Argument \"passcode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("passcode", passcode);
    }

    @NonNull
    public ActionSignUpFragmentToConfirmPassCode setPasscode(@NonNull String passcode) {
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
      Bundle __result = new Bundle();
      // The constructor always stores this key and nothing removes it, so the Bundle always holds
      // a "passcode" string.
      if (arguments.containsKey("passcode")) {
        String passcode = (String) arguments.get("passcode");
        __result.putString("passcode", passcode);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_signUpFragment_to_confirmPassCode;
    }

    @NonNull
    @SuppressWarnings("unchecked")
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
      ActionSignUpFragmentToConfirmPassCode that = (ActionSignUpFragmentToConfirmPassCode) object;
      if (arguments.containsKey("passcode") != that.arguments.containsKey("passcode")) {
        return false;
      }
      if (getPasscode() != null ? !getPasscode().equals(that.getPasscode()) : that.getPasscode() != null) {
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
      // For passcode p the result is 31 * (31 + p.hashCode()) + action id, so objects that are
      // equal under equals get equal hashes.
      result = 31 * result + (getPasscode() != null ? getPasscode().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSignUpFragmentToConfirmPassCode(actionId=" + getActionId() + "){"
          + "passcode=" + getPasscode()
          + "}";
    }
  }
}
