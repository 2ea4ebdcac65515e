/*
 * Lets Dagger fill the api field of a SignUpPhoneNumberAPIService from a Provider, either through
 * injectMembers or by calling the static injectApi directly. The direct assignment needs api to be
 * visible within this package.
 */
package com.wellalor.emisgh.network;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpPhoneNumberAPIService_MembersInjector implements MembersInjector<SignUpPhoneNumberAPIService> {
  private final Provider<SignUpPhoneNumberAPI> apiProvider;

  public SignUpPhoneNumberAPIService_MembersInjector(Provider<SignUpPhoneNumberAPI> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<SignUpPhoneNumberAPIService> create(Provider<SignUpPhoneNumberAPI> apiProvider) {
    return new SignUpPhoneNumberAPIService_MembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(SignUpPhoneNumberAPIService instance) {
    // Calls the provider again on every injection; whether that yields a shared or a new instance
    // depends on the provider's binding.
    injectApi(instance, apiProvider.get());
  }

  public static void injectApi(SignUpPhoneNumberAPIService instance, SignUpPhoneNumberAPI api) {
    instance.api = api;
  }
}
