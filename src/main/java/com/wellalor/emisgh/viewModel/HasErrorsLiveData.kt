/*
 * Invoking this object yields a new MutableLiveData of Boolean with no value.
 */
package com.wellalor.emisgh.viewModel

import androidx.lifecycle.MutableLiveData

internal object HasErrorsLiveData : Function0<MutableLiveData<Boolean>> {
    override fun invoke(): MutableLiveData<Boolean> {
        return MutableLiveData()
    }

}
