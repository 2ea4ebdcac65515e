/*
 * Supplies a SignUpPinAPIService from a Provider to an existing SignUpPinViewModel through
 * Dagger's MembersInjector contract, writing straight into its apiService field.
 */
package com.wellalor.emisgh.viewModel;

import com.wellalor.emisgh.network.SignUpPinAPIService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpPinViewModel_MembersInjector implements MembersInjector<SignUpPinViewModel> {
  private final Provider<SignUpPinAPIService> apiServiceProvider;

  public SignUpPinViewModel_MembersInjector(Provider<SignUpPinAPIService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<SignUpPinViewModel> create(
      Provider<SignUpPinAPIService> apiServiceProvider) {
    return new SignUpPinViewModel_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(SignUpPinViewModel instance) {
    injectApiService(instance, apiServiceProvider.get());
  }

  /**
   * The assignment needs apiService to be non-private and non-final, with the view model in this
   * same package.
   */
  public static void injectApiService(
      SignUpPinViewModel instance, SignUpPinAPIService apiService) {
    instance.apiService = apiService;
  }
}
