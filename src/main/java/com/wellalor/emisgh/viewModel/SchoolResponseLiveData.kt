/*
 * Invoking this object returns a fresh MutableLiveData for SchoolResponse values, with nothing set
 * until a value is posted.
 */
package com.wellalor.emisgh.viewModel

import androidx.lifecycle.MutableLiveData
import com.wellalor.emisgh.model.SchoolResponse

internal object SchoolResponseLiveData : Function0<MutableLiveData<SchoolResponse>> {
    override fun invoke(): MutableLiveData<SchoolResponse> {
        return MutableLiveData()
    }

}
