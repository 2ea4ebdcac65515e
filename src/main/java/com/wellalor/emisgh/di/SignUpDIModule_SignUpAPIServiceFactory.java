/*
 * Wraps SignUpDIModule's signUpAPIService as a Factory of SignUpAPIService, exposing the same
 * null-checked module call through get() and a static method.
 */
package com.wellalor.emisgh.di;

import com.wellalor.emisgh.network.SignUpAPIService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SignUpDIModule_SignUpAPIServiceFactory implements Factory<SignUpAPIService> {
  private final SignUpDIModule module;

  public SignUpDIModule_SignUpAPIServiceFactory(SignUpDIModule module) {
    this.module = module;
  }

  @Override
  public SignUpAPIService get() {
    // Each get() repeats the module call instead of reusing an earlier result.
    return signUpAPIService(module);
  }

  public static SignUpDIModule_SignUpAPIServiceFactory create(SignUpDIModule module) {
    return new SignUpDIModule_SignUpAPIServiceFactory(module);
  }

  public static SignUpAPIService signUpAPIService(SignUpDIModule instance) {
    // The sign-up view model's service comes from here; if the module returns null this throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.signUpAPIService());
  }
}
