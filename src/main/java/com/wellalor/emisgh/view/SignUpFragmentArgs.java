/*
 * Holds the single required passcode argument for the sign-up screen and moves it between a
 * Bundle, a SavedStateHandle and a Builder. fromBundle and fromSavedStateHandle read "passcode"
 * into a fresh instance and throw IllegalArgumentException when the key is absent or its value is
 * null. toBundle and toSavedStateHandle write the value back out under the same key. The Builder
 * starts from a passcode or from existing args and copies its map into the new instance at build,
 * so later builder changes leave built args untouched.
 */
package com.wellalor.emisgh.view;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SignUpFragmentArgs implements NavArgs {
  /**
   * Empty only inside the factory methods before the passcode is put; each instance the factories
   * or the Builder return holds a non-null "passcode".
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private SignUpFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private SignUpFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static SignUpFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SignUpFragmentArgs __result = new SignUpFragmentArgs();
    // Sets the class loader before reading, so values in the bundle are resolved with the loader
    // that loaded this class.
    bundle.setClassLoader(SignUpFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("passcode")) {
      String passcode;
      passcode = bundle.getString("passcode");
      if (passcode == null) {
        throw new IllegalArgumentException("Argument \"passcode\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("passcode", passcode);
    } else {
      throw new IllegalArgumentException("Required argument \"passcode\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SignUpFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    SignUpFragmentArgs __result = new SignUpFragmentArgs();
    if (savedStateHandle.contains("passcode")) {
      String passcode;
      // A value of another type under "passcode" would fail on assignment to String here, before
      // it reaches the null check.
      passcode = savedStateHandle.get("passcode");
      if (passcode == null) {
        throw new IllegalArgumentException("Argument \"passcode\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("passcode", passcode);
    } else {
      throw new IllegalArgumentException("Required argument \"passcode\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getPasscode() {
    return (String) arguments.get("passcode");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // A missing key leaves the Bundle empty instead of writing null, though instances from the
    // factories and the Builder always have the key.
    if (arguments.containsKey("passcode")) {
      String passcode = (String) arguments.get("passcode");
      __result.putString("passcode", passcode);
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("passcode")) {
      String passcode = (String) arguments.get("passcode");
      __result.set("passcode", passcode);
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    SignUpFragmentArgs that = (SignUpFragmentArgs) object;
    if (arguments.containsKey("passcode") != that.arguments.containsKey("passcode")) {
      return false;
    }
    if (getPasscode() != null ? !getPasscode().equals(that.getPasscode()) : that.getPasscode() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With a passcode hash h the result is 31 + h.
    result = 31 * result + (getPasscode() != null ? getPasscode().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SignUpFragmentArgs{"
        + "passcode=" + getPasscode()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull SignUpFragmentArgs original) {
      // Copies the entries, so editing this builder does not change the original args.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String passcode) {
      if (passcode == null) {
        throw new IllegalArgumentException("Argument \"passcode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("passcode", passcode);
    }

    @NonNull
    public SignUpFragmentArgs build() {
      // The private constructor copies the builder map with putAll, so one Builder can build
      // several independent instances.
      SignUpFragmentArgs result = new SignUpFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setPasscode(@NonNull String passcode) {
      if (passcode == null) {
        throw new IllegalArgumentException("Argument \"passcode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("passcode", passcode);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPasscode() {
      return (String) arguments.get("passcode");
    }
  }
}
