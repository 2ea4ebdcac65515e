/*
 * Receives the outcome of one survey submission for the SurveyResponse given at construction; on
 * success it marks that response SENT, stores it again through SurveyResponseDAOService and logs
 * the reply, while on error it only prints the stack trace.
 */
package com.wellalor.emisgh.viewModel

import android.util.Log
import com.wellalor.emisgh.domain.SurveyResponse
import com.wellalor.emisgh.domain.SurveyResponseState
import com.wellalor.emisgh.model.SubmitSurveyResponse
import com.wellalor.emisgh.service.SurveyResponseDAOService
import io.reactivex.observers.DisposableSingleObserver

class SubmitSurveyDataObserver (private val surveyResponse: SurveyResponse): DisposableSingleObserver<SubmitSurveyResponse>(){
    override fun onSuccess(response: SubmitSurveyResponse) {
        surveyResponse.let {
            // The state change must come before the insert so the stored copy records SENT.
            it.type = SurveyResponseState.SENT.toString()
            SurveyResponseDAOService.getInstance().insertDataItem(surveyResponse)
        }
            Log.d("submitSurveyData Response ***********", response.toString())
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
    }
}
