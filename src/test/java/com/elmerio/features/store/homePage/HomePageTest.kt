package com.elmerio.features.store.homePage

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.allViews
import androidx.navigation.fragment.findNavController
import app.product.like.ProductCellView2
import app.util.AppStyleConfig
import backend.StoreBackend
import com.elmerio.R
import com.elmerio.StartTest
import com.elmerio.features.ralbeZaFragment.RalbeZaFragment
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import com.elmerio.features.store.CatalogSupport.find
import com.elmerio.features.store.CatalogSupport.picture as snap
import java.io.File

/**
 * The start reaches the tab host, and its home tab shows the home sections the stand-in serves from
 * its seed (`homepage`): the product sliders' titles and their products. A tapped product opens the
 * product sheet in the home tab.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class HomePageTest {

    @After
    fun stop() = StoreBackend.stop()

    @Test
    fun homeTabShowsTheSeedSections() {
        AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
        val activity = StartTest.startAndWaitForMain()
        val seed = JsonParser.parseString(File("stubs/backend/seed.json").readText()).asJsonObject
        val titles = seed.getAsJsonArray("homepage").map { it.asJsonObject.getAsJsonObject("settings") }
            .filter { it.has("title") }.map { it.get("title").asString }
        val products = seed.getAsJsonArray("products").map { it.asJsonObject.get("name").asString }
        var home: HomePageFragment? = null
        var shown = emptyList<String>()
        StartTest.runLooperUntil {
            home = find(activity.supportFragmentManager, HomePageFragment::class.java)
            shown = home?.binding?.recyclerView?.let { texts(it) }.orEmpty()
            titles.all { it in shown } && products.any { it in shown }
        }
        assertTrue("the tab host is not shown", find(activity.supportFragmentManager, RalbeZaFragment::class.java) != null)
        assertTrue("home section titles $titles not in $shown", titles.all { it in shown })
        assertTrue("no seed product of $products in $shown", products.any { it in shown })

        // A cell's price is shown in the store's currency.
        val price = cells(home!!.binding!!.recyclerView).first().findViewById<TextView>(R.id.productCell2Price)!!.text.toString()
        assertTrue(price, price.contains("SAR"))

        snap(activity.window.decorView, "home")
        val nav = home!!.findNavController()
        cells(home!!.binding!!.recyclerView).first().performClick()
        StartTest.runLooperUntil { nav.currentDestination?.id == R.id.productSheet }
        assertEquals(R.id.productSheet, nav.currentDestination?.id)
    }

    /**
     * A store whose tab bar also names a tab the app has no screen for (a wish list), and whose home has a
     * countdown offer without an end date, still starts on its tabs: the home lists the offer and its other sections.
     */
    @Test
    fun anUnknownTabAndACountdownWithoutAnEndLeaveTheHomeShown() {
        com.elmerio.features.store.startOnSeed {
            it.getAsJsonObject("schema").getAsJsonObject("tab_bar").getAsJsonArray("tabs").add(JsonParser.parseString("""{"position": 6, "type": "Wishlist", "text": "Saved"}"""))
            it.getAsJsonArray("homepage").asList().add(1, JsonParser.parseString("""{"type": "special_offer_counter", "settings": {"title": "Weekend offer"}}"""))
        }
        val activity = StartTest.startAndWaitForMain()
        val titles = listOf("Weekend offer", "Latest", "Tools")
        var shown = emptyList<String>()
        StartTest.runLooperUntil {
            shown = find(activity.supportFragmentManager, HomePageFragment::class.java)?.binding?.recyclerView?.let { texts(it) }.orEmpty()
            titles.all { it in shown }
        }
        assertTrue("home section titles $titles not in $shown", titles.all { it in shown })
        assertEquals(5, find(activity.supportFragmentManager, RalbeZaFragment::class.java)!!.binding!!.bottomNavigation.menu.size())
    }

    /**
     * The home's countdown offer ends in two days; when the home's sections come again with the offer now ending in
     * five days, its reused row counts the days to the new end: "5".
     */
    @Test
    fun aReloadedCountdownCountsToItsNewEnd() {
        val format = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US)
        val endIn = { days: Int -> format.format(java.util.Date(System.currentTimeMillis() + days * 86_400_000L + 3_600_000L)) }
        com.elmerio.features.store.startOnSeed {
            it.getAsJsonArray("homepage").asList().add(1, JsonParser.parseString("""{"type": "special_offer_counter", "settings": {"title": "Weekend offer", "end_date": "${endIn(2)}"}}"""))
        }
        val activity = StartTest.startAndWaitForMain()
        val list = { find(activity.supportFragmentManager, HomePageFragment::class.java)?.binding?.recyclerView }
        val days = {
            list()?.let { l -> (0 until l.childCount).map { l.getChildViewHolder(l.getChildAt(it)) } }.orEmpty()
                .filterIsInstance<app.home.sections.CountdownHolder>().firstOrNull()?.binding?.labelOne?.text?.toString()?.substringBefore("\n")
        }
        StartTest.runLooperUntil { days() == "2" }
        assertEquals("2", days())
        val adapter = list()!!.adapter as app.home.adapter.HomePageAdapter
        val later = adapter.items.map { if (it.type == com.elmerio.models.HomePageModel.ComponentType.SpecialOfferCounter) it.copy(settings = it.settings.copy(endDate = endIn(5))) else it }
        adapter.setItems(later, adapter.adapterListener!!, adapter.languageWords)
        val until = System.currentTimeMillis() + 3000
        StartTest.runLooperUntil { System.currentTimeMillis() > until }
        assertEquals("5", days())
    }

    /** A store with numbered slider indicators shows the home's three-photo slider on its first page: "1 / 3". */
    @Test
    fun theNumberedSliderIndicatorShowsTheFirstPageOverTheCount() {
        try {
            com.elmerio.features.store.startOnSeed {
                it.getAsJsonObject("schema").getAsJsonObject("components_style").addProperty("slider_indicator_type", "numeric")
                val items = it.getAsJsonArray("homepage")[0].asJsonObject.getAsJsonObject("settings").getAsJsonArray("items")
                (2..3).forEach { n -> items.add(JsonParser.parseString("""{"image": "https://cdn.store.example/h$n.png"}""")) }
            }
            val activity = StartTest.startAndWaitForMain()
            val label = { find(activity.supportFragmentManager, HomePageFragment::class.java)?.binding?.recyclerView?.let { indicator(it) }?.binding?.titleView?.text?.toString() }
            StartTest.runLooperUntil { !label().isNullOrEmpty() }
            assertEquals("1 / 3", label())
        } finally {
            AppStyleConfig.sliderIndicatorType = com.elmerio.models.appArchitecture.ComponentsStyle.IndicatorType.DotedAnimation
        }
    }

    private fun indicator(view: View): com.elmerio.views.pagerIndicator.PagerIndicator? = view as? com.elmerio.views.pagerIndicator.PagerIndicator
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { indicator(group.getChildAt(it)) } }

    /**
     * With the store's categories bar under the home's toolbar and a first category without a name, the bar's
     * "Coffee" (shown once the Categories tab has loaded the categories) lists Coffee's products under the bar.
     */
    @Test
    fun theCategoriesBarsCoffeeListsCoffee() {
        com.elmerio.features.store.startOnSeed {
            it.getAsJsonObject("schema").getAsJsonObject("assistant_bar").addProperty("type", "Category")
            it.getAsJsonArray("categories").asList().add(0, JsonParser.parseString("""{"id": 5, "slug": "unnamed"}"""))
        }
        val activity = StartTest.startAndWaitForMain()
        com.elmerio.features.store.CatalogSupport.openTab(activity, R.id.categories_navigation)
        com.elmerio.features.store.CatalogSupport.waitFor(activity, com.elmerio.features.store.categories.subControllers.DefaultCategoriesFragment::class.java)
        com.elmerio.features.store.CatalogSupport.openTab(activity, R.id.home_navigation)
        var coffee: View? = null
        StartTest.runLooperUntil {
            val bar = find(activity.supportFragmentManager, HomePageFragment::class.java)?.view
                ?.allViews?.filterIsInstance<com.elmerio.features.ralbeZaFragment.views.CategoriesHomePageView>()?.firstOrNull()
                ?.allViews?.filterIsInstance<com.google.android.material.tabs.TabLayout>()?.firstOrNull()?.takeIf { it.isShown }
            coffee = bar?.let { (0 until it.tabCount).map { i -> it.getTabAt(i)!!.view }.firstOrNull { tab -> "Coffee" in texts(tab) } }
            coffee != null
        }
        // Drawing the bar lets its tab strip finish its scroll (Robolectric draws no frames), so the tap lands on Coffee.
        snap(activity.window.decorView, "home-categories-bar")
        com.elmerio.features.store.CatalogSupport.tap(coffee!!)
        val screen = { find(activity.supportFragmentManager, com.elmerio.features.store.productsCategory.ProductsCategoryFragment::class.java) }
        val names = { ((screen()?.binding as app.databinding2.FilterSortBinding?)?.list?.adapter as app.home.adapter.ProductCompactAdapter?)?.products.orEmpty().map { it.name } }
        StartTest.runLooperUntil { names().isNotEmpty() }
        snap(activity.window.decorView, "home-categories-coffee")
        assertEquals(listOf("Ethiopia Beans", "Espresso Capsules"), names())
    }

    /**
     * A product slider's "show all" opens the products screen on the slider's own list: the best
     * sellers come in the stand-in's most-sold order (its seed's "sold" counts), not as all products.
     */
    @Test
    fun bestSellersShowAllListsTheMostSold() {
        AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
        val activity = StartTest.startAndWaitForMain()
        val seed = JsonParser.parseString(File("stubs/backend/seed.json").readText()).asJsonObject
        val mostSold = seed.getAsJsonArray("products").map { it.asJsonObject }
            .sortedByDescending { it.get("sold").asInt }.map { it.get("name").asString }
        var showAll: View? = null
        StartTest.runLooperUntil {
            val list = find(activity.supportFragmentManager, HomePageFragment::class.java)?.binding?.recyclerView
            showAll = list?.let { (0 until it.childCount).map { i -> it.getChildViewHolder(it.getChildAt(i)) } }
                ?.filterIsInstance<app.home.sections.ProductSectionHolder>()
                ?.firstOrNull { it.binding.primaryTextView.text == "Best sellers" }?.binding?.secondaryTextView?.takeIf { it.isShown }
            showAll != null
        }
        showAll!!.performClick()
        assertEquals(mostSold, productsShown(activity))
    }

    /** A chosen-products slider's "show all" lists the slider's own products, not the whole store's. */
    @Test
    fun chosenProductsShowAllListsThoseProducts() {
        AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
        val activity = StartTest.startAndWaitForMain()
        var home: HomePageFragment? = null
        StartTest.runLooperUntil { home = find(activity.supportFragmentManager, HomePageFragment::class.java); home?.binding != null }
        val chosen = arrayListOf(com.elmerio.models.BaseProduct(103).apply { name = "Pour-over Kettle" })
        (home!!.binding!!.recyclerView.adapter as app.home.adapter.HomePageAdapter).onOrderedProductsClick!!.invoke(chosen, "Picked")
        assertEquals(listOf("Pour-over Kettle"), productsShown(activity))
    }

    /** A pull on the home's list reloads it, and the spinner stops once the sections have come. */
    @Test
    fun aPullOnTheHomeEndsItsSpinner() {
        AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
        val activity = StartTest.startAndWaitForMain()
        var home: HomePageFragment? = null
        StartTest.runLooperUntil { home = find(activity.supportFragmentManager, HomePageFragment::class.java); (home?.binding?.recyclerView?.childCount ?: 0) > 0 }
        val pull = home!!.binding!!.swipeRefreshLayout
        val at = IntArray(2).also { pull.getLocationInWindow(it) }
        val time = SystemClock.uptimeMillis()
        (0..10).forEach { step ->
            val action = when (step) { 0 -> MotionEvent.ACTION_DOWN; 10 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            MotionEvent.obtain(time, time + step * 16L, action, at[0] + pull.width / 2f, at[1] + 20f + step * 80f, 0)
                .also { pull.rootView.dispatchTouchEvent(it) }.recycle()
        }
        assertTrue("the pull started no refresh", pull.isRefreshing)
        // Robolectric draws no frames: the spinner's move into place (a view animation) ends here as its last frame would, which starts the reload.
        val circle = (0 until pull.childCount).map { pull.getChildAt(it) }.first { it.animation != null }
        View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }.invoke(circle)
        StartTest.runLooperUntil { !pull.isRefreshing }
        assertFalse("the spinner still turns", pull.isRefreshing)
    }

    /** On a store's dark app bar the home keeps its light background: a product's name stands on it, not on the bar's colour. */
    @Test
    fun onADarkBarAProductsNameStandsOnALightBackground() {
        com.elmerio.features.store.startOnSeed { it.getAsJsonObject("schema").add("app_bar", JsonParser.parseString("""{"bg": 4278926638, "icons_color": 4294967295}""")) }
        val activity = StartTest.startAndWaitForMain()
        var name: View? = null
        StartTest.runLooperUntil {
            name = find(activity.supportFragmentManager, HomePageFragment::class.java)?.binding?.recyclerView?.let { cells(it) }?.firstOrNull()?.findViewById(R.id.productCell2Title)
            (name?.width ?: 0) > 0
        }
        val window = activity.window.decorView
        val drawn = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888).also { window.draw(Canvas(it)) }
        val at = IntArray(2).also { name!!.getLocationInWindow(it) }
        // The name's end corner, past its words (left to right).
        val behind = drawn.getPixel(at[0] + name!!.width - 1, at[1])
        assertTrue("the name stands on ${Integer.toHexString(behind)}", Color.luminance(behind) > 0.5f)
    }

    /** From the launcher, the home's toolbar shows the store's home ad (the seed's) in its colours. */
    @Test
    fun theHomeShowsTheStoresAd() {
        AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
        val activity = StartTest.startAndWaitForMain()
        var title: TextView? = null
        val shown = { title = adView(activity.window.decorView)?.findViewById(R.id.tvAdTitle); title?.let { it.text == "Free shipping over 200 SAR" && it.isShown && (it.parent as View).height > it.height } == true }
        StartTest.runLooperUntil(shown)
        assertTrue("the ad is not shown: ${title?.text}", shown())
        assertEquals(Color.parseColor("#1F6FEB"), ((title!!.parent as View).background as android.graphics.drawable.ColorDrawable).color)
    }

    /** The home's ad stands in the tab host's ad bar only while the home shows: on Categories the bar closes. */
    @Test
    fun theHomesAdLeavesTheHostsBarOnAnotherTab() {
        AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
        val activity = StartTest.startAndWaitForMain()
        val bar = { activity.findViewById<View>(R.id.stubFirst)?.let { adView(it) } }
        StartTest.runLooperUntil { (bar()?.height ?: 0) > 0 }
        com.elmerio.features.store.CatalogSupport.openTab(activity, R.id.categories_navigation)
        StartTest.runLooperUntil { bar()?.height == 0 }
        assertEquals(0, bar()!!.height)
    }

    /** Going between the home and the cart ten times, each page's own ad opens the host's bar on each visit. */
    @Test
    fun theCartShowsItsAdAfterTheHome() {
        com.elmerio.features.store.startOnSeed { it.getAsJsonArray("advertisements").add(JsonParser.parseString("""{"title": "Cart deals", "description": "Cart deals", "type": {"id": 1, "name": "announcement"}, "pages": ["cart"], "style": {"font_color": "#FFFFFF", "background_color": "#2DA44E"}}""")) }
        val activity = StartTest.startAndWaitForMain()
        val bar = { activity.findViewById<View>(R.id.stubFirst)?.let { adView(it) } }
        val title = { bar()?.findViewById<TextView>(R.id.tvAdTitle)?.text }
        StartTest.runLooperUntil { (bar()?.height ?: 0) > 0 }
        for (visit in 1..20) {
            val (tab, ad) = if (visit % 2 == 1) R.id.cart_navigation to "Cart deals" else R.id.home_navigation to "Free shipping over 200 SAR"
            com.elmerio.features.store.CatalogSupport.openTab(activity, tab)
            val shown = { title() == ad && bar()!!.height > 0 }
            StartTest.runLooperUntil(shown)
            assertTrue("visit $visit: ${title()}, ${bar()?.height} px, not $ad", shown())
        }
    }

    /** A page that has stopped sends its ads no more: the cart's ad stays out of the bar while a currency is picked on Account, and the home, without an ad, shows none. */
    @Test
    fun aStoppedPagesAdStaysOutOfTheHostsBar() {
        com.elmerio.features.store.startOnSeed { com.elmerio.features.start.CurrencyPricesTest.withCurrencies(it); it.getAsJsonArray("advertisements")[0].asJsonObject.add("pages", JsonParser.parseString("[\"cart\"]")) }
        val activity = StartTest.startAndWaitForMain()
        val bar = { activity.findViewById<View>(R.id.stubFirst)?.let { adView(it) } }
        com.elmerio.features.store.CatalogSupport.openTab(activity, R.id.cart_navigation)
        StartTest.runLooperUntil { (bar()?.height ?: 0) > 0 }
        com.elmerio.features.start.CurrencyPricesTest.pickDollars(activity)
        val until = System.currentTimeMillis() + 2000
        StartTest.runLooperUntil { System.currentTimeMillis() > until }
        assertEquals(0, bar()!!.height)
    }

    /** A store whose one ad is for another page (the cart) shows no strip under the home's toolbar. */
    @Test
    fun withoutAHomeAdTheHomeShowsNoStrip() {
        com.elmerio.features.store.startOnSeed { it.getAsJsonArray("advertisements")[0].asJsonObject.add("pages", JsonParser.parseString("[\"cart\"]")) }
        val activity = StartTest.startAndWaitForMain()
        StartTest.runLooperUntil { adView(activity.window.decorView) != null }
        // The ads are asked for once the tab host is up, a second after the home.
        val until = System.currentTimeMillis() + 3000
        StartTest.runLooperUntil { System.currentTimeMillis() > until }
        assertEquals(0, adView(activity.window.decorView)!!.height)
    }

    private fun adView(view: View): com.elmerio.features.ralbeZaFragment.views.AppAdsView? = view as? com.elmerio.features.ralbeZaFragment.views.AppAdsView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { adView(group.getChildAt(it)) } }

    /** The names the products screen lists once it has loaded (a second later, so that a wrong list has arrived too). */
    private fun productsShown(activity: com.elmerio.features.mainActivity.MainActivity): List<String?> {
        val names = {
            val screen = StartTest.shown(activity.supportFragmentManager, com.elmerio.features.store.productsCategory.ProductsCategoryFragment::class.java)
            when (val adapter = (screen?.binding as app.databinding2.FilterSortBinding?)?.list?.adapter) {
                is app.home.adapter.ProductCompactAdapter -> adapter.products.map { it.name }
                is app.home.adapter.ProductListAdapter -> adapter.products.map { it.name }
                else -> emptyList()
            }
        }
        StartTest.runLooperUntil { names().isNotEmpty() }
        val until = System.currentTimeMillis() + 1000
        StartTest.runLooperUntil { System.currentTimeMillis() > until }
        return names()
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun cells(view: View): List<ProductCellView2> = when (view) {
        is ProductCellView2 -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { cells(view.getChildAt(it)) }
        else -> emptyList()
    }
}
