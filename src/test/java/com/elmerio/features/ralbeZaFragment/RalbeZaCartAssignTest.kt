/*
 * Points the app at a backend on a free port, signs in, has the account repository create a cart
 * and keeps it locally as not yet assigned. It then calls loadStore on the tab host's view model
 * directly and waits until the kept cart is flagged as assigned. The final equality check shows
 * that only the flag changed, while the id and the zero count stayed as saved.
 */
package com.elmerio.features.ralbeZaFragment

import app.datastore.CartRepository as CartDataStore
import app.util.AppComponent
import app.util.AppStyleConfig
import backend.StoreBackend
import com.elmerio.StartTest.Companion.call
import com.elmerio.StartTest.Companion.runLooperUntil
import com.elmerio.StartTest.Companion.shown
import com.elmerio.StartTest.Companion.signInSeededCustomer
import com.elmerio.StartTest.Companion.startAndWaitForMain
import com.elmerio.models.GenerateCart
import com.elmerio.utils.AppConfig
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The tab host's store load gives the kept cart, not yet assigned, to the signed-in customer and keeps it as assigned. */
@RunWith(RobolectricTestRunner::class)
class RalbeZaCartAssignTest {

    @After
    fun stop() = StoreBackend.stop()

    @Test
    fun keptCartIsAssignedToTheCustomerOnce() {
        // start(0) lets the backend take any free port, and its returned port is placed in the
        // base URL.
        AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
        val activity = startAndWaitForMain()
        signInSeededCustomer()
        val component = (RuntimeEnvironment.getApplication() as AppConfig).generatedComponent() as AppComponent
        val carts = component.cartDataStoreProvider.get() as CartDataStore
        // The id comes from the backend's generate-cart call, so the kept cart is one the store
        // knows.
        val cartId = call { component.provideAccountRepository().generateCart().first()!!.data!!.cartId }
        // A count of 0 with isAssign false is the starting state that the load must turn to true.
        call { carts.saveCart(GenerateCart(cartId, 0, false)) }

        shown(activity.supportFragmentManager, RalbeZaFragment::class.java)!!.createViewModel().loadStore()
        // The ?. lets the poll go on while no cart is kept yet.
        runLooperUntil { call { carts.cartFlow().first() }?.isAssign == true }
        assertEquals(GenerateCart(cartId, 0, true), call { carts.cartFlow().first() })
    }
}
