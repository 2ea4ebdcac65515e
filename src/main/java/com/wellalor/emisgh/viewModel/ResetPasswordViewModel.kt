/*
 * Declares a ViewModel subclass that adds no state or methods.
 */
package com.wellalor.emisgh.viewModel

import androidx.lifecycle.ViewModel

class ResetPasswordViewModel : ViewModel() {
}
