/*
 * Each call to invoke returns a distinct, empty MutableLiveData for TeacherResponse values, so two
 * calls never share one instance.
 */
package com.wellalor.emisgh.viewModel

import androidx.lifecycle.MutableLiveData
import com.wellalor.emisgh.model.TeacherResponse

internal object TeacherResponseLiveData : Function0<MutableLiveData<TeacherResponse>> {
    override fun invoke(): MutableLiveData<TeacherResponse> {
        return MutableLiveData()
    }

}
