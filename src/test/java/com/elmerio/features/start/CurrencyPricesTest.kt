package com.elmerio.features.start

import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.R
import app.cart.viewholders.SectionHeaderViewHolder
import app.cart.viewholders.CartPricesViewHolder
import com.elmerio.StartTest.Companion.call
import com.elmerio.StartTest.Companion.runLooperUntil
import com.elmerio.StartTest.Companion.shown
import com.elmerio.StartTest.Companion.signInSeededCustomer
import com.elmerio.StartTest.Companion.startAndWaitForMain
import com.elmerio.features.store.CatalogSupport.openTab
import com.elmerio.features.store.cart.CartTab
import com.elmerio.features.store.cart.addProductToKeptCart
import com.elmerio.features.mainActivity.MainActivity
import com.elmerio.features.store.homePage.HomePageFragment
import com.elmerio.features.store.paymentSheetFragment.PaymentSheetFragment
import com.elmerio.features.store.settings.SettingsFragment
import com.elmerio.features.store.settings.subControllers.SettingsCurrencySheetFragment
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * A currency picked in the account tab's settings reaches the prices: the app asks the store for
 * its prices in that currency, which the stand-in converts at the seed's rate (a dollar for four
 * riyals), and shows them with its symbol. The seed's disabled euro is not offered.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class CurrencyPricesTest {

    @After
    fun stop() = StartSupport.stop()

    private fun prices(list: RecyclerView?): List<String> = list?.let { l ->
        (0 until l.childCount).flatMap { i -> all(l.getChildAt(i)) }.filter { it.id == R.id.productCell2Price && it.isShown }.map { (it as TextView).text.toString() }
    }.orEmpty()

    private fun all(view: View): List<View> = listOf(view) + ((view as? android.view.ViewGroup)?.children?.flatMap { all(it) }?.toList() ?: emptyList())

    @Test
    fun aPickedCurrencyChangesThePricesShown() {
        StartSupport.startOnSeed { seed ->
            withCurrencies(seed, """[{"code": "SAR", "name": "Saudi Riyal", "symbol": "SAR", "rate": 1},
                {"code": "USD", "name": "US Dollar", "symbol": "$", "rate": 0.25}, {"code": "EUR", "name": "Euro", "symbol": "E", "rate": 0.3, "status": "disabled"}]""")
        }
        var activity = startAndWaitForMain()
        val home = { shown(activity.supportFragmentManager, HomePageFragment::class.java)?.binding?.recyclerView }
        runLooperUntil { prices(home()).isNotEmpty() }
        assertTrue(prices(home()).toString(), prices(home()).any { it.contains("50") && it.contains("SAR") })

        openTab(activity, R.id.additional_navigation)
        val settings = { shown(activity.supportFragmentManager, SettingsFragment::class.java) }
        val row = { settings()?.binding?.recyclerView?.children?.firstOrNull { (it as? TextView)?.text?.toString().equals("currency", true) } }
        runLooperUntil { row() != null }
        row()!!.performClick()
        var sheet: SettingsCurrencySheetFragment? = null
        runLooperUntil { sheet = settings()!!.childFragmentManager.findFragmentByTag("SettingsCurrencySheetFragment") as? SettingsCurrencySheetFragment; (sheet?.binding?.list?.childCount ?: 0) > 0 }
        assertEquals(listOf("SAR", "USD"), sheet!!.binding!!.list.children.map { (it as TextView).text.toString() }.toList())
        assertTrue("the currencies are over the title", sheet!!.binding!!.title.bottom <= sheet!!.binding!!.list.top)
        StartSupport.picture(sheet!!.dialog!!.window!!.decorView, "currency-sheet")
        sheet!!.binding!!.list.children.first { (it as TextView).text.toString() == "USD" }.performClick()
        runLooperUntil { !sheet!!.isAdded && sheet!!.currencyDataStore.sarFlowA.value == "$" }
        // The home shown follows the pick at once.
        openTab(activity, R.id.home_navigation)
        runLooperUntil { prices(home()).any { it.contains("12.50") } }
        assertTrue(prices(home()).toString(), prices(home()).any { it.contains("12.50") && it.contains("$") })
        StartSupport.picture(activity.window.decorView, "currency-home-at-once")

        // The app opened again: the home's prices come in dollars.
        activity = startAndWaitForMain()
        runLooperUntil { prices(home()).any { it.contains("$") } }
        assertTrue(prices(home()).toString(), prices(home()).any { it.contains("12.50") && it.contains("$") })
        StartSupport.picture(activity.window.decorView, "currency-home-usd")
    }

    /** Two capsules (60 riyals, the seed's 25% offer takes 15) and a 180 product in a dollar cart: 56.25 $, 3.75 saved. */
    @Test
    fun aDollarCartTakesTheOfferOnceConverted() {
        StartSupport.startOnSeed { withCurrencies(it) }
        val activity = startAndWaitForMain()
        pickDollars(activity)
        listOf(102L, 102L, 103L).forEach { addProductToKeptCart(it) }
        val bar = CartTab(activity).let { tab -> { tab.screen?.binding?.cartTotal?.binding } }
        runLooperUntil { bar()?.subtitleView?.text?.contains("$") == true && bar()!!.priceView.isShown }
        assertTrue(bar()!!.subtitleView.text.toString(), bar()!!.subtitleView.text.contains("56.25"))
        assertTrue(bar()!!.priceView.text.toString(), bar()!!.priceView.text.contains("3.75"))
    }

    /** The same dollar cart's payment page, loaded with the web view's headers, places its order in dollars (not 225 riyals) in the app's language. */
    @Test
    fun aDollarCartsPaymentPagePlacesItsOrderInDollars() {
        StartSupport.startOnSeed { withCurrencies(it) }
        val activity = startAndWaitForMain()
        signInSeededCustomer()
        pickDollars(activity)
        listOf(102L, 102L, 103L).forEach { addProductToKeptCart(it) }
        val tab = CartTab(activity)
        runLooperUntil { tab.screen?.binding?.cartTotal?.binding?.subtitleView?.text?.contains("56.25") == true }
        tab.screen!!.binding!!.cartTotal.binding.button.performClick()
        val web = { shown(tab.screen!!.childFragmentManager, PaymentSheetFragment::class.java)?.binding?.webView?.let { shadowOf(it) } }
        runLooperUntil { web()?.lastLoadedUrl != null }
        // The page as the web view would load it (Robolectric's web view loads nothing): its URL with the view's headers.
        val page = call { (URL(web()!!.lastLoadedUrl).openConnection() as HttpURLConnection).run { web()!!.lastAdditionalHttpHeaders.forEach { (k, v) -> setRequestProperty(k, v) }; inputStream.reader().readText() } }
        val total = JsonParser.parseString(page).asJsonObject.getAsJsonObject("data").getAsJsonObject("total")
        assertEquals("56.25 USD", "${total.get("amount").asDouble} ${total.get("currency").asString}")
        assertEquals(activity.resources.configuration.locales[0].language, web()!!.lastAdditionalHttpHeaders["Accept-Language"])
    }

    /**
     * The same dollar cart, at 0.2665 dollars a riyal, with a 10% coupon besides the offer (15 and 22.5 riyals off): the cart's
     * items (2 × 8.00 + 47.97 = 63.97 $, its converted lines) less the discount (10.00 $) total 53.97 $, and its Items, Discount,
     * saved and total read what the order placed from it (free shipping) reads, each row converted and rounded.
     */
    @Test
    fun aDollarCartSavesAndTotalsWhatItsOrderDoes() {
        StartSupport.startOnSeed { withCurrencies(it, DOLLARS.replace("0.25", "0.2665")) }
        val activity = startAndWaitForMain()
        signInSeededCustomer()
        pickDollars(activity)
        listOf(102L, 102L, 103L).forEach { addProductToKeptCart(it) }
        val tab = CartTab(activity)
        val list = { tab.screen!!.binding!!.recyclerView }
        val coupon = { list().scrollToPosition(tab.screen!!.adapter.items.indexOf(app.cart2.CartSection.Coupon)); list().children.map { list().getChildViewHolder(it) }.filterIsInstance<SectionHeaderViewHolder>().firstOrNull()?.binding }
        runLooperUntil { tab.screen?.binding?.cartTotal?.binding?.subtitleView?.text?.contains("$") == true && coupon() != null }
        coupon()!!.editText.setText("SAVE10")
        coupon()!!.helperIconText.performClick()
        val bar = tab.screen!!.binding!!.cartTotal.binding
        val amount = { view: View -> Regex("[0-9]+(\\.[0-9]+)?").findAll(all(view).filterIsInstance<TextView>().joinToString(" ") { it.text }).last().value.toDouble() }
        // The offer alone saves 4 $.
        runLooperUntil { bar.priceView.isShown && amount(bar.priceView) > 5 }
        // The summary's Items and Discount rows.
        runLooperUntil { list().scrollToPosition(tab.screen!!.adapter.items.indexOf(app.cart2.CartSection.CartSummary)); list().children.any { list().getChildViewHolder(it) is CartPricesViewHolder } }
        val summary = list().children.map { list().getChildViewHolder(it) }.filterIsInstance<CartPricesViewHolder>().single().itemView
        val (items, discount) = listOf(R.id.shipping, R.id.subtotal).map { amount(summary.findViewById<View>(it)!!) }
        bar.button.performClick()
        val web = { shown(tab.screen!!.childFragmentManager, PaymentSheetFragment::class.java)?.binding?.webView?.let { shadowOf(it) } }
        runLooperUntil { web()?.lastLoadedUrl != null }
        val page = call { (URL(web()!!.lastLoadedUrl).openConnection() as HttpURLConnection).run { web()!!.lastAdditionalHttpHeaders.forEach { (k, v) -> setRequestProperty(k, v) }; inputStream.reader().readText() } }
        val order = JsonParser.parseString(page).asJsonObject.getAsJsonObject("data")
        val saved = order.getAsJsonObject("amounts").getAsJsonArray("discounts").sumOf { it.asJsonObject.get("discount").asDouble }
        assertEquals(saved, amount(bar.priceView), 0.001)
        assertEquals(order.getAsJsonObject("amounts").getAsJsonObject("sub_total").get("amount").asDouble, items, 0.001)
        assertEquals(saved, discount, 0.001)
        assertEquals(order.getAsJsonObject("total").get("amount").asDouble, amount(bar.subtitleView), 0.001)
    }

    companion object {
        /** The store's riyal and the dollar at a dollar for four riyals. */
        const val DOLLARS = """[{"code": "SAR", "name": "Saudi Riyal", "symbol": "SAR"}, {"code": "USD", "name": "US Dollar", "symbol": "$", "rate": 0.25}]"""

        /** Gives [seed] the [currencies] with the store's currencies on (without, Account lists no Currency row). */
        fun withCurrencies(seed: JsonObject, currencies: String = DOLLARS) {
            seed.add("currencies", JsonParser.parseString(currencies))
            seed.getAsJsonObject("settings").getAsJsonObject("store").getAsJsonObject("settings").addProperty("currencies_enabled", true)
        }

        /** Picks USD on the currency sheet of the account tab's settings, once the pick is kept (the requests' currency), back on the home tab. */
        fun pickDollars(activity: MainActivity) {
            openTab(activity, R.id.additional_navigation)
            val settings = { shown(activity.supportFragmentManager, SettingsFragment::class.java)?.binding?.recyclerView?.children?.firstOrNull { (it as? TextView)?.text?.toString().equals("currency", true) } }
            runLooperUntil { settings() != null }
            settings()!!.performClick()
            val sheet = { shown(activity.supportFragmentManager, SettingsFragment::class.java)!!.childFragmentManager.findFragmentByTag("SettingsCurrencySheetFragment") as? SettingsCurrencySheetFragment }
            val usd = { sheet()?.binding?.list?.children?.firstOrNull { (it as TextView).text.toString() == "USD" } }
            runLooperUntil { usd() != null }
            val kept = sheet()!!.currencyDataStore
            usd()!!.performClick()
            runLooperUntil { kept.sarFlowB.value == "USD" }
            openTab(activity, R.id.home_navigation)
        }
    }
}
