/*
 * Verifies an SMS pin, or asks for it to be resent, through the sign-up pin API; each call runs
 * off the main thread and reports its outcome through LiveData. Both public methods follow one
 * flow: set apiService if needed, raise loading, and subscribe to a Completable. On the main
 * thread the result then sets pinVerified or pinResent, along with hasErrors and errorMessage.
 * hasErrors, loading and errorMessage are shared by both requests, so if a check and a resend
 * overlap, whichever finishes first clears loading. Subscriptions are collected in one
 * CompositeDisposable and cleared with the view model.
 */
package com.wellalor.emisgh.viewModel

import android.app.Application
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.wellalor.emisgh.di.DaggerSignUpPinAPIComponent
import com.wellalor.emisgh.misc.Utils
import com.wellalor.emisgh.network.SignUpPinAPIService

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import retrofit2.HttpException

class SignUpPinViewModel : AndroidViewModel {
    constructor(application: Application) : super(application)
    /**
     * As in the phone number view model, true skips Dagger, so the caller has to assign apiService
     * first.
     */
    constructor(application: Application, isUnitTest: Boolean = true) : super(application) {
        injected = isUnitTest
    }

    val hasErrors by lazy { MutableLiveData<Boolean>() }
    val pinVerified by lazy { MutableLiveData<Boolean>() }
    val pinResent by lazy { MutableLiveData<Boolean>() }
    val loading by lazy { MutableLiveData<Boolean>() }
    val errorMessage by lazy { MutableLiveData<String>() }

    @Inject
    lateinit var apiService: SignUpPinAPIService
    private val disposable = CompositeDisposable()
    private var injected = false

    private fun injectObjects() {
        if (!injected){
            DaggerSignUpPinAPIComponent.create().inject(this)
        }
    }

    /**
     * id and the pin are passed to the API unchanged. loading is set before subscribing, so the UI
     * shows progress until a callback clears it.
     */
    fun signupPin(id: String, SMSPin: String){
        injectObjects()
        loading.value = true
        signUpPin(id, SMSPin)
    }

    fun resend(id: String){
        injectObjects()
        loading.value = true
        resendPin(id)
    }

    private fun signUpPin(id:String, pin:String){
        disposable.add(apiService.signUpPin(id, pin)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableCompletableObserver(){
                override fun onComplete() {
                    pinVerified.postValue(true)
                    hasErrors.value = false
                    loading.value = false
                }

                // Example: an HttpException with code 404 sets pinVerified false, fills
                // errorMessage and sets hasErrors true. Code 204 sets pinVerified true and
                // hasErrors false, and leaves errorMessage at whatever it held before.
                override fun onError(e: Throwable) {
                    Log.d("Throwable Type", e.javaClass.typeName)
                    // Non-HTTP failures such as lost connectivity are reported as a failed check.
                    if (e is HttpException){
                        // An HTTP 204 reply is treated as success
                        if (e.code() == 204){
                            pinVerified.postValue(true)
                            // postValue reaches observers later than this direct assignment, so
                            // hasErrors false is seen before pinVerified true.
                            hasErrors.value = false
                        }else{
                            pinVerified.postValue(false)
                            errorMessage.postValue(Utils.networkRequestErrorMessage(e))
                            hasErrors.value = true
                        }
                    }else{
                        e.printStackTrace()
                        pinVerified.postValue(false)
                        errorMessage.postValue(Utils.networkRequestErrorMessage(e))
                        hasErrors.value = true
                    }
                    // Runs for every error branch, so loading always ends.
                    loading.value = false
                }
            })
        )
    }

    private fun resendPin(id: String){
        disposable.add(apiService.resendPin(id)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableCompletableObserver(){
                override fun onComplete() {
                    pinResent.postValue(true)
                    hasErrors.value = false
                    loading.value = false
                }

                override fun onError(e: Throwable) {
                    Log.d("Throwable Type", e.javaClass.typeName)
                    // Same rules as the pin check.
                    if (e is HttpException){
                        // An HTTP 204 reply is treated as success
                        if (e.code() == 204){
                            pinResent.postValue(true)
                            hasErrors.value = false
                        }else{
                            pinResent.postValue(false)
                            errorMessage.postValue(Utils.networkRequestErrorMessage(e))
                            hasErrors.value = true
                        }
                    }else{
                        e.printStackTrace()
                        pinResent.postValue(false)
                        errorMessage.postValue(Utils.networkRequestErrorMessage(e))
                        hasErrors.value = true
                    }
                    // Every branch ends here, so a failed resend also clears the shared loading
                    // flag that a pin check may have set.
                    loading.value = false
                }
            })
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes any request still in flight, so its callbacks no longer touch the LiveData
        // fields once the view model is gone.
        disposable.clear()
    }
}
