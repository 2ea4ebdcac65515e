/*
 * Each invoke call returns a new MutableLiveData for Boolean values, initially unset.
 */
package com.wellalor.emisgh.viewModel

import androidx.lifecycle.MutableLiveData

internal object HasEnrolmentLiveData : Function0<MutableLiveData<Boolean>> {
    override fun invoke(): MutableLiveData<Boolean> {
        return MutableLiveData()
    }

}
