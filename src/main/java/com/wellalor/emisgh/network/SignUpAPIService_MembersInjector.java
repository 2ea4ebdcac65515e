/*
 * Lets Dagger fill the api field of a SignUpAPIService from a Provider, either through
 * injectMembers or by calling the static injectApi directly. The direct assignment needs api to be
 * visible within this package.
 */
package com.wellalor.emisgh.network;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpAPIService_MembersInjector implements MembersInjector<SignUpAPIService> {
  private final Provider<SignUpAPI> apiProvider;

  public SignUpAPIService_MembersInjector(Provider<SignUpAPI> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<SignUpAPIService> create(Provider<SignUpAPI> apiProvider) {
    return new SignUpAPIService_MembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(SignUpAPIService instance) {
    // Calls the provider again on every injection, so provider scoping decides instance sharing.
    injectApi(instance, apiProvider.get());
  }

  public static void injectApi(SignUpAPIService instance, SignUpAPI api) {
    instance.api = api;
  }
}
