/*
 * Declares an empty ViewModel subclass that holds no state or behaviour.
 */
package com.wellalor.emisgh.viewModel

import androidx.lifecycle.ViewModel

class EnterPassCodeViewModel: ViewModel()
{
}
