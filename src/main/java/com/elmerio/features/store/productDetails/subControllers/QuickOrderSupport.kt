package com.elmerio.features.store.productDetails.subControllers

import app.util.StoreSettingsReader
import com.elmerio.views.widgets.ElmerioButtonView

/** Whether the store's quick order asks for the customer's email. */
fun StoreSettingsReader.isQuickCheckoutEmailRequired(): Boolean = settings?.quickCheckout?.data?.emailRequired == 1L

/** Shows the button's progress while a request runs; it is enabled again when the request ends. */
fun ElmerioButtonView.setLoading(state: Boolean) = setLoading(state, true)
