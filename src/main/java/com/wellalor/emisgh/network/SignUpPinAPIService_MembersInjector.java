/*
 * Lets Dagger fill the api field of a SignUpPinAPIService from a Provider, either through
 * injectMembers or by calling the static injectApi directly. The direct assignment needs api to be
 * visible within this package.
 */
package com.wellalor.emisgh.network;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpPinAPIService_MembersInjector implements MembersInjector<SignUpPinAPIService> {
  private final Provider<SignUpPinAPI> apiProvider;

  public SignUpPinAPIService_MembersInjector(Provider<SignUpPinAPI> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<SignUpPinAPIService> create(Provider<SignUpPinAPI> apiProvider) {
    return new SignUpPinAPIService_MembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(SignUpPinAPIService instance) {
    // Calls the provider again on every injection, so the provider's scoping decides whether
    // instances are shared.
    injectApi(instance, apiProvider.get());
  }

  public static void injectApi(SignUpPinAPIService instance, SignUpPinAPI api) {
    instance.api = api;
  }
}
