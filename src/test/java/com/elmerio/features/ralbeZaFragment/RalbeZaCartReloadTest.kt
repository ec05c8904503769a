package com.elmerio.features.ralbeZaFragment

import app.datastore.CartRepository as CartDataStore
import android.os.Bundle
import app.util.AppComponent
import com.elmerio.features.start.StartSupport
import com.elmerio.StartTest.Companion.call
import com.elmerio.StartTest.Companion.runLooperUntil
import com.elmerio.StartTest.Companion.signInSeededCustomer
import com.elmerio.StartTest.Companion.startAndWaitForMain
import com.elmerio.models.CartLatestType
import com.elmerio.models.GenerateCart
import com.elmerio.utils.AppConfig
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A kept cart the store no longer knows (404 on its status) makes the tab host reload the signed-in
 * customer's current cart when it refreshes after a sign-in (ForbiddenErrorHandler, loadUser, CartRefreshAction): it is kept as
 * theirs with its count.
 */
@RunWith(RobolectricTestRunner::class)
class RalbeZaCartReloadTest {

    @After
    fun stop() = StartSupport.stop()

    @Test
    fun anUnknownKeptCartGivesWayToTheCustomersCurrentCart() {
        StartSupport.startOnSeed { it.getAsJsonArray("products")[1].asJsonObject.addProperty("quantity", 9) }
        val activity = startAndWaitForMain()
        signInSeededCustomer()
        val component = (RuntimeEnvironment.getApplication() as AppConfig).generatedComponent() as AppComponent
        val carts = component.cartDataStoreProvider.get() as CartDataStore
        // The customer's current cart holds two lines; the app then keeps a cart id the store never made.
        val current = call { component.provideAccountRepository().getLatestCart(CartLatestType.CURRENT_CART).first()!!.data!!.cartId }
        call { carts.saveCart(GenerateCart(current, 0, true)) }
        call { component.provideCategoriesRepository().addToCart(102, false).first() }
        call { component.provideCategoriesRepository().addToCart(103, false).first() }
        call { carts.saveCart(GenerateCart(987654, 0, true)) }

        // The sign-in tells the tab host, as the sign-in screens do when they close.
        activity.supportFragmentManager.setFragmentResult("login_actions", Bundle(0))
        runLooperUntil { call { carts.cartFlow().first() }?.cartId == current }
        assertEquals(GenerateCart(current, 2, true), call { carts.cartFlow().first() })
    }
}
