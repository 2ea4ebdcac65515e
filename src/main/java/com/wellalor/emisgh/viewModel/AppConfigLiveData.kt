/*
 * Each call to invoke builds a new, empty MutableLiveData for AppConfig values.
 */
package com.wellalor.emisgh.viewModel

import androidx.lifecycle.MutableLiveData
import com.wellalor.emisgh.model.AppConfig

internal object AppConfigLiveData : Function0<MutableLiveData<AppConfig>> {
    override fun invoke(): MutableLiveData<AppConfig> {
        return MutableLiveData()
    }

}
