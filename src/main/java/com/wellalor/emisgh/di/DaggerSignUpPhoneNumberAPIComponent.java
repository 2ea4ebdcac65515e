/*
 * Wires the phone-number step of sign-up: a component holding one SignUpPhoneNumberDIModule sets
 * the API field of a SignUpPhoneNumberAPIService and the service field of a
 * SignUpPhoneNumberViewModel. The builder either takes a module or makes a default one, and the
 * built component keeps that module for its whole life. Each inject call changes the given object
 * in place, asking the module for a value through a static factory method and passing it to the
 * matching members injector.
 */
package com.wellalor.emisgh.di;

import com.wellalor.emisgh.network.SignUpPhoneNumberAPIService;
import com.wellalor.emisgh.network.SignUpPhoneNumberAPIService_MembersInjector;
import com.wellalor.emisgh.viewModel.SignUpPhoneNumberViewModel;
import com.wellalor.emisgh.viewModel.SignUpPhoneNumberViewModel_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerSignUpPhoneNumberAPIComponent {
  private DaggerSignUpPhoneNumberAPIComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static SignUpPhoneNumberAPIComponent create() {
    return new Builder().build();
  }

  public static final class Builder {
    private SignUpPhoneNumberDIModule signUpPhoneNumberDIModule;

    private Builder() {
    }

    public Builder signUpPhoneNumberDIModule(
        SignUpPhoneNumberDIModule signUpPhoneNumberDIModule) {
      // Dagger's check throws at once on a null module, so a missing module never reaches build().
      this.signUpPhoneNumberDIModule = Preconditions.checkNotNull(signUpPhoneNumberDIModule);
      return this;
    }

    public SignUpPhoneNumberAPIComponent build() {
      // A default module is created only when the setter was not called, so a supplied module
      // always wins.
      if (signUpPhoneNumberDIModule == null) {
        this.signUpPhoneNumberDIModule = new SignUpPhoneNumberDIModule();
      }
      return new SignUpPhoneNumberAPIComponentImpl(signUpPhoneNumberDIModule);
    }
  }

  private static final class SignUpPhoneNumberAPIComponentImpl implements SignUpPhoneNumberAPIComponent {
    private final SignUpPhoneNumberDIModule signUpPhoneNumberDIModule;

    private final SignUpPhoneNumberAPIComponentImpl signUpPhoneNumberAPIComponentImpl = this;

    private SignUpPhoneNumberAPIComponentImpl(
        SignUpPhoneNumberDIModule signUpPhoneNumberDIModuleParam) {
      this.signUpPhoneNumberDIModule = signUpPhoneNumberDIModuleParam;
    }

    @Override
    public void inject(SignUpPhoneNumberAPIService signUpPhoneNumberAPIService) {
      injectSignUpPhoneNumberAPIService(signUpPhoneNumberAPIService);
    }

    @Override
    public void inject(SignUpPhoneNumberViewModel signUpPhoneNumberViewModel) {
      injectSignUpPhoneNumberViewModel(signUpPhoneNumberViewModel);
    }

    private SignUpPhoneNumberAPIService injectSignUpPhoneNumberAPIService(
        SignUpPhoneNumberAPIService instance) {
      // The module is queried on every call, so whether services share an API object is decided by
      // the module; a null result throws NullPointerException.
      SignUpPhoneNumberAPIService_MembersInjector.injectApi(instance, SignUpPhoneNumberDIModule_SignUpPhoneNumberAPIFactory.signUpPhoneNumberAPI(signUpPhoneNumberDIModule));
      return instance;
    }

    private SignUpPhoneNumberViewModel injectSignUpPhoneNumberViewModel(
        SignUpPhoneNumberViewModel instance) {
      // The factory and method names mirror the module method. The view model gets the module's
      // service directly.
      SignUpPhoneNumberViewModel_MembersInjector.injectApiService(instance, SignUpPhoneNumberDIModule_SignUpPhoneNumberAPIServiceFactory.signUpPhoneNumberAPIService(signUpPhoneNumberDIModule));
      // The returned instance is the same object that was passed in; inject ignores it.
      return instance;
    }
  }
}
