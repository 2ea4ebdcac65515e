package com.wellalor.emisgh.di;

import com.wellalor.emisgh.network.OrganisationAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provider of OrganisationAPI that delegates to the module's getOrganisationAPI(). It adds no
 * caching, so each get() calls the module again.
 */
public final class OrganisationDIModule_GetOrganisationAPIFactory implements Factory<OrganisationAPI> {
  /**
   * The same module instance is used for every get(), so all state lives in the module.
   */
  private final OrganisationDIModule module;

  public OrganisationDIModule_GetOrganisationAPIFactory(OrganisationDIModule module) {
    this.module = module;
  }

  @Override
  public OrganisationAPI get() {
    return getOrganisationAPI(module);
  }

  /**
   * A component can use either entry point, this factory or the static method below. Both end in
   * the same null check, so neither can skip it.
   */
  public static OrganisationDIModule_GetOrganisationAPIFactory create(OrganisationDIModule module) {
    return new OrganisationDIModule_GetOrganisationAPIFactory(module);
  }

  /**
   * This is static so a caller can get the API from a module without holding a factory.
   */
  public static OrganisationAPI getOrganisationAPI(OrganisationDIModule instance) {
    // A null return from the module fails here instead of propagating into injected fields.
    return Preconditions.checkNotNullFromProvides(instance.getOrganisationAPI());
  }
}
