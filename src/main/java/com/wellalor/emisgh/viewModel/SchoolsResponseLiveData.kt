/*
 * Each call to invoke builds a separate, empty MutableLiveData for SchoolsResponse values, so two
 * calls never return the same instance.
 */
package com.wellalor.emisgh.viewModel

import androidx.lifecycle.MutableLiveData
import com.wellalor.emisgh.model.SchoolsResponse

internal object SchoolsResponseLiveData : Function0<MutableLiveData<SchoolsResponse>> {
    override fun invoke(): MutableLiveData<SchoolsResponse> {
        return MutableLiveData()
    }

}
