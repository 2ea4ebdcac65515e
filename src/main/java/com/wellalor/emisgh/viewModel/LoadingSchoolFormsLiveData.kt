/*
 * Each invoke call creates a fresh MutableLiveData of Boolean that starts with no value.
 */
package com.wellalor.emisgh.viewModel

import androidx.lifecycle.MutableLiveData

internal object LoadingSchoolFormsLiveData : Function0<MutableLiveData<Boolean>> {
    override fun invoke(): MutableLiveData<Boolean> {
        return MutableLiveData()
    }

}
