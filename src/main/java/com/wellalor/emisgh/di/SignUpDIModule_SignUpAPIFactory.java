/*
 * Wraps SignUpDIModule's signUpAPI as a Factory of SignUpAPI; get() and the static method both
 * call the module and refuse a null result.
 */
package com.wellalor.emisgh.di;

import com.wellalor.emisgh.network.SignUpAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SignUpDIModule_SignUpAPIFactory implements Factory<SignUpAPI> {
  private final SignUpDIModule module;

  public SignUpDIModule_SignUpAPIFactory(SignUpDIModule module) {
    this.module = module;
  }

  @Override
  public SignUpAPI get() {
    // Calls the module each time; nothing is stored between calls.
    return signUpAPI(module);
  }

  public static SignUpDIModule_SignUpAPIFactory create(SignUpDIModule module) {
    return new SignUpDIModule_SignUpAPIFactory(module);
  }

  public static SignUpAPI signUpAPI(SignUpDIModule instance) {
    // Used directly by the sign-up component when filling a SignUpAPIService.
    return Preconditions.checkNotNullFromProvides(instance.signUpAPI());
  }
}
