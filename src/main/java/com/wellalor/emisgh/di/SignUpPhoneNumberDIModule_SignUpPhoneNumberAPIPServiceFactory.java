package com.wellalor.emisgh.di;

import com.wellalor.emisgh.network.SignUpPhoneNumberAPIService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provider of SignUpPhoneNumberAPIService. The method name signUpPhoneNumberAPIPService mirrors
 * the module method exactly, and each get() calls it again.
 */
public final class SignUpPhoneNumberDIModule_SignUpPhoneNumberAPIPServiceFactory implements Factory<SignUpPhoneNumberAPIService> {
  private final SignUpPhoneNumberDIModule module;

  public SignUpPhoneNumberDIModule_SignUpPhoneNumberAPIPServiceFactory(
      SignUpPhoneNumberDIModule module) {
    this.module = module;
  }

  @Override
  public SignUpPhoneNumberAPIService get() {
    return signUpPhoneNumberAPIPService(module);
  }

  public static SignUpPhoneNumberDIModule_SignUpPhoneNumberAPIPServiceFactory create(
      SignUpPhoneNumberDIModule module) {
    return new SignUpPhoneNumberDIModule_SignUpPhoneNumberAPIPServiceFactory(module);
  }

  public static SignUpPhoneNumberAPIService signUpPhoneNumberAPIPService(
      SignUpPhoneNumberDIModule instance) {
    // A null service from the module fails here, before the view model field is set.
    return Preconditions.checkNotNullFromProvides(instance.signUpPhoneNumberAPIPService());
  }
}
