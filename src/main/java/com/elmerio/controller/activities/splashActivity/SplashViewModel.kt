/*
 * Holds splash state shared with SplashActivity: plain flags that gate navigateNext, LiveData for
 * the splash look, and LiveEvent channels that deliver each ads, schema or words result to its
 * observer once.
 */
package com.elmerio.controller.activities.splashActivity

import androidx.lifecycle.MutableLiveData

import com.elmerio.model.AdModel
import com.elmerio.model.LanguageWords
import com.elmerio.model.appArchitecture.AppData
import com.elmerio.model.appArchitecture.SchemaModel
import com.elmerio.utils.BaseViewModel

import com.hadilq.liveevent.LiveEvent
import data.ApiRepository

import java.util.ArrayList

class SplashViewModel(val repository: ApiRepository) : BaseViewModel() {
    /**
     * Once true, navigateNext does nothing.
     */
    var navigated: Boolean = false
    var dataLoaded: Boolean = false
    var splashBackground = MutableLiveData<Int>()
    var splashType = MutableLiveData<AppData.SplashType>()
    val adsLiveData = LiveEvent<ArrayList<AdModel>>()
    val schemaLiveData = LiveEvent<SchemaModel>()
    val languageLiveData = LiveEvent<LanguageWords>()
    var showAnimation = true
}
