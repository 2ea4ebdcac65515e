/*
 * Each invoke call returns a fresh, empty MutableLiveData holding String values.
 */
package com.wellalor.emisgh.viewModel

import androidx.lifecycle.MutableLiveData

internal object ErrorMessageLiveData : Function0<MutableLiveData<String>> {
    override fun invoke(): MutableLiveData<String> {
       return MutableLiveData()
    }

}
