/*
 * Builds the navigation action from the phone-number sign-up screen to the confirm-phone-number
 * screen, carrying two required strings: a registration id and a mobile number. Both values live
 * in one map under their Bundle key names, "registration_id" and "registration_mobile_number". The
 * setters overwrite that map, and getArguments, equals, hashCode and toString read from it. The
 * static factory is the only way to create the action. The navigation library reads getActionId
 * and getArguments when the action is used.
 */
package com.wellalor.emisgh.view;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.wellalor.emisgh.R;

import java.util.HashMap;

public class SignUpPhoneNumberFragmentDirections {
  private SignUpPhoneNumberFragmentDirections() {
  }

  @NonNull
  public static ActionSignUpPhoneNumberFragmentToConfirmPhoneNumberFragment actionSignUpPhoneNumberFragmentToConfirmPhoneNumberFragment(
      @NonNull String registrationId, @NonNull String registrationMobileNumber) {
    return new ActionSignUpPhoneNumberFragmentToConfirmPhoneNumberFragment(registrationId, registrationMobileNumber);
  }

  public static class ActionSignUpPhoneNumberFragmentToConfirmPhoneNumberFragment implements NavDirections {
    /**
     * The map keys are the snake_case Bundle names rather than the Java parameter names, so
     * whatever reads the Bundle must use these same keys.
     */
    private final HashMap arguments = new HashMap();

    private ActionSignUpPhoneNumberFragmentToConfirmPhoneNumberFragment(@NonNull String registrationId,
        @NonNull String registrationMobileNumber) {
      // The arguments are checked and stored one after the other, so a null mobile number throws
      // after the id has been stored. Because the constructor then fails, no half-filled instance
      // is ever returned.
      if (registrationId == null) {
        throw new IllegalArgumentException("Argument \"registration_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("registration_id", registrationId);
      if (registrationMobileNumber == null) {
        throw new IllegalArgumentException("Argument \"registration_mobile_number\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("registration_mobile_number", registrationMobileNumber);
    }

    @NonNull
    public ActionSignUpPhoneNumberFragmentToConfirmPhoneNumberFragment setRegistrationId(
        @NonNull String registrationId) {
      // Each setter repeats the constructor's null check, so the non-null rule holds for the
      // object's whole life. Each returns this, so calls can be chained after the factory.
      if (registrationId == null) {
        throw new IllegalArgumentException("Argument \"registration_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("registration_id", registrationId);
      return this;
    }

    @NonNull
    public ActionSignUpPhoneNumberFragmentToConfirmPhoneNumberFragment setRegistrationMobileNumber(
        @NonNull String registrationMobileNumber) {
      if (registrationMobileNumber == null) {
        throw new IllegalArgumentException("Argument \"registration_mobile_number\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("registration_mobile_number", registrationMobileNumber);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Both keys are put by the constructor and never removed, so the resulting Bundle always has
      // exactly these two string entries.
      if (arguments.containsKey("registration_id")) {
        String registrationId = (String) arguments.get("registration_id");
        __result.putString("registration_id", registrationId);
      }
      if (arguments.containsKey("registration_mobile_number")) {
        String registrationMobileNumber = (String) arguments.get("registration_mobile_number");
        __result.putString("registration_mobile_number", registrationMobileNumber);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_signUpPhoneNumberFragment_to_confirmPhoneNumberFragment;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getRegistrationId() {
      return (String) arguments.get("registration_id");
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getRegistrationMobileNumber() {
      return (String) arguments.get("registration_mobile_number");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSignUpPhoneNumberFragmentToConfirmPhoneNumberFragment that = (ActionSignUpPhoneNumberFragmentToConfirmPhoneNumberFragment) object;
      // Key presence is compared before the value, which would tell a missing key apart from one
      // mapped to null. Here both keys are always present, so the values and the action id decide.
      if (arguments.containsKey("registration_id") != that.arguments.containsKey("registration_id")) {
        return false;
      }
      if (getRegistrationId() != null ? !getRegistrationId().equals(that.getRegistrationId()) : that.getRegistrationId() != null) {
        return false;
      }
      if (arguments.containsKey("registration_mobile_number") != that.arguments.containsKey("registration_mobile_number")) {
        return false;
      }
      if (getRegistrationMobileNumber() != null ? !getRegistrationMobileNumber().equals(that.getRegistrationMobileNumber()) : that.getRegistrationMobileNumber() != null) {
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
      // Fields are folded in the same order equals compares them: start at 1, then for each string
      // multiply by 31 and add its hash (0 for null), then do the same for the action id.
      result = 31 * result + (getRegistrationId() != null ? getRegistrationId().hashCode() : 0);
      result = 31 * result + (getRegistrationMobileNumber() != null ? getRegistrationMobileNumber().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSignUpPhoneNumberFragmentToConfirmPhoneNumberFragment(actionId=" + getActionId() + "){"
          + "registrationId=" + getRegistrationId()
          + ", registrationMobileNumber=" + getRegistrationMobileNumber()
          + "}";
    }
  }
}
