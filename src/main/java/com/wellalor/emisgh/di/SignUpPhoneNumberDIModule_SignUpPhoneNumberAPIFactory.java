/*
 * Wraps SignUpPhoneNumberDIModule's signUpPhoneNumberAPI as a Factory of SignUpPhoneNumberAPI. The
 * instance get() and the static method both reach the same module call, and both fail when that
 * call returns null.
 */
package com.wellalor.emisgh.di;

import com.wellalor.emisgh.network.SignUpPhoneNumberAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SignUpPhoneNumberDIModule_SignUpPhoneNumberAPIFactory implements Factory<SignUpPhoneNumberAPI> {
  private final SignUpPhoneNumberDIModule module;

  public SignUpPhoneNumberDIModule_SignUpPhoneNumberAPIFactory(
      SignUpPhoneNumberDIModule module) {
    // The module is stored as given, with no null check; a null module fails only when get() is
    // first called.
    this.module = module;
  }

  @Override
  public SignUpPhoneNumberAPI get() {
    // Each call asks the module again, so results are only shared if the module shares them.
    return signUpPhoneNumberAPI(module);
  }

  public static SignUpPhoneNumberDIModule_SignUpPhoneNumberAPIFactory create(
      SignUpPhoneNumberDIModule module) {
    return new SignUpPhoneNumberDIModule_SignUpPhoneNumberAPIFactory(module);
  }

  public static SignUpPhoneNumberAPI signUpPhoneNumberAPI(SignUpPhoneNumberDIModule instance) {
    // The phone-number component calls this static form directly while filling a
    // SignUpPhoneNumberAPIService.
    return Preconditions.checkNotNullFromProvides(instance.signUpPhoneNumberAPI());
  }
}
