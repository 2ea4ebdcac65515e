/*
 * Wraps SignUpPinDIModule's signUpPinAPI as a Factory of SignUpPinAPI; get() and the static method
 * share one null-checked module call.
 */
package com.wellalor.emisgh.di;

import com.wellalor.emisgh.network.SignUpPinAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SignUpPinDIModule_SignUpPinAPIFactory implements Factory<SignUpPinAPI> {
  private final SignUpPinDIModule module;

  public SignUpPinDIModule_SignUpPinAPIFactory(SignUpPinDIModule module) {
    this.module = module;
  }

  @Override
  public SignUpPinAPI get() {
    // No value is cached; every get() goes back to the module.
    return signUpPinAPI(module);
  }

  public static SignUpPinDIModule_SignUpPinAPIFactory create(SignUpPinDIModule module) {
    return new SignUpPinDIModule_SignUpPinAPIFactory(module);
  }

  public static SignUpPinAPI signUpPinAPI(SignUpPinDIModule instance) {
    // Used directly by the PIN component; a null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.signUpPinAPI());
  }
}
