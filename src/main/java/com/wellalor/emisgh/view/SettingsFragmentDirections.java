/*
 * Builds navigation directions out of the settings screen. Four routes (teacher, school,
 * management unit, staff) take no arguments. Three carry arguments: a passcode string, a pair of
 * registration strings, and a boolean signup flag for login. Each direction with arguments keeps a
 * map that its private constructor fills and its chained setters update, the string setters
 * refusing null, and getArguments copies that map into a new Bundle. The registration values
 * travel under the snake_case keys "registration_id" and "registration_mobile_number" rather than
 * their camelCase Java names, so the receiving screen must read those keys.
 */
package com.wellalor.emisgh.view;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.wellalor.emisgh.R;

import java.util.HashMap;

public class SettingsFragmentDirections {
  private SettingsFragmentDirections() {
  }

  /**
   * Throws IllegalArgumentException at once for a null passcode, because the constructor checks
   * before storing.
   */
  public static ActionCreateUserPinToConfirmPassCode actionCreateUserPinToConfirmPassCode(
      String passcode) {
    return new ActionCreateUserPinToConfirmPassCode(passcode);
  }

  public static ActionCreateUserPinToConfirmPhoneNumberFragment actionCreateUserPinToConfirmPhoneNumberFragment(
      String registrationId, String registrationMobileNumber) {
    return new ActionCreateUserPinToConfirmPhoneNumberFragment(registrationId, registrationMobileNumber);
  }

  public static ActionSettingsFragmentToLoginFragment actionSettingsFragmentToLoginFragment(
      boolean signup) {
    return new ActionSettingsFragmentToLoginFragment(signup);
  }

  public static NavDirections actionSettingsFragmentToTeacherFragment() {
    return new ActionOnlyNavDirections(R.id.action_settingsFragment_to_teacherFragment);
  }

  public static NavDirections actionSettingsFragmentToSchoolFragment() {
    return new ActionOnlyNavDirections(R.id.action_settingsFragment_to_schoolFragment);
  }

  public static NavDirections actionSettingsFragmentToManagementUnitFragment() {
    return new ActionOnlyNavDirections(R.id.action_settingsFragment_to_managementUnitFragment);
  }

  public static NavDirections actionSettingsFragmentToStaffFragment() {
    return new ActionOnlyNavDirections(R.id.action_settingsFragment_to_staffFragment);
  }

  public static class ActionCreateUserPinToConfirmPassCode implements NavDirections {
    /**
     * Holds only the "passcode" entry, which is present and non-null from construction onward,
     * since the constructor and setPasscode both refuse null.
     */
    private final HashMap arguments = new HashMap();

