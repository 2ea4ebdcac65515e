/*
 * Each call to invoke returns a new, empty MutableLiveData for Locations values, so callers get
 * separate instances.
 */
package com.wellalor.emisgh.viewModel

import androidx.lifecycle.MutableLiveData
import com.wellalor.emisgh.model.Locations

internal object LocationsInGhanaLiveData : Function0<MutableLiveData<Locations>> {
    override fun invoke(): MutableLiveData<Locations> {
        return MutableLiveData()
    }

}
