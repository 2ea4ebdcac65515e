/*
 * Each call to invoke returns a fresh, empty MutableLiveData for SurveyForms values, separate from
 * earlier calls.
 */
package com.wellalor.emisgh.viewModel

import androidx.lifecycle.MutableLiveData
import com.wellalor.emisgh.model.SurveyForms

internal object TagsFormsLiveData : Function0<MutableLiveData<SurveyForms>> {
    override fun invoke(): MutableLiveData<SurveyForms> {
        return MutableLiveData()
    }

}
