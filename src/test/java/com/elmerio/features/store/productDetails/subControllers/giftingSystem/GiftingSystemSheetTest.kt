package com.elmerio.features.store.productDetails.subControllers.giftingSystem

import android.telephony.TelephonyManager
import android.widget.PopupMenu
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import app.datastore.CartRepository as CartDataStore
import app.util.AppComponent
import app.util.AppStyleConfig
import backend.StoreBackend
import com.elmerio.StartTest.Companion.runLooperUntil
import com.elmerio.StartTest.Companion.signInSeededCustomer
import com.elmerio.StartTest.Companion.startAndWaitForMain
import com.elmerio.features.store.cart.CartViewModel
import com.elmerio.models.GiftModel
import com.elmerio.utils.AppConfig
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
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
 * The gifting sheet as the cart opens it (with the cart's gift details): the sender's name comes
 * filled in, the receiver's name, phone and city and the message are filled in, and submitting
 * makes the stand-in's cart a gift carrying that message.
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
        val cartStore = component.cartDataStoreProvider.get() as CartDataStore
        val kept = { runBlocking { cartStore.cartItemsFlow().first() } }
        runLooperUntil { kept() != 0L }
        var giftModel: GiftModel? = null
        val viewModel = ViewModelProvider(activity)[CartViewModel::class.java]
        CoroutineScope(Dispatchers.IO).launch {
            carts.quickAdd(102).first()
            // The cart's gift details, as the cart screen asks for them before it opens the sheet.
            giftModel = Gson().fromJson(viewModel.cartRepository.cartApi.getBuyAsGift(kept())["data"], GiftModel::class.java)
        }
        runLooperUntil { giftModel != null }

        val sheet = GiftingSystemSheetFragment().apply {
            arguments = bundleOf("arg_gift_model" to giftModel, "arg_is_from_product_details" to false)
        }
        sheet.show(activity.supportFragmentManager, "GiftingSystemSheetFragment")
        runLooperUntil { sheet.binding != null }
        val binding = sheet.binding!!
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
