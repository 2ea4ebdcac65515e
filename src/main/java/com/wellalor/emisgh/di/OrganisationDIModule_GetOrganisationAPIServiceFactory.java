/*
 * Wraps OrganisationDIModule's getOrganisationAPIService as a Factory, so a provider-style get()
 * and a static call reach the same module method. Either path fails with NullPointerException when
 * the module returns null.
 */
package com.wellalor.emisgh.di;

import com.wellalor.emisgh.network.OrganisationAPIService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrganisationDIModule_GetOrganisationAPIServiceFactory implements Factory<OrganisationAPIService> {
  private final OrganisationDIModule module;

  public OrganisationDIModule_GetOrganisationAPIServiceFactory(OrganisationDIModule module) {
    this.module = module;
  }

  @Override
  public OrganisationAPIService get() {
    // Each get() calls the module again rather than caching, so repeated calls return whatever the
    // module gives each time.
    return getOrganisationAPIService(module);
  }

  public static OrganisationDIModule_GetOrganisationAPIServiceFactory create(
      OrganisationDIModule module) {
    return new OrganisationDIModule_GetOrganisationAPIServiceFactory(module);
  }

  public static OrganisationAPIService getOrganisationAPIService(OrganisationDIModule instance) {
    // The components call this static form directly, without creating a factory object.
    return Preconditions.checkNotNullFromProvides(instance.getOrganisationAPIService());
  }
}
