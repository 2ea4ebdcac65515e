/*
 * Wires the sign-up flow: a component holding one SignUpDIModule sets the API field of a
 * SignUpAPIService and the service field of a SignUpViewModel. Callers build the component once
 * through builder() or create() and pass each target to inject, which fills the fields in place
 * from the module.
 */
package com.wellalor.emisgh.di;

import com.wellalor.emisgh.network.SignUpAPIService;
import com.wellalor.emisgh.network.SignUpAPIService_MembersInjector;
import com.wellalor.emisgh.viewModel.SignUpViewModel;
import com.wellalor.emisgh.viewModel.SignUpViewModel_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerSignUpAPIComponent {
  private DaggerSignUpAPIComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static SignUpAPIComponent create() {
    return new Builder().build();
  }

  public static final class Builder {
    private SignUpDIModule signUpDIModule;

    private Builder() {
    }

    public Builder signUpDIModule(SignUpDIModule signUpDIModule) {
      // Null is refused here with Dagger's check, so a component is never built around a null
      // module this way.
      this.signUpDIModule = Preconditions.checkNotNull(signUpDIModule);
      return this;
    }

    public SignUpAPIComponent build() {
      // Without an explicit module a default one is made, so create() needs no arguments.
      if (signUpDIModule == null) {
        this.signUpDIModule = new SignUpDIModule();
      }
      return new SignUpAPIComponentImpl(signUpDIModule);
    }
  }

  private static final class SignUpAPIComponentImpl implements SignUpAPIComponent {
    private final SignUpDIModule signUpDIModule;

    private final SignUpAPIComponentImpl signUpAPIComponentImpl = this;

    private SignUpAPIComponentImpl(SignUpDIModule signUpDIModuleParam) {
      this.signUpDIModule = signUpDIModuleParam;
    }

    @Override
    public void inject(SignUpAPIService signUpAPIService) {
      injectSignUpAPIService(signUpAPIService);
    }

    @Override
    public void inject(SignUpViewModel signUpViewModel) {
      injectSignUpViewModel(signUpViewModel);
    }

    private SignUpAPIService injectSignUpAPIService(SignUpAPIService instance) {
      // Each call asks the module again; a null result from signUpAPI throws NullPointerException.
      SignUpAPIService_MembersInjector.injectApi(instance, SignUpDIModule_SignUpAPIFactory.signUpAPI(signUpDIModule));
      return instance;
    }

    private SignUpViewModel injectSignUpViewModel(SignUpViewModel instance) {
      // The view model is handed the module's own service object rather than one that has passed
      // through injectSignUpAPIService.
      SignUpViewModel_MembersInjector.injectApiService(instance, SignUpDIModule_SignUpAPIServiceFactory.signUpAPIService(signUpDIModule));
      return instance;
    }
  }
}
