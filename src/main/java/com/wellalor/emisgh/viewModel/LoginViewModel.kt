/*
 * Runs a sign-in request and exposes its progress, response and error through LiveData fields a UI
 * can observe. authenticate injects the API service through Dagger unless the test constructor set
 * injected, raises loading, then subscribes to the request. On success every stored user is
 * replaced by one built from the phone number, hashed passcode and returned access token before
 * the response is published; on failure an error message is published. The pending request is held
 * in a CompositeDisposable cleared with the ViewModel.
 */
package com.wellalor.emisgh.viewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.wellalor.emisgh.di.DaggerSignInAPIComponent
import com.wellalor.emisgh.domain.User
import com.wellalor.emisgh.misc.Utils
import com.wellalor.emisgh.model.UserSignInResponse
import com.wellalor.emisgh.network.SignInAPIService
import com.wellalor.emisgh.service.UserDAOService

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

/**
 * The 3 basic states of a requests are - requesting data, got the data, had an error getting the data
 */
class LoginViewModel(application: Application) : AndroidViewModel(application)
{
    // When isUnitTest is set, Dagger injection is skipped
    constructor(application: Application, isUnitTest : Boolean = true): this(application) {
        // Setting injected makes injectObjects skip Dagger, so a test must assign apiService
        // itself before authenticate, or the lateinit access throws.
        injected = isUnitTest
    }

    val authenticatedUser by lazy { MutableLiveData<UserSignInResponse>() }
    val hasErrors by lazy { MutableLiveData<Boolean>() }
    val loading by lazy { MutableLiveData<Boolean>() }
    val errorMessage by lazy { MutableLiveData<String>() }

    private val disposable = CompositeDisposable()
    private var injected = false

    @Inject
    lateinit var apiService: SignInAPIService

    private fun injectObjects()
    {
        if (!injected)
        {
            DaggerSignInAPIComponent.create().inject(this)
        }
    }
    fun authenticate(phoneNumber: String, passcode : String)
    {
        injectObjects()
        // loading turns true before the request starts, and each callback resets it to false.
        loading.value = true
        authenticateUser(phoneNumber, passcode)
    }
    private fun authenticateUser(phoneNumber: String, passcode: String)
    {
        // The request runs on a new thread, and observeOn moves both callbacks to the main thread,
        // which setting LiveData values directly requires.
        disposable.add(apiService.authenticateUser(phoneNumber, passcode)
            .subscribeOn(Schedulers.newThread()
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<UserSignInResponse>() {

                override fun onSuccess(signInResponse: UserSignInResponse)
                {
                    //Save the data retrieved into a user object
                    val user = User()
                    user.id = Utils.generateCurrentTimestamp()
                    user.name = "Unknown"
                    user.msisdn = phoneNumber
                    user.password = Utils.hashPasscode(passcode)
                    user.secret = signInResponse.access_token

                    //First delete any previous user details data stored
                    val userList = UserDAOService.getInstance().getUsers()
                    // Each earlier user is deleted by id before the insert, so a new sign-in
                    // replaces stored accounts rather than adding to them.
                    userList.forEach { previousUser -> UserDAOService.getInstance().getDao().delete(previousUser.id) }

                    //Now insert the new user
                    UserDAOService.getInstance().insertDataItem(user)

                    // postValue delivers later while the two setValue calls below apply at once,
                    // so observers may see loading false before authenticatedUser changes.
                    authenticatedUser.postValue(signInResponse)
                    hasErrors.value = false
                    loading.value = false
                }

                override fun onError(e: Throwable)
                {
                    loading.value = false
                    hasErrors.value = true
                    errorMessage.postValue(Utils.networkRequestErrorMessage(e))
                }

            })
        )
    }

    override fun onCleared()
    {
        super.onCleared()
        // Clearing disposes a pending request so its callbacks no longer update the LiveData
        // fields.
        disposable.clear()
    }
}
