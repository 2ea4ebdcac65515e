/*
 * Sends a phone number to the sign-up API off the main thread and reports the outcome to the UI
 * through LiveData fields. signUpPhoneNumber(String) first makes sure apiService is set, then
 * raises loading, then subscribes. On the main thread the result sets either the response with
 * hasErrors false, or errorMessage with hasErrors true; both paths end loading. Pending requests
 * are held in one CompositeDisposable, which is cleared with the view model.
 */
package com.wellalor.emisgh.viewModel

import android.app.Application
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.wellalor.emisgh.di.DaggerSignUpPhoneNumberAPIComponent
import com.wellalor.emisgh.misc.Utils
import com.wellalor.emisgh.model.UserSignupPhoneNumberResponse
import com.wellalor.emisgh.network.SignUpPhoneNumberAPIService

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class SignUpPhoneNumberViewModel: AndroidViewModel {
    constructor(application: Application) : super(application)
    /**
     * Passing true skips Dagger injection, so the caller must assign apiService before the first
     * request or the lateinit access throws. A call with only the application picks the
     * one-argument constructor instead, which leaves injected false.
     */
    constructor(application: Application, isUnitTest: Boolean = true) : super(application){
        injected = isUnitTest
    }

    val signUpPhoneNumber by lazy { MutableLiveData<UserSignupPhoneNumberResponse>() }
    val hasErrors by lazy { MutableLiveData<Boolean>() }
    val loading by lazy { MutableLiveData<Boolean>() }
    val errorMessage by lazy { MutableLiveData<String>() }

    @Inject
    lateinit var apiService: SignUpPhoneNumberAPIService
    private val disposable = CompositeDisposable()
    private var injected = false

    private fun injectObjects() {
        if (!injected)
            // While injected stays false, this builds a new component and injects it on every
            // request.
            DaggerSignUpPhoneNumberAPIComponent.create().inject(this)
    }

    fun signUpPhoneNumber(phoneNumber: String) {
        injectObjects()
        loading.value = true
        userSignUpPhoneNumber(phoneNumber)
    }

    private fun userSignUpPhoneNumber(phoneNumber: String) {
        disposable.add(
            apiService.signUpPhoneNumber(phoneNumber)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<UserSignupPhoneNumberResponse>() {
                    override fun onSuccess(response: UserSignupPhoneNumberResponse) {
                        Log.d(javaClass.name, response.toString())
                        // postValue is delivered on a later main-loop pass, while the plain value
                        // assignments below reach observers at once. As a result, hasErrors and
                        // loading change before the response itself arrives.
                        signUpPhoneNumber.postValue(response)
                        hasErrors.value = false
                        loading.value = false
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        errorMessage.postValue(Utils.networkRequestErrorMessage(e))
                        loading.value = false
                        hasErrors.value = true
                    }
                })
        )
    }

    override fun onCleared() {
        super.onCleared()
        disposable.clear()
    }
}
