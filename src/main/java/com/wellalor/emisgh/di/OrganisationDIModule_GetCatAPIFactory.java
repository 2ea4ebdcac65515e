package com.wellalor.emisgh.di;

import com.wellalor.emisgh.network.OrganisationAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provider of OrganisationAPI that delegates to the module's getCatAPI(). It adds no caching, so
 * each get() calls the module again.
 */
public final class OrganisationDIModule_GetCatAPIFactory implements Factory<OrganisationAPI> {
  private final OrganisationDIModule module;

  public OrganisationDIModule_GetCatAPIFactory(OrganisationDIModule module) {
    this.module = module;
  }

  @Override
  public OrganisationAPI get() {
    return getCatAPI(module);
  }

  public static OrganisationDIModule_GetCatAPIFactory create(OrganisationDIModule module) {
    return new OrganisationDIModule_GetCatAPIFactory(module);
  }

  public static OrganisationAPI getCatAPI(OrganisationDIModule instance) {
    // A null return from the module fails here instead of propagating into injected fields.
    return Preconditions.checkNotNullFromProvides(instance.getCatAPI());
  }
}
