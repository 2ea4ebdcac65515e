/*
 * Lets Dagger fill the api field of an OrganisationAPIService from a Provider, either through
 * injectMembers or by calling the static injectApi directly. The direct assignment needs api to be
 * visible within this package.
 */
package com.wellalor.emisgh.network;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrganisationAPIService_MembersInjector implements MembersInjector<OrganisationAPIService> {
  private final Provider<OrganisationAPI> apiProvider;

  public OrganisationAPIService_MembersInjector(Provider<OrganisationAPI> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<OrganisationAPIService> create(Provider<OrganisationAPI> apiProvider) {
    return new OrganisationAPIService_MembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(OrganisationAPIService instance) {
    // Calls the provider again on every injection; whether that yields a shared or a new
    // OrganisationAPI depends on how the provider is bound.
    injectApi(instance, apiProvider.get());
  }

  public static void injectApi(OrganisationAPIService instance, OrganisationAPI api) {
    instance.api = api;
  }
}
