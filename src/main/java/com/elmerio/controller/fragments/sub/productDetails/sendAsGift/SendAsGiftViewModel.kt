/*
 * Holds the gift sheet's shared state: the image URL and gift text as LiveData, the chosen message
 * string, and the repository used for uploads.
 */
package com.elmerio.controller.fragments.sub.productDetails.sendAsGift

import androidx.lifecycle.MutableLiveData
import com.elmerio.utils.BaseViewModel
import repository.ApiRepository
import state.SavedStateHelper

class SendAsGiftViewModel(val repository: ApiRepository, stateHandle: SavedStateHelper) : BaseViewModel(){
    var imageUrl = MutableLiveData<String>()
    var giftText = MutableLiveData<String>()

    var giftMessage: String = ""
}