    private ActionCreateUserPinToConfirmPassCode(String passcode) {
      if (passcode == null) {
        throw new IllegalArgumentException("Argument \"passcode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("passcode", passcode);
    }

    @SuppressWarnings("unused")
    public ActionCreateUserPinToConfirmPassCode setPasscode(String passcode) {
      // Checking before the put leaves the old passcode in place when a null is refused.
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
      Bundle __outBundle = new Bundle();
      if (this.arguments.containsKey("passcode")) {
        String passcode = (String) this.arguments.get("passcode");
        // The value is never null here, so the Bundle always gets a real string under "passcode".
        __outBundle.putString("passcode", passcode);
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPasscode() {
      return (String) this.arguments.get("passcode");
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
      ActionCreateUserPinToConfirmPassCode that = (ActionCreateUserPinToConfirmPassCode) object;
      if (arguments.containsKey("passcode") != that.arguments.containsKey("passcode")) {
        return false;
      }
      // With null ruled out by the constructor and setter, this comes down to String.equals on the
      // two passcodes. The null branches only keep the comparison total.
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
      // For a passcode with hash h the result is 31*(31+h)+actionId, which is 961 + 31h +
      // actionId, and int overflow wraps silently.
      result = 31 * result + (getPasscode() != null ? getPasscode().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCreateUserPinToConfirmPassCode(actionId=" + getActionId() + "){"
          + "passcode=" + getPasscode()
          +  "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_createUserPin_to_confirmPassCode;
    }
  }

  public static class ActionCreateUserPinToConfirmPhoneNumberFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionCreateUserPinToConfirmPhoneNumberFragment(String registrationId,
                                                            String registrationMobileNumber) {
      // registrationId is checked and stored before the mobile number is checked. If the number is
      // null the constructor still throws, so no partly filled direction reaches the caller.
      if (registrationId == null) {
        throw new IllegalArgumentException("Argument \"registration_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("registration_id", registrationId);
      if (registrationMobileNumber == null) {
        throw new IllegalArgumentException("Argument \"registration_mobile_number\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("registration_mobile_number", registrationMobileNumber);
    }

    /**
     * Same rule as the constructor: a null id throws and leaves the stored id unchanged.
     */
    public ActionCreateUserPinToConfirmPhoneNumberFragment setRegistrationId(String registrationId) {
      if (registrationId == null) {
        throw new IllegalArgumentException("Argument \"registration_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("registration_id", registrationId);
      return this;
    }

    public ActionCreateUserPinToConfirmPhoneNumberFragment setRegistrationMobileNumber(
        String registrationMobileNumber) {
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
      Bundle __outBundle = new Bundle();
      // Both keys are always present, so the returned Bundle always holds both strings, and the
      // receiving side reads them under these snake_case keys.
      if (this.arguments.containsKey("registration_id")) {
        String registrationId = (String) this.arguments.get("registration_id");
        __outBundle.putString("registration_id", registrationId);
      }
      if (this.arguments.containsKey("registration_mobile_number")) {
        String registrationMobileNumber = (String) this.arguments.get("registration_mobile_number");
        __outBundle.putString("registration_mobile_number", registrationMobileNumber);
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getRegistrationId() {
      return (String) this.arguments.get("registration_id");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getRegistrationMobileNumber() {
      return (String) this.arguments.get("registration_mobile_number");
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
      ActionCreateUserPinToConfirmPhoneNumberFragment that = (ActionCreateUserPinToConfirmPhoneNumberFragment) object;
      if (arguments.containsKey("registration_id") != that.arguments.containsKey("registration_id")) {
        return false;
      }
      // Ids are compared before mobile numbers, and either mismatch ends the check. Because both
      // values are non-null, only String.equals decides.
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
      // With field hashes a and b the result is 31*(31*(31+a)+b)+actionId, which is 29791 + 961a +
      // 31b + actionId, wrapping on overflow.
      result = 31 * result + (getRegistrationId() != null ? getRegistrationId().hashCode() : 0);
      result = 31 * result + (getRegistrationMobileNumber() != null ? getRegistrationMobileNumber().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCreateUserPinToConfirmPhoneNumberFragment(actionId=" + getActionId() + "){"
          + "registrationId=" + getRegistrationId()
          + ", registrationMobileNumber=" + getRegistrationMobileNumber()
          +  "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_createUserPin_to_confirmPhoneNumberFragment;
    }
  }

  public static class ActionSettingsFragmentToLoginFragment implements NavDirections {
    /**
     * Like the other login directions, the constructor puts "signup", so getSignup always finds a
     * Boolean to unbox.
     */
    private final HashMap arguments = new HashMap();

    private ActionSettingsFragmentToLoginFragment(boolean signup) {
      this.arguments.put("signup", signup);
    }

    @SuppressWarnings("unused")
    public ActionSettingsFragmentToLoginFragment setSignup(boolean signup) {
      this.arguments.put("signup", signup);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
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

    @SuppressWarnings({"unchecked", "ConstantConditions"})
    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionSettingsFragmentToLoginFragment that = (ActionSettingsFragmentToLoginFragment) object;
      if (arguments.containsKey("signup") != that.arguments.containsKey("signup")) {
        return false;
      }
      // The flags are compared as primitives after unboxing.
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
      // True gives 992 plus the action id; false gives 961 plus the action id.
      result = 31 * result + (getSignup() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSettingsFragmentToLoginFragment(actionId=" + getActionId() + "){"
          + "signup=" + getSignup()
          +  "}";
    }

    @Override
    public int getActionId() {
      // Every instance of this class reports the same action id, so equals in effect compares only
      // the signup flag.
      return R.id.action_settingsFragment_to_loginFragment;
    }
  }
}
