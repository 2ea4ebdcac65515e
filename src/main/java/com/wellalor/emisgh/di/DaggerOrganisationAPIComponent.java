/*
 * Builds an injector that sets fields on an OrganisationAPIService and an OrganisationViewModel
 * from one OrganisationDIModule. Callers get a component from builder() or create(), then pass
 * each target object to an inject overload, which changes that object in place and returns
 * nothing. Each injection asks the module for a value through a static factory method and hands it
 * to the matching members injector, so every injection through one component draws on the same
 * module object.
 */
package com.wellalor.emisgh.di;

import com.wellalor.emisgh.network.OrganisationAPIService;
import com.wellalor.emisgh.network.OrganisationAPIService_MembersInjector;
import com.wellalor.emisgh.viewModel.OrganisationViewModel;
import com.wellalor.emisgh.viewModel.OrganisationViewModel_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerOrganisationAPIComponent {
  private DaggerOrganisationAPIComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static OrganisationAPIComponent create() {
    return new Builder().build();
  }

  public static final class Builder {
    private OrganisationDIModule organisationDIModule;

    private Builder() {
    }

    public Builder organisationDIModule(OrganisationDIModule organisationDIModule) {
      // A null module is rejected here by Dagger's null check, so the mistake fails at setup
      // rather than at injection time.
      this.organisationDIModule = Preconditions.checkNotNull(organisationDIModule);
      return this;
    }

    public OrganisationAPIComponent build() {
      // With no module supplied a default one is constructed, which makes create() and
      // builder().build() equivalent.
      if (organisationDIModule == null) {
        this.organisationDIModule = new OrganisationDIModule();
      }
      return new OrganisationAPIComponentImpl(organisationDIModule);
    }
  }

  private static final class OrganisationAPIComponentImpl implements OrganisationAPIComponent {
    private final OrganisationDIModule organisationDIModule;

    private final OrganisationAPIComponentImpl organisationAPIComponentImpl = this;

    private OrganisationAPIComponentImpl(OrganisationDIModule organisationDIModuleParam) {
      this.organisationDIModule = organisationDIModuleParam;
    }

    @Override
    public void inject(OrganisationAPIService organisationAPIService) {
      injectOrganisationAPIService(organisationAPIService);
    }

    @Override
    public void inject(OrganisationViewModel organisationViewModel) {
      injectOrganisationViewModel(organisationViewModel);
    }

    private OrganisationAPIService injectOrganisationAPIService(
        OrganisationAPIService instance) {
      // The module method runs again on every inject call, so whether two services share one API
      // object depends on the module; a null result throws NullPointerException.
      OrganisationAPIService_MembersInjector.injectApi(instance, OrganisationDIModule_GetOrganisationAPIFactory.getOrganisationAPI(organisationDIModule));
      return instance;
    }

    private OrganisationViewModel injectOrganisationViewModel(OrganisationViewModel instance) {
      // The view model receives the service the module returns, not the service this component
      // injects above.
      OrganisationViewModel_MembersInjector.injectApiService(instance, OrganisationDIModule_GetOrganisationAPIServiceFactory.getOrganisationAPIService(organisationDIModule));
      return instance;
    }
  }
}
