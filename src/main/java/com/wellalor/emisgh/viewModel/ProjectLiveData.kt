/*
 * Each call to invoke returns a new, empty MutableLiveData for Project values.
 */
package com.wellalor.emisgh.viewModel

import androidx.lifecycle.MutableLiveData
import com.wellalor.emisgh.model.Project

internal object ProjectLiveData : Function0<MutableLiveData<Project>> {
    override fun invoke(): MutableLiveData<Project> {
        return MutableLiveData()
    }

}
