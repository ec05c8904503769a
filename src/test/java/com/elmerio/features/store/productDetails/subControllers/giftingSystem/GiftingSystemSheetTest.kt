/*
 * Drives one gift purchase end to end in Robolectric. The seed JSON is edited before start, then
 * the test signs in, puts a product in the kept cart and opens the gifting sheet from the cart
 * tab's gift row. Each step waits with runLooperUntil for the view or state the next step reads,
 * so the row must exist before it is clicked and the sheet's binding before its inputs are read.
 * The account repository is read at the end to confirm the gift, and StoreBackend is stopped after
 * the test.
 */
package com.elmerio.features.store.productDetails.subControllers.giftingSystem

import android.telephony.TelephonyManager
import androidx.core.view.children
import app.cart.viewholders.ProductImageViewHolder
import app.util.AppComponent
import backend.StoreBackend
import com.elmerio.StartTest.Companion.call
import com.elmerio.StartTest.Companion.runLooperUntil
import com.elmerio.StartTest.Companion.shown
import com.elmerio.StartTest.Companion.signInSeededCustomer
import com.elmerio.StartTest.Companion.startAndWaitForMain
import com.elmerio.features.store.cart.CartTab
import com.elmerio.features.store.cart.addProductToKeptCart
import com.elmerio.features.store.paymentSheetFragment.PaymentSheetFragment
import com.elmerio.features.store.picture
import com.elmerio.features.store.startOnSeed
import com.elmerio.features.store.storeWords
import com.elmerio.utils.AppConfig
import com.google.gson.JsonParser
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.robolectric.shadows.ShadowToast
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowPopupMenu

