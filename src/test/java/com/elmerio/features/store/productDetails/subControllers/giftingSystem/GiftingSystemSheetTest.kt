package com.elmerio.features.store.productDetails.subControllers.giftingSystem

import android.telephony.TelephonyManager
import android.widget.PopupMenu
import app.util.AppComponent
import app.util.AppStyleConfig
import backend.StoreBackend
import com.elmerio.StartTest.Companion.runLooperUntil
import com.elmerio.StartTest.Companion.shown
import com.elmerio.StartTest.Companion.signInSeededCustomer
import com.elmerio.StartTest.Companion.startAndWaitForMain
import com.elmerio.features.store.cart.addProductToKeptCart
import com.elmerio.features.ralbeZaFragment.RalbeZaFragment
import com.elmerio.features.store.cart.CartFragment
import com.elmerio.utils.AppConfig
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu

/**
 * The gifting sheet as the cart tab opens it from its buy-as-gift row (with the cart's gift
 * details): the sender's name comes filled in, the receiver's name, phone and city and the message
 * are filled in, and submitting makes the stand-in's cart a gift carrying that message.
 */
@RunWith(RobolectricTestRunner::class)
class GiftingSystemSheetTest {

    @After
    fun stop() = StoreBackend.stop()

    private val component get() = (RuntimeEnvironment.getApplication() as AppConfig).generatedComponent() as AppComponent
    private val carts get() = component.provideAccountRepository()

    @Test
    fun submittingTheSheetSendsTheCartAsAGift() {
        AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
        // A phone with a Saudi SIM: the receiver's number field starts on Saudi Arabia.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager::class.java)).setSimCountryIso("sa")
        val activity = startAndWaitForMain()
        signInSeededCustomer()
        addProductToKeptCart()

        // The cart tab; its buy-as-gift row loads the cart's gift details and opens the sheet with them.
        shown(activity.supportFragmentManager, RalbeZaFragment::class.java)!!.binding!!.bottomNavigation.selectedItemId = 2131363129
        val cart = { shown(activity.supportFragmentManager, CartFragment::class.java) }
        runLooperUntil { cart()?.adapter?.giftHandler != null }
        cart()!!.adapter.giftHandler!!.invoke()
        val sheet = { shown(cart()!!.childFragmentManager, GiftingSystemSheetFragment::class.java) }
        runLooperUntil { sheet()?.binding != null }
        val binding = sheet()!!.binding!!
        binding.giftInfo.etMessage.setText("Happy birthday, Omar")
        // The sender's name comes filled in from the signed-in customer's gift details.
        runLooperUntil { binding.receiverInfo.nameInput.text.toString() == "Sara Ali" }
        binding.receiverInfo.mobileInput.setText("Omar")
        binding.receiverInfo.phoneNumberView.phoneNum = "501234567"
        binding.receiverInfo.cityLayout.performClick()
        val cities: PopupMenu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(cities).onMenuItemClickListener.onMenuItemClick(cities.menu.getItem(0))
        binding.actionButton.performClick()

        val gift = { runBlocking { carts.getCart().first()?.data?.gift } }
        runLooperUntil { gift()?.enabled == true }
        assertEquals("Happy birthday, Omar", gift()?.text)
    }
}
