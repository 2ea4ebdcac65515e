/*
 * Wires the PIN step of sign-up: a component holding one SignUpPinDIModule sets the API field of a
 * SignUpPinAPIService and the service field of a SignUpPinViewModel. Callers build the component
 * with builder() or create() and hand each target to inject, which fills its fields in place using
 * values the module returns through static factory methods.
 */
package com.wellalor.emisgh.di;

import com.wellalor.emisgh.network.SignUpPinAPIService;
import com.wellalor.emisgh.network.SignUpPinAPIService_MembersInjector;
import com.wellalor.emisgh.viewModel.SignUpPinViewModel;
import com.wellalor.emisgh.viewModel.SignUpPinViewModel_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerSignUpPinAPIComponent {
  private DaggerSignUpPinAPIComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static SignUpPinAPIComponent create() {
    return new Builder().build();
  }

  public static final class Builder {
    private SignUpPinDIModule signUpPinDIModule;

    private Builder() {
    }

    public Builder signUpPinDIModule(SignUpPinDIModule signUpPinDIModule) {
      // Rejects null straight away, so errors show at setup rather than on the first injection.
      this.signUpPinDIModule = Preconditions.checkNotNull(signUpPinDIModule);
      return this;
    }

    public SignUpPinAPIComponent build() {
      // Only an unset module is replaced with a default, so create() and builder().build() give
      // the same result.
      if (signUpPinDIModule == null) {
        this.signUpPinDIModule = new SignUpPinDIModule();
      }
      return new SignUpPinAPIComponentImpl(signUpPinDIModule);
    }
  }

  private static final class SignUpPinAPIComponentImpl implements SignUpPinAPIComponent {
    private final SignUpPinDIModule signUpPinDIModule;

    private final SignUpPinAPIComponentImpl signUpPinAPIComponentImpl = this;

    private SignUpPinAPIComponentImpl(SignUpPinDIModule signUpPinDIModuleParam) {
      this.signUpPinDIModule = signUpPinDIModuleParam;
    }

    @Override
    public void inject(SignUpPinAPIService signUpPinAPIService) {
      injectSignUpPinAPIService(signUpPinAPIService);
    }

    @Override
    public void inject(SignUpPinViewModel signUpPinViewModel) {
      injectSignUpPinViewModel(signUpPinViewModel);
    }

    private SignUpPinAPIService injectSignUpPinAPIService(SignUpPinAPIService instance) {
      // The module's signUpPinAPI runs on each call; if it returns null, Dagger's check throws
      // NullPointerException.
      SignUpPinAPIService_MembersInjector.injectApi(instance, SignUpPinDIModule_SignUpPinAPIFactory.signUpPinAPI(signUpPinDIModule));
      return instance;
    }

    private SignUpPinViewModel injectSignUpPinViewModel(SignUpPinViewModel instance) {
      // The factory name mirrors the module method. The service comes from the
      // module and is not injected here.
      SignUpPinViewModel_MembersInjector.injectApiService(instance, SignUpPinDIModule_SignUpPinAPIServiceFactory.signUpPinAPIService(signUpPinDIModule));
      // The object passed in is returned unchanged apart from its injected field.
      return instance;
    }
  }
}
