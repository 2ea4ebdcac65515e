/*
 * Wraps SignInDIModule's userAuthenticationAPIService as a Factory of SignInAPIService; both get()
 * and the static method end in the same null-checked module call.
 */
package com.wellalor.emisgh.di;

import com.wellalor.emisgh.network.SignInAPIService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SignInDIModule_UserAuthenticationAPIServiceFactory implements Factory<SignInAPIService> {
  private final SignInDIModule module;

  public SignInDIModule_UserAuthenticationAPIServiceFactory(SignInDIModule module) {
    this.module = module;
  }

  @Override
  public SignInAPIService get() {
    // Delegates to the static method, so the instance and static paths cannot drift apart.
    return userAuthenticationAPIService(module);
  }

  public static SignInDIModule_UserAuthenticationAPIServiceFactory create(SignInDIModule module) {
    return new SignInDIModule_UserAuthenticationAPIServiceFactory(module);
  }

  public static SignInAPIService userAuthenticationAPIService(SignInDIModule instance) {
    // The login view model's service comes through here; a null from the module throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.userAuthenticationAPIService());
  }
}
