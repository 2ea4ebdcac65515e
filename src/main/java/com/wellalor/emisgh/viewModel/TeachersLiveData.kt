/*
 * Each call to invoke builds a new, empty MutableLiveData for Teachers values.
 */
package com.wellalor.emisgh.viewModel

import androidx.lifecycle.MutableLiveData
import com.wellalor.emisgh.model.Teachers

internal object TeachersLiveData : Function0<MutableLiveData<Teachers>> {
    override fun invoke(): MutableLiveData<Teachers> {
        return MutableLiveData()
    }

}
