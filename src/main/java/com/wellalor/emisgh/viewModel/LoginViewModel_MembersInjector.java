/*
 * Injects a SignInAPIService into an already-built LoginViewModel by writing its apiService field,
 * following Dagger's MembersInjector contract.
 */
package com.wellalor.emisgh.viewModel;

import com.wellalor.emisgh.network.SignInAPIService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginViewModel_MembersInjector implements MembersInjector<LoginViewModel> {
  /**
   * Each injectMembers call fetches one service from this provider, so the provider decides
   * whether injected view models share an instance.
   */
  private final Provider<SignInAPIService> apiServiceProvider;

  public LoginViewModel_MembersInjector(Provider<SignInAPIService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<LoginViewModel> create(
      Provider<SignInAPIService> apiServiceProvider) {
    return new LoginViewModel_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(LoginViewModel instance) {
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectApiService(
      LoginViewModel instance, SignInAPIService apiService) {
    instance.apiService = apiService;
  }
}
