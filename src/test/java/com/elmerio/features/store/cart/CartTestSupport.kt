package com.elmerio.features.store.cart

import app.cart.product.ProductOptionsViewHolder
import app.datastore.CartRepository as CartDataStore
import app.util.AppComponent
import com.elmerio.StartTest.Companion.runLooperUntil
import com.elmerio.StartTest.Companion.shown
import com.elmerio.features.mainActivity.MainActivity
import com.elmerio.features.ralbeZaFragment.RalbeZaFragment
import com.elmerio.utils.AppConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment

/**
 * Adds one piece of product 102, at the stand-in, to the cart the started app keeps (the tab host
 * makes one at start; if none shows in time, one is made here); returns the cart's id.
 */
fun addProductToKeptCart(): Long {
    val component = (RuntimeEnvironment.getApplication() as AppConfig).generatedComponent() as AppComponent
    val carts = component.provideAccountRepository()
    val cartStore = component.cartDataStoreProvider.get() as CartDataStore
    val kept = { runBlocking { cartStore.cartItemsFlow().first() } }
    runLooperUntil { kept() != 0L }
    var added = false
    CoroutineScope(Dispatchers.IO).launch {
        if (kept() == 0L) cartStore.saveCart(carts.generateCart().first()!!.data!!)
        carts.quickAdd(102).first()
        added = true
    }
    runLooperUntil { added }
    return kept()
}

/** The tab host's cart tab of [activity], opened; [row] is its first product row once it is listed. */
class CartTab(private val activity: MainActivity) {
    val screen get() = shown(activity.supportFragmentManager, CartFragment::class.java)
    val row get() = screen?.binding?.recyclerView?.let { list ->
        (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filterIsInstance<ProductOptionsViewHolder>().firstOrNull()
    }

    init {
        shown(activity.supportFragmentManager, RalbeZaFragment::class.java)!!.binding!!.bottomNavigation.selectedItemId = 2131363129
    }
}
