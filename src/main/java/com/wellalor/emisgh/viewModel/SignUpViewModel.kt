/*
 * Drives sign-up for the onboarding user. signUP marks loading, takes the user id from the
 * GeneralSettings singleton and hands a UserSignupRequest to the private signUp, which calls
 * SignUpAPIService off the main thread. On success, a local User is built and stored through
 * UserDAOService, and signupComplete, hasErrors and loading are updated. On failure, loading and
 * hasErrors change and errorMessage gets a readable message. Views observe these MutableLiveData
 * fields, while the CompositeDisposable holds the request until onCleared.
 */
package com.wellalor.emisgh.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.wellalor.emisgh.di.DaggerSignUpAPIComponent
import com.wellalor.emisgh.domain.GeneralSettings
import com.wellalor.emisgh.domain.User
import com.wellalor.emisgh.misc.Utils
import com.wellalor.emisgh.model.UserSignupRequest
import com.wellalor.emisgh.model.UserSignupResponse
import com.wellalor.emisgh.network.SignUpAPIService
import com.wellalor.emisgh.service.UserDAOService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class SignUpViewModel(application: Application): AndroidViewModel(application) {

    // When isUnitTest is set, Dagger injection is skipped
    constructor(application: Application, isUnitTest: Boolean = true): this(application) {
        injected = isUnitTest
    }

    @Inject
    lateinit var apiService: SignUpAPIService
    val signUp by lazy { MutableLiveData<UserSignupResponse>() }
    val hasErrors by lazy { MutableLiveData<Boolean>() }
    val loading by lazy { MutableLiveData<Boolean>() }
    val signupComplete by lazy { MutableLiveData<Boolean>() }
    val errorMessage by lazy { MutableLiveData<String>() }

    private val disposable = CompositeDisposable()

    private var injected = false

    private fun injectObjects(){
        // injected is not set afterwards, so each signUP call made while it is false builds a new
        // component and injects again.
        if (!injected)
            DaggerSignUpAPIComponent.create().inject(this)
    }

    fun signUP(passCode: String, firstName: String, lastName: String) {
        injectObjects()
        loading.value = true
        val onboardingUser = GeneralSettings.getInstance().onboardingUser

        signUp(onboardingUser.id, UserSignupRequest(firstName,lastName,passCode))
    }

    private fun signUp(userId: String, signupRequest: UserSignupRequest){
        disposable.add(
            apiService.signUp(userId,signupRequest)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object: DisposableCompletableObserver(){
                override fun onComplete() {
                    val settings = GeneralSettings.getInstance()
                    val user = User()
                    user.id = settings.onboardingUser.id
                    // Stores last name before first, so first name A and last name B give "B, A";
                    // the password field gets the hashPasscode result, not the raw passcode.
                    user.name = "${signupRequest.lastName}, ${signupRequest.firstName}"
                    user.msisdn = settings.onboardingUser.msisdn
                    user.password = Utils.hashPasscode(signupRequest.passcode)

                    UserDAOService.getInstance().insertDataItem(user)
                    // postValue queues the change, so observers see hasErrors and loading set to
                    // false, directly below, before signupComplete turns true.
                    signupComplete.postValue(true)
                    hasErrors.value = false
                    loading.value = false
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    loading.value = false
                    hasErrors.value = true
                    errorMessage.postValue(Utils.networkRequestErrorMessage(e))
                }

            })
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes a request still in flight, so its callbacks no longer write to this model's
        // LiveData once it is cleared.
        disposable.clear()
    }
}