/**
 * Sending the cart as a gift from its buy-as-gift row: the sheet comes with the sender's name (the
 * customer has no last name in this seed), offers the seed's gift texts by their words and shows
 * the picked city (a missing one is named); submitting makes the stand-in's cart a gift and opens the cart's checkout.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class GiftingSystemSheetTest {

    /**
     * Stopping StoreBackend after each test keeps one test's backend state from reaching the next.
     */
    @After
    fun stop() = StoreBackend.stop()

    @Test
    fun theCartsGiftRowSendsTheCartAsAGiftToCheckout() {
        startOnSeed { seed ->
            seed.getAsJsonArray("users")[0].asJsonObject.remove("last_name")
            // Two cities are seeded so that picking menu index 1 selects the second one, which is
            // the text checked in the city field.
            seed.getAsJsonObject("gift").add("cities", JsonParser.parseString("""[{"id": 1, "name": "Riyadh"}, {"id": 7, "name": "Jeddah"}]"""))
            // The gift block's words are seeded so the row, the sheet's labels and its menus show
            // known texts.
            storeWords(seed, "blocks", "buy_as_gift", "buy_as_gift" to "Buy as a gift", "send_as_gift" to "Send the order as a gift", "sender_name" to "Sender",
                "receiver_name" to "Receiver", "receiver_mobile" to "Receiver's mobile", "receiver_city" to "Receiver's city", "receiver_country" to "Country",
                "send_later" to "Send later", "next_step" to "Send the gift", "select_image_or_upload" to "Pick a picture\nUpload a picture", "city_info" to "We deliver in these cities",
                "gift_details" to "Gift", "receiver_details" to "Receiver", "select_gift_message" to "Pick a message", "gift_text" to "Message")
            storeWords(seed, "pages", "checkout", "payment_way" to "Payment")
            storeWords(seed, "pages", "orders", "gift_tag" to "Gift")
        }
        // A phone with a Saudi SIM: the receiver's number field starts on Saudi Arabia.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager::class.java)).setSimCountryIso("sa")
        // The SIM country is set before the activity starts, so it is already in place when the
        // sheet's phone field is built.
        val activity = startAndWaitForMain()
        signInSeededCustomer()
        // cartId is kept to check that the checkout URL ends with checkout/ followed by this id.
        val cartId = addProductToKeptCart()

        val tab = CartTab(activity)
        // A lambda rather than a value, because the screen and its list may not exist yet and rows
        // are recycled; it returns null until a ProductImageViewHolder child is bound.
        val giftRow = { tab.screen?.binding?.recyclerView?.let { list -> list.children.map { list.getChildViewHolder(it) }.filterIsInstance<ProductImageViewHolder>().firstOrNull() } }
        runLooperUntil { giftRow() != null }
        picture(activity.window.decorView, "cart-gift-row")
        // The row's title sits over its text, and the loyalty card's points apart from its remove action.
        giftRow()!!.binding.run { assertTrue(titleView.bottom <= subtitleView.top) }
        tab.screen!!.binding!!.recyclerView.children.map { tab.screen!!.binding!!.recyclerView.getChildViewHolder(it) }.filterIsInstance<app.cart.viewholders.InfoCardViewHolder>().single().binding.run { assertTrue(titleText.right <= (secondActionView.parent as android.view.View).left) }
        // Clicking the row opens the gifting sheet in the cart screen's child fragment manager,
        // where the next lookup searches.
        giftRow()!!.itemView.performClick()
        val sheet = { shown(tab.screen!!.childFragmentManager, GiftingSystemSheetFragment::class.java) }
        // The sheet's binding stays null until its view is created, so nothing is read from it
        // before this wait.
        runLooperUntil { sheet()?.binding != null }
        val binding = sheet()!!.binding!!
        // The name input is filled after the sheet opens; waiting for that fill keeps it from
        // overwriting the values set for the refusal checks below.
        runLooperUntil { binding.receiverInfo.nameInput.text.toString() == "Sara" }

        binding.giftInfo.containerSelectGiftMessage.performClick()
        val texts = ShadowPopupMenu.getLatestPopupMenu()
        // The menu lists the seeded gift texts in order, so item 1 is the message later read back
        // from the cart.
        assertEquals(listOf("Happy birthday", "Congratulations"), (0 until texts.menu.size()).map { texts.menu.getItem(it).title.toString() })
        shadowOf(texts).onMenuItemClickListener.onMenuItemClick(texts.menu.getItem(1))
        // Each refusal shows the store's word: no sender's name, no receiver's name, no valid mobile.
        val refused = { word: String -> binding.actionButton.performClick(); runLooperUntil { ShadowToast.getTextOfLatestToast() == word }; assertEquals(word, ShadowToast.getTextOfLatestToast()) }
        // A lone space in the name input makes the first refusal the sender's-name one.
        binding.receiverInfo.nameInput.setText(" ")
        refused("Enter the sender's name")
        binding.receiverInfo.nameInput.setText("Sara")
        refused("Enter the receiver's name")
        // Letters in the mobile field get past both name checks but fail the mobile check.
        binding.receiverInfo.mobileInput.setText("Omar")
        refused("The mobile number is not valid")
        // Setting phoneNum directly gives a valid number, leaving the city as the only missing
        // field.
        binding.receiverInfo.phoneNumberView.phoneNum = "501234567"
        // No city picked: the store's word names the missing field.
        refused("The Receiver's city field is required")
        binding.receiverInfo.cityLayout.performClick()
        val cities = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(cities).onMenuItemClickListener.onMenuItemClick(cities.menu.getItem(1))
        assertEquals("Jeddah", binding.receiverInfo.cityText.text.toString())
        picture(sheet()!!.requireView(), "gifting-sheet")
        assertEquals("Back", binding.iconText.title)
        binding.actionButton.performClick()

        // The account repository from the app's generated component reads the cart as the app
        // itself sees it.
        val carts = ((RuntimeEnvironment.getApplication() as AppConfig).generatedComponent() as AppComponent).provideAccountRepository()
        // orEmpty makes a cart with no gift compare as an empty string instead of null while the
        // gift is still being saved.
        runLooperUntil { call { carts.getCart().first()?.data?.gift?.text.orEmpty() } == "Congratulations" }
        assertEquals("Congratulations", call { carts.getCart().first()?.data?.gift?.text })
        val payment = { shown(activity.supportFragmentManager, PaymentSheetFragment::class.java) }
        runLooperUntil { payment() != null }
        // assertEquals(true, …) also fails when payment_url is absent, because the safe call then
        // yields null.
        assertEquals(true, payment()!!.requireArguments().getString("payment_url")?.endsWith("checkout/$cartId"))
    }
}
