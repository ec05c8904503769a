/*
 * Runs a guest's checkout attempt in a started app with a product in the kept cart. The
 * complete-order button must first open the sign-in sheet and no payment sheet. After signing in,
 * the same button must open the payment sheet, whose payment_url argument contains "checkout/".
 * Both sheets are looked up in the cart fragment's child fragment manager, and each step waits on
 * the looper first.
 */
package com.elmerio.features.store.cart

import android.telephony.TelephonyManager
import app.util.AppComponent
import app.util.AppStyleConfig
import backend.StoreBackend
import com.elmerio.StartTest.Companion.runLooperUntil
import com.elmerio.StartTest.Companion.shown
import com.elmerio.StartTest.Companion.signInSeededCustomer
import com.elmerio.StartTest.Companion.startAndWaitForMain
import com.elmerio.features.authentication.hostLoginSheet.HostLoginSheetFragment
import com.elmerio.features.store.paymentSheetFragment.PaymentSheetFragment
import com.elmerio.utils.AppConfig
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A guest's cart: completing the order asks the guest to sign in first (no payment page yet); once
 * signed in, completing the order opens the payment sheet on the cart's checkout page.
 */
@RunWith(RobolectricTestRunner::class)
class CartGuestTest {

    @After
    fun stop() = StoreBackend.stop()

    private val component get() = (RuntimeEnvironment.getApplication() as AppConfig).generatedComponent() as AppComponent

    @Test
    fun aGuestsCompleteOrderAsksToSignInFirst() {
        AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
        // The SIM country is set through Robolectric's TelephonyManager shadow before the activity
        // starts, so anything read from it at start already sees "sa".
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager::class.java)).setSimCountryIso("sa")
        val activity = startAndWaitForMain()
        addProductToKeptCart()

        val tab = CartTab(activity)
        val cart = { tab.screen }
        val row = { tab.row }
        // The button is pressed only once the cart tab shows a product row.
        runLooperUntil { row() != null }
        val payment = { shown(cart()!!.childFragmentManager, PaymentSheetFragment::class.java) }

        cart()!!.binding!!.cartTotal.binding.button.performClick()
        runLooperUntil { shown(cart()!!.childFragmentManager, HostLoginSheetFragment::class.java) != null }
        assertTrue("the guest was not asked to sign in", shown(cart()!!.childFragmentManager, HostLoginSheetFragment::class.java) != null)
        assertNull(payment())

        // Signed in, the sheet closes and the cart is the customer's: completing the order now pays.
        signInSeededCustomer()
        // Waiting for the sign-in sheet to close makes the second press act on the signed-in cart.
        runLooperUntil { shown(cart()!!.childFragmentManager, HostLoginSheetFragment::class.java) == null }
        cart()!!.binding!!.cartTotal.binding.button.performClick()
        runLooperUntil { payment() != null }
        // orEmpty turns a missing argument into a failed contains check instead of a null error,
        // and the URL becomes the failure message.
        val url = payment()?.arguments?.getString("payment_url").orEmpty()
        assertTrue(url, url.contains("checkout/"))
    }
}
