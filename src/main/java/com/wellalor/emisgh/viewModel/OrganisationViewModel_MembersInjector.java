/*
 * Fills the apiService field of an existing OrganisationViewModel with an OrganisationAPIService.
 * It follows Dagger's MembersInjector contract: create wraps a provider, and injectMembers pulls
 * one service from that provider on each call.
 */
package com.wellalor.emisgh.viewModel;

import com.wellalor.emisgh.network.OrganisationAPIService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrganisationViewModel_MembersInjector implements MembersInjector<OrganisationViewModel> {
  private final Provider<OrganisationAPIService> apiServiceProvider;

  public OrganisationViewModel_MembersInjector(
      Provider<OrganisationAPIService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<OrganisationViewModel> create(
      Provider<OrganisationAPIService> apiServiceProvider) {
    return new OrganisationViewModel_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(OrganisationViewModel instance) {
    injectApiService(instance, apiServiceProvider.get());
  }

  /**
   * This is static so a caller that already holds a service can inject it without a provider. The
   * direct write only compiles because apiService is neither private nor final.
   */
  public static void injectApiService(
      OrganisationViewModel instance, OrganisationAPIService apiService) {
    instance.apiService = apiService;
  }
}
