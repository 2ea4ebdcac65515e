/*
 * Wires the sign-in flow: a component holding one SignInDIModule sets the API field of a
 * SignInAPIService and the service field of a LoginViewModel. A target's fields stay unset until
 * inject has been called on it, and each call fetches fresh values from the module through the
 * static factory methods.
 */
package com.wellalor.emisgh.di;

import com.wellalor.emisgh.network.SignInAPIService;
import com.wellalor.emisgh.network.SignInAPIService_MembersInjector;
import com.wellalor.emisgh.viewModel.LoginViewModel;
import com.wellalor.emisgh.viewModel.LoginViewModel_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerSignInAPIComponent {
  private DaggerSignInAPIComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static SignInAPIComponent create() {
    return new Builder().build();
  }

  public static final class Builder {
    private SignInDIModule signInDIModule;

    private Builder() {
    }

    public Builder signInDIModule(SignInDIModule signInDIModule) {
      // Fails immediately on a null module, so build() never sees a null set through this method.
      this.signInDIModule = Preconditions.checkNotNull(signInDIModule);
      return this;
    }

    public SignInAPIComponent build() {
      // Falls back to a default module only when none was given; a module given earlier is kept.
      if (signInDIModule == null) {
        this.signInDIModule = new SignInDIModule();
      }
      return new SignInAPIComponentImpl(signInDIModule);
    }
  }

  private static final class SignInAPIComponentImpl implements SignInAPIComponent {
    private final SignInDIModule signInDIModule;

    private final SignInAPIComponentImpl signInAPIComponentImpl = this;

    private SignInAPIComponentImpl(SignInDIModule signInDIModuleParam) {
      this.signInDIModule = signInDIModuleParam;
    }

    @Override
    public void inject(SignInAPIService signInAPIService) {
      injectSignInAPIService(signInAPIService);
    }

    @Override
    public void inject(LoginViewModel loginViewModel) {
      injectLoginViewModel(loginViewModel);
    }

    private SignInAPIService injectSignInAPIService(SignInAPIService instance) {
      // Throws NullPointerException if the module's authenticateUserAPI returns null.
      SignInAPIService_MembersInjector.injectApi(instance, SignInDIModule_AuthenticateUserAPIFactory.authenticateUserAPI(signInDIModule));
      return instance;
    }

    private LoginViewModel injectLoginViewModel(LoginViewModel instance) {
      // The service comes from the module's userAuthenticationAPIService, separately from the
      // service injected above.
      LoginViewModel_MembersInjector.injectApiService(instance, SignInDIModule_UserAuthenticationAPIServiceFactory.userAuthenticationAPIService(signInDIModule));
      return instance;
    }
  }
}
