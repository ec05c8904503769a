package com.elmerio.features.ralbeZaFragment.branches

import app.util.StoreSettingsReader
import com.elmerio.models.SettingsModel

// What the branches sheet reads of the store's settings. The settings model carries no branch
// filter, linked stores or merchant data yet (see HomePageViews.hasScope), so no store has them.

/** The store's product-list settings that concern branches. */
internal class BranchProductsSettings(val viewBranchFilter: Boolean? = null)

/** The merchant's own settings (its home components among them). */
internal class MerchantData(val settings: Map<String, Boolean>? = null)

internal val SettingsModel.Store.Settings.productsSettings: BranchProductsSettings? get() = null

/** Whether the store is linked to other stores, whose branches it lists too. */
internal val SettingsModel.Store.Settings.linkedEnabled: Boolean? get() = null

internal fun StoreSettingsReader.getMerchantData(): MerchantData? = null
