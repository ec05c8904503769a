package com.elmerio.features.store.loyaltyProgram

import androidx.core.os.bundleOf
import app.databinding2.IconListBindingBase
import app.util.StoreSettingsReader
import com.elmerio.features.store.loyaltyProgram.subControllers.ExchangePointsSheetFragment
import com.elmerio.models.LoyaltyProgram

// The loyalty sheet's names for the views of the icon list layout.
val IconListBindingBase.icon get() = icons
val IconListBindingBase.exchangeText get() = titleText
val IconListBindingBase.list get() = itemsList

/** Prices show the riyal sign when the store sells in SAR. */
fun StoreSettingsReader.isSarSymbolEnabled(): Boolean = settings?.store?.currency == "SAR"

/** Asks the customer to confirm exchanging points for [item]; confirmed, the exchange goes to the cart. */
fun LoyaltyProgramSheetFragment.openExchangeSheet(item: LoyaltyProgram.PrizeItem) {
    ExchangePointsSheetFragment().apply {
        arguments = bundleOf("prizeItem" to item)
        sheetAction = { this@openExchangeSheet.createViewModel().exchangePoints(item) }
    }.show(childFragmentManager, "ExchangePointsSheetFragment")
}
