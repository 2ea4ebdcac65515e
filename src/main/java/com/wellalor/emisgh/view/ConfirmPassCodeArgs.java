/*
 * Holds the single required string argument "passcode" in a name-to-value map and moves it between
 * that map and a Bundle or SavedStateHandle. fromBundle and fromSavedStateHandle read the key,
 * throwing IllegalArgumentException when it is absent or null, and toBundle and toSavedStateHandle
 * write it back under the same key. The nested Builder keeps its own map, and build copies that
 * map into a new instance, which has no setters, so a built object keeps its passcode. equals,
 * hashCode and toString all read the value through getPasscode.
 */
package com.wellalor.emisgh.view;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ConfirmPassCodeArgs implements NavArgs {
  /**
   * Maps each argument name to its value; every method here looks the passcode up under the
   * literal key "passcode", so that string must match in all of them.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by the two from methods, which fill the empty map themselves or throw.
   */
  private ConfirmPassCodeArgs() {
  }

  /**
   * Copies the entries rather than keeping the builder's map, so setPasscode calls on the builder
   * after build do not change an instance already built.
   */
  private ConfirmPassCodeArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ConfirmPassCodeArgs fromBundle(@NonNull Bundle bundle) {
    ConfirmPassCodeArgs __result = new ConfirmPassCodeArgs();
    // Sets the loader the bundle uses when it unparcels its values, so classes of this app can be
    // resolved.
    bundle.setClassLoader(ConfirmPassCodeArgs.class.getClassLoader());
    // A missing key and a key mapped to null both fail: a bundle holding "passcode" as null throws
    // the non-null message, and one without the key throws the missing-argument message.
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
  public static ConfirmPassCodeArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ConfirmPassCodeArgs __result = new ConfirmPassCodeArgs();
    // Unlike fromBundle, no class loader is set here; the value stored in the handle is read as it
    // is and goes through the same two checks.
    if (savedStateHandle.contains("passcode")) {
      String passcode;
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
    // Non-null for every instance, because the from methods and the Builder store only a non-null
    // passcode or throw, and Builder(original) copies such an instance.
    return (String) arguments.get("passcode");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // When the key is absent nothing is written, so the returned bundle is empty.
    if (arguments.containsKey("passcode")) {
      String passcode = (String) arguments.get("passcode");
      __result.putString("passcode", passcode);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // A new handle is made on each call, and fromSavedStateHandle reads it back into an equal
    // instance.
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
    // Comparing getClass rather than using instanceof means an instance of a subclass never equals
    // one of this class.
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ConfirmPassCodeArgs that = (ConfirmPassCodeArgs) object;
    // Key presence is compared before the values, so an absent key and a key holding null are told
    // apart.
    if (arguments.containsKey("passcode") != that.arguments.containsKey("passcode")) {
      return false;
    }
    if (getPasscode() != null ? !getPasscode().equals(that.getPasscode()) : that.getPasscode() != null) {
      return false;
    }
    return true;
  }

  @Override
  @SuppressWarnings("unchecked")
  public int hashCode() {
    int result = 1;
    // Example: a null passcode gives 31 * 1 + 0 = 31; otherwise the result is 31 plus the string's
    // hash, wrapping on int overflow.
    result = 31 * result + (getPasscode() != null ? getPasscode().hashCode() : 0);
    return result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public String toString() {
    return "ConfirmPassCodeArgs{"
        + "passcode=" + getPasscode()
        + "}";
  }

  /**
   * Starts from an existing instance or from a passcode and lets callers replace the value before
   * build.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's entries, so setPasscode on this builder leaves the original untouched.
     */
    public Builder(@NonNull ConfirmPassCodeArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull String passcode) {
      if (passcode == null) {
        throw new IllegalArgumentException("Argument \"passcode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("passcode", passcode);
    }

    @NonNull
    public ConfirmPassCodeArgs build() {
      ConfirmPassCodeArgs result = new ConfirmPassCodeArgs(arguments);
      return result;
    }

    /**
     * Rejects null with the same message as the constructor and returns this builder so calls can
     * be chained.
     */
    @NonNull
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
