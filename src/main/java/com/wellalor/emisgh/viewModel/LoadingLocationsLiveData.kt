/*
 * Every call to invoke creates a distinct MutableLiveData of Boolean, holding nothing yet.
 */
package com.wellalor.emisgh.viewModel

import androidx.lifecycle.MutableLiveData

internal object LoadingLocationsLiveData : Function0<MutableLiveData<Boolean>> {
    override fun invoke(): MutableLiveData<Boolean> {
        return MutableLiveData()
    }

}
