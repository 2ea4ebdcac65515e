package com.wellalor.emisgh.di;

import com.wellalor.emisgh.network.SignUpPinAPIService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provider of SignUpPinAPIService. The name signUpPinAPIPService mirrors the module method, and
 * each get() calls it anew.
 */
public final class SignUpPinDIModule_SignUpPinAPIPServiceFactory implements Factory<SignUpPinAPIService> {
  private final SignUpPinDIModule module;

  public SignUpPinDIModule_SignUpPinAPIPServiceFactory(SignUpPinDIModule module) {
    this.module = module;
  }

  @Override
  public SignUpPinAPIService get() {
    return signUpPinAPIPService(module);
  }

  public static SignUpPinDIModule_SignUpPinAPIPServiceFactory create(SignUpPinDIModule module) {
    return new SignUpPinDIModule_SignUpPinAPIPServiceFactory(module);
  }

  public static SignUpPinAPIService signUpPinAPIPService(SignUpPinDIModule instance) {
    // If the module returns null, this fails rather than handing null to the view model.
    return Preconditions.checkNotNullFromProvides(instance.signUpPinAPIPService());
  }
}
