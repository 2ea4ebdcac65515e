/*
 * Each invoke returns a separate, unset MutableLiveData of Boolean values.
 */
package com.wellalor.emisgh.viewModel

import androidx.lifecycle.MutableLiveData

internal object LoadingLiveData : Function0<MutableLiveData<Boolean>> {
    override fun invoke(): MutableLiveData<Boolean> {
       return MutableLiveData()
    }

}
