package com.elmerio.features.store.wallet.subControllers

import app.data.UiAction
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/** Asks the wallet to redeem the gift card [code] with its [pin], sent from [source]. */
@Parcelize
data class ActionActivateGiftCard(
    val code: String,
    val pin: String,
    val source: @RawValue Class<*>,
    val showLoader: Boolean,
) : UiAction()
