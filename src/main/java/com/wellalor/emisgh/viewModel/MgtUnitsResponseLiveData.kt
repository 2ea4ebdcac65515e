/*
 * Invoking this object returns a newly built MutableLiveData for MgtUnitsResponse values, holding
 * no value until one is set.
 */
package com.wellalor.emisgh.viewModel

import androidx.lifecycle.MutableLiveData
import com.wellalor.emisgh.model.MgtUnitsResponse

internal object MgtUnitsResponseLiveData : Function0<MutableLiveData<MgtUnitsResponse>> {
    override fun invoke(): MutableLiveData<MgtUnitsResponse> {
        return MutableLiveData()
    }

}
