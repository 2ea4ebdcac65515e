/*
 * Declares a ViewModel subclass with no fields, methods or state.
 */
package com.wellalor.emisgh.viewModel

import androidx.lifecycle.ViewModel

class ConfirmPassCodeViewModel: ViewModel()
{
}
