/*
 * Holds the two required string arguments a destination receives, a registration id and a mobile
 * number, and converts them to and from a Bundle and a SavedStateHandle. fromBundle and
 * fromSavedStateHandle read and check both keys, and throw IllegalArgumentException when either is
 * absent or null, so every instance they return holds both strings. toBundle and
 * toSavedStateHandle write the same keys back, so a round trip gives an equal object. The nested
 * Builder copies or creates the same key map, allows changes through chainable setters, and passes
 * the map to the private constructor in build().
 */
package com.wellalor.emisgh.view;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SignUpPinFragmentArgs implements NavArgs {
  /**
   * This is the single store for both values, keyed by the names used in the Bundle and the
   * SavedStateHandle. The getters, converters, equals and hashCode all read from it.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Only the static readers use this constructor; they fill the map after construction.
   */
  private SignUpPinFragmentArgs() {
  }

  /**
   * The entries are copied into this instance's own map, so changing the Builder after build()
   * does not change the built object.
   */
  private SignUpPinFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static SignUpPinFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SignUpPinFragmentArgs __result = new SignUpPinFragmentArgs();
    // The Bundle's class loader is set to this class's loader before any value is read; the Bundle
    // uses that loader when it unparcels stored objects.
    bundle.setClassLoader(SignUpPinFragmentArgs.class.getClassLoader());
    // A missing key and a key present with a null value both throw IllegalArgumentException, but
    // with different messages, so the message shows which case occurred.
    if (bundle.containsKey("registration_id")) {
      String registrationId;
      registrationId = bundle.getString("registration_id");
      if (registrationId == null) {
        throw new IllegalArgumentException("Argument \"registration_id\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("registration_id", registrationId);
    } else {
      // This argument has no default value, so its absence is treated as an error rather than
      // filled in.
      throw new IllegalArgumentException("Required argument \"registration_id\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("registration_mobile_number")) {
      String registrationMobileNumber;
      registrationMobileNumber = bundle.getString("registration_mobile_number");
      if (registrationMobileNumber == null) {
        throw new IllegalArgumentException("Argument \"registration_mobile_number\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("registration_mobile_number", registrationMobileNumber);
    } else {
      throw new IllegalArgumentException("Required argument \"registration_mobile_number\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static SignUpPinFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    // Runs the same checks as fromBundle, in the same order, but reads from a SavedStateHandle.
    SignUpPinFragmentArgs __result = new SignUpPinFragmentArgs();
    if (savedStateHandle.contains("registration_id")) {
      String registrationId;
      registrationId = savedStateHandle.get("registration_id");
      if (registrationId == null) {
        throw new IllegalArgumentException("Argument \"registration_id\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("registration_id", registrationId);
    } else {
      throw new IllegalArgumentException("Required argument \"registration_id\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("registration_mobile_number")) {
      String registrationMobileNumber;
      registrationMobileNumber = savedStateHandle.get("registration_mobile_number");
      if (registrationMobileNumber == null) {
        throw new IllegalArgumentException("Argument \"registration_mobile_number\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("registration_mobile_number", registrationMobileNumber);
    } else {
      throw new IllegalArgumentException("Required argument \"registration_mobile_number\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getRegistrationId() {
    // This returns null only if the key is absent, and that cannot happen for objects built by the
    // static readers or the Builder, since both require the key.
    return (String) arguments.get("registration_id");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getRegistrationMobileNumber() {
    return (String) arguments.get("registration_mobile_number");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Both keys are always present, so the Bundle always gets two string entries; the guard only
    // skips keys that were never stored.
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

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Writes the same two keys that fromSavedStateHandle reads, so
    // fromSavedStateHandle(args.toSavedStateHandle()) gives an object equal to args.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("registration_id")) {
      String registrationId = (String) arguments.get("registration_id");
      __result.set("registration_id", registrationId);
    }
    if (arguments.containsKey("registration_mobile_number")) {
      String registrationMobileNumber = (String) arguments.get("registration_mobile_number");
      __result.set("registration_mobile_number", registrationMobileNumber);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    SignUpPinFragmentArgs that = (SignUpPinFragmentArgs) object;
    // Unlike the Directions classes, equality here covers only the two arguments and no action id,
    // so two instances with the same id and number are equal.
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With both strings set, result = 31 * (31 + idHash) + numberHash, which matches the fields
    // equals compares.
    result = 31 * result + (getRegistrationId() != null ? getRegistrationId().hashCode() : 0);
    result = 31 * result + (getRegistrationMobileNumber() != null ? getRegistrationMobileNumber().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SignUpPinFragmentArgs{"
        + "registrationId=" + getRegistrationId()
        + ", registrationMobileNumber=" + getRegistrationMobileNumber()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from an existing instance's values so that only some fields change. For example, new
     * Builder(args).setRegistrationMobileNumber(x).build() keeps the original id.
     */
    public Builder(SignUpPinFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Applies the same null checks as the readers, so a Builder created this way already holds
     * both required values.
     */
    public Builder(@NonNull String registrationId, @NonNull String registrationMobileNumber) {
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
    public SignUpPinFragmentArgs build() {
      // Each call makes a new instance with its own copy of the map, so repeated build() calls
      // give independent objects.
      SignUpPinFragmentArgs result = new SignUpPinFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setRegistrationId(@NonNull String registrationId) {
      if (registrationId == null) {
        throw new IllegalArgumentException("Argument \"registration_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("registration_id", registrationId);
      return this;
    }

    @NonNull
    public Builder setRegistrationMobileNumber(@NonNull String registrationMobileNumber) {
      if (registrationMobileNumber == null) {
        throw new IllegalArgumentException("Argument \"registration_mobile_number\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("registration_mobile_number", registrationMobileNumber);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getRegistrationId() {
      return (String) arguments.get("registration_id");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getRegistrationMobileNumber() {
      return (String) arguments.get("registration_mobile_number");
    }
  }
}
