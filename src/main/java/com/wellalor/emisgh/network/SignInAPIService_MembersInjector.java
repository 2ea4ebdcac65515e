/*
 * Lets Dagger fill the api field of a SignInAPIService from a Provider, either through
 * injectMembers or by calling the static injectApi directly. The direct assignment needs api to be
 * visible within this package.
 */
package com.wellalor.emisgh.network;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignInAPIService_MembersInjector implements MembersInjector<SignInAPIService> {
  private final Provider<SignInAPI> apiProvider;

  public SignInAPIService_MembersInjector(Provider<SignInAPI> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<SignInAPIService> create(Provider<SignInAPI> apiProvider) {
    return new SignInAPIService_MembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(SignInAPIService instance) {
    // Calls the provider again on every injection, so provider scoping decides instance sharing.
    injectApi(instance, apiProvider.get());
  }

  public static void injectApi(SignInAPIService instance, SignInAPI api) {
    instance.api = api;
  }
}
