/*
 * Each invoke call creates a new MutableLiveData for TagsResponse values, with no value set on
 * return.
 */
package com.wellalor.emisgh.viewModel

import androidx.lifecycle.MutableLiveData
import com.wellalor.emisgh.model.TagsResponse

internal object TagsResponseLiveData : Function0<MutableLiveData<TagsResponse>> {
    override fun invoke(): MutableLiveData<TagsResponse> {
        return MutableLiveData()
    }

}
