/*
 * Gives the one navigation action from the passcode entry screen to the forms screen, as a
 * NavDirections that holds only its resource id and carries no arguments.
 */
package com.wellalor.emisgh.view;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.wellalor.emisgh.R;

public class EnterPassCodeFragmentDirections {
  private EnterPassCodeFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionEnterPassCodeFragmentToFormsFragment() {
    return new ActionOnlyNavDirections(R.id.action_enterPassCodeFragment_to_formsFragment);
  }
}
