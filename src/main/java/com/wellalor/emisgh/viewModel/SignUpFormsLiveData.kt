/*
 * Each invoke call returns a new MutableLiveData for SurveyForms values, starting empty, distinct
 * from any other call's.
 */
package com.wellalor.emisgh.viewModel

import androidx.lifecycle.MutableLiveData
import com.wellalor.emisgh.model.SurveyForms

internal object SignUpFormsLiveData : Function0<MutableLiveData<SurveyForms>> {
    override fun invoke(): MutableLiveData<SurveyForms> {
        return MutableLiveData()
    }

}
