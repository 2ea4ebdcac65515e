/*
 * Invoking this object yields a separate MutableLiveData for SurveyForms values that starts
 * without a value.
 */
package com.wellalor.emisgh.viewModel

import androidx.lifecycle.MutableLiveData
import com.wellalor.emisgh.model.SurveyForms

internal object TeacherFormsLiveData : Function0<MutableLiveData<SurveyForms>> {
    override fun invoke(): MutableLiveData<SurveyForms> {
        return MutableLiveData()
    }

}
