/*
 * Each call to invoke creates a new, empty MutableLiveData for SurveyForms values, separate from
 * earlier calls.
 */
package com.wellalor.emisgh.viewModel

import androidx.lifecycle.MutableLiveData
import com.wellalor.emisgh.model.SurveyForms

internal object SchoolFormsLiveData : Function0<MutableLiveData<SurveyForms>> {
    override fun invoke(): MutableLiveData<SurveyForms> {
        return MutableLiveData()
    }

}
