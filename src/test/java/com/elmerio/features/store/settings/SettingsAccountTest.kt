package com.elmerio.features.store.settings

import android.telephony.TelephonyManager
import android.widget.TextView
import com.elmerio.R
import app.util.AppComponent
import androidx.core.view.children
import com.elmerio.StartTest.Companion.call
import com.elmerio.StartTest.Companion.runLooperUntil
import com.elmerio.StartTest.Companion.shown
import com.elmerio.StartTest.Companion.signInSeededCustomer
import com.elmerio.StartTest.Companion.startAndWaitForMain
import com.elmerio.features.store.CatalogSupport
import com.elmerio.features.start.CurrencyPricesTest
import com.elmerio.features.store.wallet.WalletFragment
import com.elmerio.features.start.StartSupport
import com.elmerio.utils.AppConfig
import com.google.gson.JsonParser
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * A signed-in customer's account tab: the wallet row shows the customer's balance, the loyalty
 * points are fetched and kept for the customer, and the contact rows link to the store's own
 * contacts (a contact the store leaves blank is not listed).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class SettingsAccountTest {

    @After
    fun stop() = StartSupport.stop()

    @Test
    fun walletPointsAndContactsOfTheSignedInCustomer() {
        StartSupport.startOnSeed { seed ->
            seed.getAsJsonArray("users")[0].asJsonObject.addProperty("wallet", 73.5)
            seed.getAsJsonObject("settings").getAsJsonObject("store").getAsJsonObject("contacts").apply {
                addProperty("phone", "+966110000009")
                addProperty("whatsapp", " ")
            }
            seed.getAsJsonArray("about")[0].asJsonObject.getAsJsonArray("items")
                .add(JsonParser.parseString("""{"id": "whatsapp", "name": "WhatsApp", "type": "whatsapp", "url": "https://wa.me/1"}"""))
        }
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager::class.java)).setSimCountryIso("sa")
        val activity = startAndWaitForMain()
        signInSeededCustomer()
        // A sign-in keeps the customer's profile (the activity's onLoginSuccess); the helper signs in through the
        // repository, so the profile is kept here the same way. The points are fetched for a kept customer.
        val auth = ((RuntimeEnvironment.getApplication() as AppConfig).generatedComponent() as AppComponent).provideProductRepository()
        call { activity.userDataStore.saveUser(auth.getUserProfile().data!!) }
        CatalogSupport.openTab(activity, R.id.additional_navigation)
        val settings = { shown(activity.supportFragmentManager, SettingsFragment::class.java) }
        val titles = { settings()?.rows?.map { it.first }.orEmpty() }
        runLooperUntil { "Wallet  \u202a73.50 SAR\u202c" in titles() && "+966110000000" in titles() }
        assertFalse("WhatsApp" in titles())
        StartSupport.picture(activity.window.decorView, "settings-signed-in")

        val kept = { call { activity.userDataStore.loyaltyCollectingFlow().first().let { listOf(it?.userId, it?.updatedDate) } } }
        runLooperUntil { kept()[1] != null }
        assertEquals(1L, kept()[0])

        val list = settings()!!.binding!!.recyclerView
        val row = { list.children.map { it as TextView }.firstOrNull { it.text == "+966110000000" } }
        runLooperUntil { list.scrollToPosition(titles().indexOf("+966110000000")); row() != null }
        row()!!.performClick()
        assertEquals("tel:+966110000009", shadowOf(activity).nextStartedActivity?.data?.toString())
    }

    /** A store with its loyalty program off: the signed-in customer's account lists no loyalty row. */
    @Test
    fun noLoyaltyRowWhenTheStoreHasNoLoyaltyProgram() {
        StartSupport.startOnSeed { it.getAsJsonObject("settings").addProperty("loyalty_program", false) }
        val activity = startAndWaitForMain()
        signInSeededCustomer()
        CatalogSupport.openTab(activity, R.id.additional_navigation)
        val settings = { shown(activity.supportFragmentManager, SettingsFragment::class.java) }
        val shownRows = { settings()?.binding?.recyclerView?.children?.map { (it as TextView).text.toString() }?.toList().orEmpty() }
        runLooperUntil { "Profile" in shownRows() && "+966110000000" in settings()!!.rows.map { it.first } }
        assertEquals(listOf("Orders", "Profile", "Wish list", "Ratings", "Notifications"), shownRows().take(5))
    }

    /** A store with its currencies off (the seed's two currencies, currencies_enabled false): Account lists no Currency row. */
    @Test
    fun noCurrencyRowWhenTheStoresCurrenciesAreOff() {
        StartSupport.startOnSeed { it.getAsJsonObject("settings").getAsJsonObject("store").getAsJsonObject("settings").addProperty("currencies_enabled", false) }
        val activity = startAndWaitForMain()
        CatalogSupport.openTab(activity, R.id.additional_navigation)
        val titles = { shown(activity.supportFragmentManager, SettingsFragment::class.java)?.rows?.map { it.first }.orEmpty() }
        runLooperUntil { "+966110000000" in titles() }
        assertFalse(titles().toString(), titles().any { it.equals("currency", true) })
    }

    /** A 142.80 riyal wallet, dollars picked from Account's Currency row: back from the wallet screen the wallet row reads 35.70 $. */
    @Test
    fun theWalletRowTakesThePickedCurrency() {
        StartSupport.startOnSeed { seed -> CurrencyPricesTest.withCurrencies(seed); seed.getAsJsonArray("users")[0].asJsonObject.addProperty("wallet", 142.8) }
        val activity = startAndWaitForMain()
        signInSeededCustomer()
        CurrencyPricesTest.pickDollars(activity)
        CatalogSupport.openTab(activity, R.id.additional_navigation)
        val settings = { shown(activity.supportFragmentManager, SettingsFragment::class.java) }
        val wallet = { settings()?.rows?.firstOrNull { it.first.startsWith("Wallet") }?.first }
        runLooperUntil { settings()?.binding?.recyclerView?.children?.any { (it as TextView).text == wallet() } == true }
        settings()!!.binding!!.recyclerView.children.first { (it as TextView).text == wallet() }.performClick()
        runLooperUntil { shown(activity.supportFragmentManager, WalletFragment::class.java) != null }
        activity.onBackPressedDispatcher.onBackPressed()
        runLooperUntil { wallet()?.contains("35.7") == true }
        assertEquals("Wallet  \u202a35.70 $\u202c", wallet())
    }
}
