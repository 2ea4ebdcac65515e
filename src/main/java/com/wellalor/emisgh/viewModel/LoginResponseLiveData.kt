/*
 * Each call to invoke creates a separate, empty MutableLiveData for LoginResponse values, never a
 * shared one.
 */
package com.wellalor.emisgh.viewModel

import androidx.lifecycle.MutableLiveData
import com.wellalor.emisgh.model.LoginResponse

internal object LoginResponseLiveData : Function0<MutableLiveData<LoginResponse>> {
    override fun invoke(): MutableLiveData<LoginResponse> {
        return MutableLiveData()
    }

}
