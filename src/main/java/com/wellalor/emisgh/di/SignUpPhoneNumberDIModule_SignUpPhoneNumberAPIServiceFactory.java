/*
 * Dagger Factory for SignUpPhoneNumberAPIService. It holds one module instance, and each get()
 * calls that module's provider again and passes the result through Dagger's null check, so a new
 * service comes back every time.
 */
package com.wellalor.emisgh.di;

import com.wellalor.emisgh.network.SignUpPhoneNumberAPIService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provider of SignUpPhoneNumberAPIService. The method name signUpPhoneNumberAPIService mirrors
 * the module method exactly, and each get() calls it again.
 */
public final class SignUpPhoneNumberDIModule_SignUpPhoneNumberAPIServiceFactory implements Factory<SignUpPhoneNumberAPIService> {
  private final SignUpPhoneNumberDIModule module;

  public SignUpPhoneNumberDIModule_SignUpPhoneNumberAPIServiceFactory(
      SignUpPhoneNumberDIModule module) {
    this.module = module;
  }

  @Override
  public SignUpPhoneNumberAPIService get() {
    return signUpPhoneNumberAPIService(module);
  }

  public static SignUpPhoneNumberDIModule_SignUpPhoneNumberAPIServiceFactory create(
      SignUpPhoneNumberDIModule module) {
    return new SignUpPhoneNumberDIModule_SignUpPhoneNumberAPIServiceFactory(module);
  }

  public static SignUpPhoneNumberAPIService signUpPhoneNumberAPIService(
      SignUpPhoneNumberDIModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the provider returns null, so
    // injection fails here instead of leaving a null field.
    return Preconditions.checkNotNullFromProvides(instance.signUpPhoneNumberAPIService());
  }
}
