/*
 * Dagger Factory for SignUpPinAPIService. It keeps the module passed to create or to the
 * constructor, and on each get() it calls that module's provider through the static method,
 * yielding a fresh service per call.
 */
package com.wellalor.emisgh.di;

import com.wellalor.emisgh.network.SignUpPinAPIService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provider of SignUpPinAPIService. The name signUpPinAPIService mirrors the module method, and
 * each get() calls it anew.
 */
public final class SignUpPinDIModule_SignUpPinAPIServiceFactory implements Factory<SignUpPinAPIService> {
  private final SignUpPinDIModule module;

  public SignUpPinDIModule_SignUpPinAPIServiceFactory(SignUpPinDIModule module) {
    this.module = module;
  }

  @Override
  public SignUpPinAPIService get() {
    return signUpPinAPIService(module);
  }

  public static SignUpPinDIModule_SignUpPinAPIServiceFactory create(SignUpPinDIModule module) {
    return new SignUpPinDIModule_SignUpPinAPIServiceFactory(module);
  }

  public static SignUpPinAPIService signUpPinAPIService(SignUpPinDIModule instance) {
    // Dagger's null check throws NullPointerException on a null provider result rather than
    // returning it.
    return Preconditions.checkNotNullFromProvides(instance.signUpPinAPIService());
  }
}
