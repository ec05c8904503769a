/*
 * Drives the app through Robolectric from the categories tab into the brands list and then into
 * one brand's products, against a local store backend seeded for each test. The first test adds
 * brands and products to the seed, taps the category row whose id is "brands", and checks the
 * brands list, its search field and one row. It then taps one brand and checks that brand's
 * products, the list/grid switch and the host toolbar's title. The second test picks the grid on a
 * category's product list, goes back and opens a brand, expecting the grid there too. Every step
 * waits on the main looper with runLooperUntil before it reads views.
 */
package com.elmerio.features.store.brands

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageButton
import androidx.core.view.children
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.datastore.ListType
import app.brandlist.ActionHandler
import app.categories2.StoreCategoryAdapter
import app.databinding2.FilterSortBinding
import productlist.ProductListAdapter
import com.elmerio.R
import com.elmerio.StartTest
import com.elmerio.StartTest.Companion.call
import com.elmerio.StartTest.Companion.runLooperUntil
import com.elmerio.StartTest.Companion.startAndWaitForMain
import com.elmerio.features.store.CatalogSupport
import com.elmerio.features.store.CatalogSupport.json
import com.elmerio.features.store.CatalogSupport.words
import com.elmerio.features.store.brandDetails.BrandDetailsFragment
import com.elmerio.features.ralbeZaFragment.RalbeZaFragment
import com.elmerio.features.store.categories.subControllers.DefaultCategoriesFragment
import com.elmerio.features.store.productsCategory.ProductsCategoryFragment
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The categories tab lists the store's brands entry after its categories; tapping it opens the brands
 * list (its search field readable on its ground), and tapping a brand there lists that brand's products
 * only (a product filed under a brand the store doesn't have shows under none) under the brand's name.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class BrandsPathTest {

    /**
     * JUnit runs this after every test, passed or failed.
     */
    @After
    fun stop() = CatalogSupport.stop()

    @Test
    fun theBrandsEntryOpensTheBrandsAndABrandItsProducts() {
        // The block edits the seed before the backend starts, and the returned seed gives the
        // expected brand names later. All three products sit in category 10: 201 names brand 3,
        // 202 names brand 4, and 203 names brand 9, which neither added brand has. words adds the
        // search hint checked below.
        val seed = CatalogSupport.startBackend {
            getAsJsonArray("brands").add(json("""{"id": 3, "name": "Leafline", "logo": "https://cdn.store.example/b3.png"}"""))
            getAsJsonArray("brands").add(json("""{"id": 4, "name": "Oakroast", "logo": "https://cdn.store.example/b4.png"}"""))
            getAsJsonArray("products").add(json("""{"id": 201, "name": "Green Tea", "price": 35, "categories": [10], "brand": 3}"""))
            getAsJsonArray("products").add(json("""{"id": 202, "name": "Dark Roast", "price": 45, "categories": [10], "brand": 4}"""))
            getAsJsonArray("products").add(json("""{"id": 203, "name": "Mint Tea", "price": 20, "categories": [10], "brand": 9}"""))
            words("mobile_app.strings", "search_brands_hint" to "Search brands")
        }
        val activity = startAndWaitForMain()
        CatalogSupport.openTab(activity, R.id.categories_navigation)
        val categories = CatalogSupport.waitFor(activity, DefaultCategoriesFragment::class.java).binding!!.recyclerView
        // The entry's position is read only after the adapter holds it, and the tap waits for a
        // bound holder, because a row off screen has none.
        runLooperUntil { (categories.adapter as StoreCategoryAdapter).items.any { it.id == "brands" } }
        val entry = (categories.adapter as StoreCategoryAdapter).items.indexOfFirst { it.id == "brands" }
        runLooperUntil { categories.findViewHolderForAdapterPosition(entry) != null }
        CatalogSupport.tap(categories.findViewHolderForAdapterPosition(entry)!!.itemView)

        val screen = CatalogSupport.waitFor(activity, BrandsFragment::class.java).binding!!
        val brands = screen.list
        val names = seed.getAsJsonArray("brands").map { it.asJsonObject.get("name").asString }
        // Names must match the seed's brands in the seed's order, so an extra, missing or
        // reordered brand keeps this waiting and then fails the assertion.
        runLooperUntil { (brands.adapter as ActionHandler).items.map { it.name } == names }
        assertEquals(names, (brands.adapter as ActionHandler).items.map { it.name })
        // The search field spans the screen and carries the store's hint.
        assertEquals("Search brands", screen.searchInput.hint?.toString())
        // More than half the root's width counts as spanning. For example, if the root were 1233
        // px (411dp at xxhdpi), the field would need more than 616 px.
        assertTrue(screen.searchInput.width > screen.root.width / 2)
        // The cast fails unless the background is a GradientDrawable. Its fill must differ from
        // both the text colour and the hint colour, or that text would vanish into it.
        val ground = (screen.searchInput.background as GradientDrawable).color!!.defaultColor
        assertTrue(ground != screen.searchInput.currentTextColor && ground != screen.searchInput.currentHintTextColor)
        CatalogSupport.picture(activity.window.decorView, "brands")
        // isShown also requires every ancestor to be visible, not only the title view.
        assertTrue(brands.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.titleView)!!.isShown)

        // The seed index serves as the adapter position, which holds because the wait above
        // matched the adapter's names to the seed's in order.
        val leafline = names.indexOf("Leafline")
        runLooperUntil { brands.findViewHolderForAdapterPosition(leafline) != null }
        CatalogSupport.tap(brands.findViewHolderForAdapterPosition(leafline)!!.itemView)
        val details = CatalogSupport.waitFor(activity, BrandDetailsFragment::class.java)
        // This yields null until the adapter is a ProductListAdapter. Waiting for exactly ["Green
        // Tea"] rules out Dark Roast (brand 4) and Mint Tea (brand 9).
        val products = { (details.binding?.recyclerView?.adapter as? ProductListAdapter)?.products?.map { it.name } }
        runLooperUntil { products() == listOf("Green Tea") }
        assertEquals(listOf("Green Tea"), products())
        CatalogSupport.picture(activity.window.decorView, "brand-details")
        // The brand's products offer the list/grid switch and no sort.
        assertTrue("a Sort shows that opens nothing", details.binding!!.sortView.binding.arrangeTabView.isShown && !details.binding!!.sortView.binding.tabLayout.isShown)
        // The switch's grid tab lays the brand's products out in a grid.
        val arrange = details.binding!!.sortView.binding.arrangeTabView
        // Tab 1 of the arrange switch is the grid. The layout manager may change after the click,
        // so the code waits for it.
        arrange.getTabAt(1)!!.view.performClick()
        runLooperUntil { details.binding!!.recyclerView.layoutManager is GridLayoutManager }
        assertTrue(details.binding!!.recyclerView.layoutManager is GridLayoutManager)
        // The tab host's title (the brand's name) starts after its back arrow.
        val host = StartTest.shown(activity.supportFragmentManager, RalbeZaFragment::class.java)!!.binding!!
        val arrow = host.toolbar.children.first { it is ImageButton }
        // This gives the left edge in window coordinates. For example, an arrow at 0 that is 147
        // px wide needs the title at 147 or more.
        val x = { v: View -> IntArray(2).also { v.getLocationInWindow(it) }[0] }
        assertEquals("Leafline", host.titleText.text.toString())
        assertTrue(x(host.titleText) >= x(arrow) + arrow.width)
    }

    /** The grid picked on a category's list is the brands' pick too: a brand's products open as a grid under the grid tab. */
    @Test
    fun theGridPickedOnACategoryLaysOutABrandsProducts() {
        // The seed is used unchanged, so this test relies on it holding a category named or with
        // the id "Tools" and a brand named "Brewline".
        CatalogSupport.startBackend {}
        val activity = startAndWaitForMain()
        CatalogSupport.openTab(activity, R.id.categories_navigation)
        // at() is evaluated again on each pass, so rows that arrive late are still found. The tap
        // happens only once the matched position has a bound holder.
        val tapRow = { list: RecyclerView, row: (Int) -> Boolean ->
            val at = { (0 until (list.adapter?.itemCount ?: 0)).firstOrNull(row) }
            runLooperUntil { at()?.let(list::findViewHolderForAdapterPosition) != null }
            CatalogSupport.tap(list.findViewHolderForAdapterPosition(at()!!)!!.itemView)
        }
        // A row matches on either its name or its id. So "brands" finds the brands entry by its
        // id, and "Tools" matches by name or id.
        val category = { name: String ->
            val list = CatalogSupport.waitFor(activity, DefaultCategoriesFragment::class.java).binding!!.recyclerView
            tapRow(list) { (list.adapter as StoreCategoryAdapter).items.getOrNull(it)?.let { c -> name in listOf(c.name, c.id) } == true }
        }
        category("Tools")
        val tools = CatalogSupport.waitFor(activity, ProductsCategoryFragment::class.java)
        CatalogSupport.tap((tools.binding as FilterSortBinding).arrangeSort.binding.arrangeTabView.getTabAt(1)!!.view)
        // This waits until the stored list type reads ListType.Horizontal, so the grid pick is
        // saved before the screen is left and the brand page reads it.
        runLooperUntil { call { tools.listTypeDataStore.verticalFlow().first() } == ListType.Horizontal }
        activity.onBackPressedDispatcher.onBackPressed()
        category("brands")
        val brands = CatalogSupport.waitFor(activity, BrandsFragment::class.java).binding!!.list
        tapRow(brands) { (brands.adapter as ActionHandler).items.getOrNull(it)?.name == "Brewline" }
        val details = CatalogSupport.waitFor(activity, BrandDetailsFragment::class.java).binding!!
        // Both conditions must hold: the grid tab is selected and the list actually uses a
        // GridLayoutManager.
        val grid = { details.sortView.binding.arrangeTabView.selectedTabPosition == 1 && details.recyclerView.layoutManager is GridLayoutManager }
        runLooperUntil(grid)
        assertTrue(grid())
    }
}
