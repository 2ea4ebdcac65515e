/*
 * Declares an empty ViewModel subclass with nothing beyond the base class.
 */
package com.wellalor.emisgh.viewModel

import androidx.lifecycle.ViewModel

class LoginOTPViewModel: ViewModel()
{
}
