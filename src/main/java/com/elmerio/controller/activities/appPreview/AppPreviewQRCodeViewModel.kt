/*
 * Exposes two LiveEvent signals that observers use to open a web view or finish the screen.
 */
package com.elmerio.controller.activities.appPreview

import api.ApiRepository
import com.elmerio.utils.BaseViewModel
import com.hadilq.liveevent.LiveEvent

class AppPreviewQRCodeViewModel(apiRepository: ApiRepository) : BaseViewModel(){
    val openWebView = LiveEvent<Any>()
    val finishActivity = LiveEvent<Any>()
}
