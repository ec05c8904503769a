/*
 * Loads the loyalty program from the API, keeps it in loyaltyProgram and feeds it to
 * pointsAdapter, posting loadingState around the request.
 */
package com.elmerio.controller.fragments.sub.loyaltyProgram

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elmerio.model.CartModel
import com.elmerio.model.LoyaltyProgram
import com.elmerio.model.ResponseModel
import com.elmerio.utils.BaseViewModel
import data.ApiRepository
import errors.ErrorHandler
import kotlinx.coroutines.launch
import loyalty.PointsAdapter
import util.AppUtils

class LoyaltyProgramViewModel(val repository: ApiRepository) : BaseViewModel() {
    var loyaltyProgram: LoyaltyProgram? = null
    val pointsAdapter = PointsAdapter()

    val cartLiveData = MutableLiveData<CartModel>()

    fun fetchLoyaltyProgram() {
        viewModelScope.launch {
            // postValue is used for both loading flags; false is posted after success and after
            // failure alike.
            loadingState.postValue(true)
            val result = repository.safeCall(AppUtils.apiService().getLoyaltyProgramAsync()).await()
            // The program is replaced only when both the response and its data are non-null;
            // otherwise any earlier program stays.
            result.onSuccess { response: ResponseModel<LoyaltyProgram>? ->
                response?.data?.let { loyaltyProgramData: LoyaltyProgram ->
                    loyaltyProgram = loyaltyProgramData
                    pointsAdapter.setData(loyaltyProgramData)

                }
            }
            result.exceptionOrNull()?.let {
                // Failures go to ErrorHandler together with toastMessage. The throwable is cast to
                // Exception.
                ErrorHandler.handle(repository, it as Exception, toastMessage)
            }
            loadingState.postValue(false)

        }
    }
}
