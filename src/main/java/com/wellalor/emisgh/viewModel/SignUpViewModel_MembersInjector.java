/*
 * Writes a SignUpAPIService taken from a Provider into the apiService field of a constructed
 * SignUpViewModel, implementing Dagger's MembersInjector.
 */
package com.wellalor.emisgh.viewModel;

import com.wellalor.emisgh.network.SignUpAPIService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpViewModel_MembersInjector implements MembersInjector<SignUpViewModel> {
  private final Provider<SignUpAPIService> apiServiceProvider;

  public SignUpViewModel_MembersInjector(Provider<SignUpAPIService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<SignUpViewModel> create(
      Provider<SignUpAPIService> apiServiceProvider) {
    return new SignUpViewModel_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(SignUpViewModel instance) {
    // Exactly one provider lookup happens per injection. The static injectApiService does the
    // actual field write, so it can also be used without a provider.
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectApiService(
      SignUpViewModel instance, SignUpAPIService apiService) {
    instance.apiService = apiService;
  }
}
