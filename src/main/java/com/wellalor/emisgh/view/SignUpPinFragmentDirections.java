/*
 * Offers two navigation actions without arguments, whose ids lead from a confirm-phone-number
 * destination to the phone-number sign-up destination and to the create-user-pin destination. Each
 * factory wraps its R id in ActionOnlyNavDirections, which supplies an empty argument Bundle.
 */
package com.wellalor.emisgh.view;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.wellalor.emisgh.R;

public class SignUpPinFragmentDirections {
  private SignUpPinFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionConfirmPhoneNumberFragmentToSignUpPhoneNumberFragment() {
    return new ActionOnlyNavDirections(R.id.action_confirmPhoneNumberFragment_to_signUpPhoneNumberFragment);
  }

  @NonNull
  public static NavDirections actionConfirmPhoneNumberFragmentToCreateUserPin() {
    return new ActionOnlyNavDirections(R.id.action_confirmPhoneNumberFragment_to_createUserPin);
  }
}
