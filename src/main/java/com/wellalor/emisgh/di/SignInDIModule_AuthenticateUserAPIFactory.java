/*
 * Wraps SignInDIModule's authenticateUserAPI as a Factory of SignInAPI, offering both an instance
 * get() and a static method that the sign-in component calls directly.
 */
package com.wellalor.emisgh.di;

import com.wellalor.emisgh.network.SignInAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SignInDIModule_AuthenticateUserAPIFactory implements Factory<SignInAPI> {
  private final SignInDIModule module;

  public SignInDIModule_AuthenticateUserAPIFactory(SignInDIModule module) {
    this.module = module;
  }

  @Override
  public SignInAPI get() {
    // No caching: each call goes back to the module.
    return authenticateUserAPI(module);
  }

  public static SignInDIModule_AuthenticateUserAPIFactory create(SignInDIModule module) {
    return new SignInDIModule_AuthenticateUserAPIFactory(module);
  }

  public static SignInAPI authenticateUserAPI(SignInDIModule instance) {
    // Throws NullPointerException if the module returns null, and also if instance is null, since
    // the method is called on it.
    return Preconditions.checkNotNullFromProvides(instance.authenticateUserAPI());
  }
}
