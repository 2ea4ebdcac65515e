/*
 * Invoking this object returns a new MutableLiveData of Boolean, with no value set.
 */
package com.wellalor.emisgh.viewModel

import androidx.lifecycle.MutableLiveData

internal object LoadingSchoolDataLiveData : Function0<MutableLiveData<Boolean>> {
    override fun invoke(): MutableLiveData<Boolean> {
       return MutableLiveData()
    }

}
