/*
 * Declares a ViewModel subclass whose body is empty, adding no members.
 */
package com.wellalor.emisgh.viewModel

import androidx.lifecycle.ViewModel

class ForgetPasswordViewModel: ViewModel()
{
}
