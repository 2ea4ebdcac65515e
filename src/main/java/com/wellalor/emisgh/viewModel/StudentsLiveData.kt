/*
 * Invoking this object creates a new, empty MutableLiveData for Students values.
 */
package com.wellalor.emisgh.viewModel

import androidx.lifecycle.MutableLiveData
import com.wellalor.emisgh.model.Students

internal object StudentsLiveData : Function0<MutableLiveData<Students>> {
    override fun invoke(): MutableLiveData<Students> {
        return MutableLiveData()
    }

}
