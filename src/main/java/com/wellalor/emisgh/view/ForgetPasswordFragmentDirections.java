/*
 * Gives the one navigation action from the forgotten password screen to the reset password screen,
 * as a NavDirections that holds only its resource id and carries no arguments.
 */
package com.wellalor.emisgh.view;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.wellalor.emisgh.R;

public class ForgetPasswordFragmentDirections {
  private ForgetPasswordFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionForgetPasswordFragmentToResetPasswordFragment() {
    return new ActionOnlyNavDirections(R.id.action_forgetPasswordFragment_to_resetPasswordFragment);
  }
}
