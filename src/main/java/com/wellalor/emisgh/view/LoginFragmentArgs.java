/*
 * Holds the single required boolean signup for the login screen and converts it between a Bundle,
 * a SavedStateHandle and a typed getter. Reading from either source throws
 * IllegalArgumentException when signup is absent, so every instance carries a value. The Builder
 * either copies an existing instance or starts from a given boolean, then passes its map to the
 * private constructor.
 */
package com.wellalor.emisgh.view;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class LoginFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private LoginFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private LoginFragmentArgs(HashMap argumentsMap) {
    // Copies the builder's entries, so later setSignup calls on the builder do not change an
    // object that was already built.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static LoginFragmentArgs fromBundle(Bundle bundle) {
    LoginFragmentArgs __result = new LoginFragmentArgs();
    // Sets the class loader before reading, because a Bundle needs it to rebuild app-defined
    // Parcelable values. Signup itself is a primitive.
    bundle.setClassLoader(LoginFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("signup")) {
      boolean signup;
      signup = bundle.getBoolean("signup");
      __result.arguments.put("signup", signup);
    } else {
      throw new IllegalArgumentException("Required argument \"signup\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static LoginFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    LoginFragmentArgs __result = new LoginFragmentArgs();
    if (savedStateHandle.contains("signup")) {
      boolean signup;
      // The stored Object is unboxed to boolean at this point.
      signup = savedStateHandle.get("signup");
      __result.arguments.put("signup", signup);
    } else {
      throw new IllegalArgumentException("Required argument \"signup\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getSignup() {
    // Every construction path either puts signup or throws, so this cast always finds a Boolean.
    return (boolean) arguments.get("signup");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("signup")) {
      boolean signup = (boolean) arguments.get("signup");
      __result.putBoolean("signup", signup);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("signup")) {
      boolean signup = (boolean) arguments.get("signup");
      __result.set("signup", signup);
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
    LoginFragmentArgs that = (LoginFragmentArgs) object;
    if (arguments.containsKey("signup") != that.arguments.containsKey("signup")) {
      return false;
    }
    if (getSignup() != that.getSignup()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // A true signup gives 31*1+1 = 32, and a false one gives 31*1+0 = 31.
    result = 31 * result + (getSignup() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "LoginFragmentArgs{"
        + "signup=" + getSignup()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(LoginFragmentArgs original) {
      // Starts from a copy of an existing instance's map, so edits to the builder leave the
      // original untouched.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(boolean signup) {
      this.arguments.put("signup", signup);
    }

    public LoginFragmentArgs build() {
      LoginFragmentArgs result = new LoginFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    public Builder setSignup(boolean signup) {
      this.arguments.put("signup", signup);
      return this;
    }

    @SuppressWarnings("unchecked")
    public boolean getSignup() {
      return (boolean) arguments.get("signup");
    }
  }
}
