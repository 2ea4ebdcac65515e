/*
 * Sets the apiService field of a SignUpPhoneNumberViewModel from a Provider, following Dagger's
 * MembersInjector contract. The view model must already be constructed before injectMembers runs,
 * because the instance is passed in rather than built here.
 */
package com.wellalor.emisgh.viewModel;

import com.wellalor.emisgh.network.SignUpPhoneNumberAPIService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpPhoneNumberViewModel_MembersInjector implements MembersInjector<SignUpPhoneNumberViewModel> {
  private final Provider<SignUpPhoneNumberAPIService> apiServiceProvider;

  public SignUpPhoneNumberViewModel_MembersInjector(
      Provider<SignUpPhoneNumberAPIService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<SignUpPhoneNumberViewModel> create(
      Provider<SignUpPhoneNumberAPIService> apiServiceProvider) {
    return new SignUpPhoneNumberViewModel_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(SignUpPhoneNumberViewModel instance) {
    // The provider is asked for a value on every call. Injecting the same view model twice
    // therefore overwrites its service with whatever the provider returns the second time.
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectApiService(
      SignUpPhoneNumberViewModel instance, SignUpPhoneNumberAPIService apiService) {
    instance.apiService = apiService;
  }
}
