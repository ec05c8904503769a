package com.elmerio.features.store.categories

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.categories2.StoreCategoryAdapter
import app.util.AppStyleConfig
import backend.StoreBackend
import com.elmerio.R
import com.elmerio.StartTest.Companion.runLooperUntil
import com.elmerio.StartTest.Companion.startAndWaitForMain
import com.elmerio.features.store.categories.subControllers.CustomDesignCategoriesFragment
import com.elmerio.features.store.categories.subControllers.DefaultCategoriesFragment
import com.elmerio.features.store.CatalogSupport
import com.elmerio.features.store.CatalogSupport.json
import app.categories2.CustomCategoriesAdapter
import com.elmerio.features.store.productsCategory.ProductsCategoryFragment
import androidx.navigation.fragment.findNavController
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import app.databinding2.FilterSortBinding
import app.home.adapter.ProductCompactAdapter
import com.elmerio.StartTest
import com.elmerio.features.ralbeZaFragment.RalbeZaFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import com.elmerio.features.store.CatalogSupport.picture as snap
import java.io.File

/**
 * The categories tab, hosted as the tab host hosts it (a nav host on categories_navigation), lists
 * the store's categories from the stand-in; a parent row opens to show its sub-categories, and a
 * category without sub-categories opens its products.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class CategoriesTabTest {

    @After
    fun stop() = CatalogSupport.stop()

    @Test
    fun theTabListsTheStoresCategories() {
        AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
        val activity = startAndWaitForMain()
        val tab = NavHostFragment.create(R.xml.categories_navigation)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        // The tab's chooser shows the default list for the seed's default design.
        val screen = { tab.childFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments?.firstOrNull() as? DefaultCategoriesFragment }
        val list = { screen()?.view?.findViewById<RecyclerView>(R.id.recyclerView4) }
        runLooperUntil { (list()?.adapter?.itemCount ?: 0) > 0 }

        val seed = JsonParser.parseString(File("stubs/backend/seed.json").readText()).asJsonObject
        val names = seed.getAsJsonArray("categories").map { it.asJsonObject.get("name").asString }
        val adapter = list()!!.adapter as StoreCategoryAdapter
        // The store's offers entry leads the list, then the store's categories in order, then its brands entry.
        assertEquals("offers", adapter.items[0].id)
        assertEquals(names + "Brands", adapter.items.drop(1).map { it.name })

        // The first category has sub-categories: a tap on its row opens its nested list.
        runLooperUntil { list()!!.findViewHolderForAdapterPosition(1) != null }
        val row = list()!!.findViewHolderForAdapterPosition(1)!!.itemView
        row.performClick()
        runLooperUntil { adapter.items[1].isOpen }
        snap(activity.window.decorView, "categories-tab")
        val nested = row.findViewById<RecyclerView>(R.id.rvSubCategory)!!
        assertEquals(View.VISIBLE, nested.visibility)
        val children = seed.getAsJsonArray("categories")[0].asJsonObject.getAsJsonArray("children").map { it.asJsonObject.get("name").asString }
        assertEquals(children, (nested.adapter as StoreCategoryAdapter).items.drop(1).map { it.name })

        // A category without sub-categories opens its products, asked for by its number.
        val leaf = adapter.items.indexOfFirst { it.items.isNullOrEmpty() && it.id != "offers" }
        runLooperUntil { list()!!.findViewHolderForAdapterPosition(leaf) != null }
        list()!!.findViewHolderForAdapterPosition(leaf)!!.itemView.performClick()
        runLooperUntil { tab.navController.currentDestination?.id == R.id.productsCategoryFragment }
        assertEquals(R.id.productsCategoryFragment, tab.navController.currentDestination?.id)
        assertEquals(adapter.items[leaf].numId.toString(), tab.navController.currentBackStackEntry!!.arguments!!.getString("item_id"))
    }

    /** The tab's first screen shows no back arrow on the tab host's toolbar; a category's products do, and it goes back. */
    @Test
    fun theTabsFirstScreenHasNoBackArrowAndADeeperOnesArrowGoesBack() {
        AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
        val activity = startAndWaitForMain()
        CatalogSupport.openTab(activity, R.id.categories_navigation)
        val screen = CatalogSupport.waitFor(activity, DefaultCategoriesFragment::class.java)
        val toolbar = StartTest.shown(activity.supportFragmentManager, RalbeZaFragment::class.java)!!.binding!!.toolbar
        val list = screen.requireView().findViewById<RecyclerView>(R.id.recyclerView4)!!
        runLooperUntil { list.findViewHolderForAdapterPosition(2) != null }
        assertEquals(null, toolbar.navigationIcon)
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick() // Tools, without sub-categories
        CatalogSupport.waitFor(activity, ProductsCategoryFragment::class.java)
        assertTrue(toolbar.navigationIcon != null)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is android.widget.ImageButton }.performClick()
        runLooperUntil { screen.findNavController().currentDestination?.id == R.id.categories_navigation_start }
        assertEquals(null, toolbar.navigationIcon)
    }

    /** On a store's dark app bar (white icons) a deeper screen's back arrow on the tab host's toolbar is drawn in the bar's icons colour. */
    @Test
    fun onADarkBarADeeperScreensBackArrowTakesTheIconsColour() {
        CatalogSupport.startBackend { getAsJsonObject("schema").getAsJsonObject("app_bar").apply { addProperty("bg", 0xFF0B3D2E); addProperty("icons_color", 0xFFFFFFFF) } }
        activity = startAndWaitForMain()
        CatalogSupport.openTab(activity, R.id.categories_navigation)
        val list = CatalogSupport.waitFor(activity, DefaultCategoriesFragment::class.java).requireView().findViewById<RecyclerView>(R.id.recyclerView4)!!
        runLooperUntil { list.findViewHolderForAdapterPosition(2) != null }
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick() // Tools, without sub-categories
        CatalogSupport.waitFor(activity, ProductsCategoryFragment::class.java)
        val toolbar = StartTest.shown(activity.supportFragmentManager, RalbeZaFragment::class.java)!!.binding!!.toolbar
        val arrow = (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is android.widget.ImageButton }
        val ink = android.graphics.Bitmap.createBitmap(arrow.width, arrow.height, android.graphics.Bitmap.Config.ARGB_8888).also { arrow.draw(android.graphics.Canvas(it)) }
        val inked = (0 until ink.width * ink.height).map { ink.getPixel(it % ink.width, it / ink.width) }.filter { it ushr 24 != 0 }
        assertTrue("the back arrow draws nothing", inked.isNotEmpty())
        assertEquals("the arrow's ink", 0xFFFFFFFF.toInt(), inked.maxBy { it ushr 24 })
    }

    private lateinit var activity: com.elmerio.features.mainActivity.MainActivity

    /** The tab in the custom design: top menu Coffee/Tools, side menu Beans/Capsules, each with one sub-category. */
    private fun openCustomDesign(): CustomDesignCategoriesFragment {
        CatalogSupport.startBackend {
            getAsJsonObject("schema").addProperty("categories_design", "custom")
            add("categories_design", json("""{"show_top_menu": true, "show_side_menu": true, "side_menu_design": "name"}"""))
            val coffee = getAsJsonArray("categories")[0].asJsonObject.getAsJsonArray("children")
            coffee[0].asJsonObject.add("children", json("""[{"id": 13, "name": "Arabica", "slug": "arabica"}]"""))
            coffee[1].asJsonObject.add("children", json("""[{"id": 15, "name": "Espresso", "slug": "espresso"}]"""))
            getAsJsonArray("categories")[1].asJsonObject.add("children", json("""[{"id": 21, "name": "Grinders", "slug": "grinders", "children": [{"id": 22, "name": "Manual", "slug": "manual"}]}]"""))
            getAsJsonArray("products").add(json("""{"id": 105, "name": "Arabica Beans", "price": 40, "quantity": 5, "categories": [13], "brand": 1}"""))
        }
        activity = startAndWaitForMain()
        CatalogSupport.openTab(activity, R.id.categories_navigation)
        return CatalogSupport.waitFor(activity, CustomDesignCategoriesFragment::class.java)
    }

    @Test
    fun theCustomDesignShowsTopTabsSideMenuAndCategories() {
        val screen = openCustomDesign()
        val b = screen.binding!!
        val side = { (b.sideMenuElements.adapter as CustomCategoriesAdapter).categories.map { it.settings?.title } }
        val main = { b.rvCustomCategories.let { l -> (0 until l.childCount).map { l.getChildAt(it).findViewById<android.widget.TextView>(R.id.text)?.text.toString() } } }
        // The top menu holds the two top categories; the first one's children fill the side menu, the chosen entry's its list.
        runLooperUntil { b.topMenuElements.tabCount == 2 && main() == listOf("Arabica") }
        assertEquals(listOf("Beans", "Capsules"), side())
        snap(activity.window.decorView, "categories-custom")
        b.topMenuElements.getTabAt(1)!!.view.performClick()
        runLooperUntil { side() == listOf("Grinders") && main() == listOf("Manual") }
        snap(activity.window.decorView, "categories-custom-tab2")
        // A category opens its products, asked for by its number.
        b.rvCustomCategories.getChildAt(0).performClick()
        CatalogSupport.waitFor(activity, ProductsCategoryFragment::class.java)
        assertEquals("22", screen.findNavController().currentBackStackEntry!!.arguments!!.getString("item_id"))
    }

    /** A category opened from the custom design keeps its name (the list's title) once the list is shown. */
    @Test
    fun aListOpenedFromTheCustomDesignShowsItsCategorysName() {
        val b = openCustomDesign().binding!!
        runLooperUntil { b.rvCustomCategories.childCount == 1 }
        b.rvCustomCategories.getChildAt(0).performClick() // Arabica
        val list = CatalogSupport.waitFor(activity, ProductsCategoryFragment::class.java)
        runLooperUntil { ((list.binding as FilterSortBinding).list.adapter as ProductCompactAdapter?)?.products.orEmpty().isNotEmpty() }
        repeat(2) { CatalogSupport.idle() } // past the stored name's look-up (250 ms)
        val title = StartTest.shown(activity.supportFragmentManager, RalbeZaFragment::class.java)!!.binding!!.titleText
        snap(activity.window.decorView, "categories-custom-list")
        assertEquals(View.VISIBLE to "Arabica", title.visibility to title.text.toString())
    }

    /** The side menu's chosen entry (Beans): its bar stands before its name, not over the first letter. */
    @Test
    fun theSideMenusChosenNameStartsAfterItsBar() {
        val b = openCustomDesign().binding!!
        val row = { b.sideMenuElements.findViewHolderForAdapterPosition(0)?.itemView }
        runLooperUntil { (row()?.findViewById<View>(R.id.imageView)?.width ?: 0) > 0 }
        val bar = row()!!.findViewById<View>(R.id.priceView2)!!
        val name = row()!!.findViewById<android.widget.TextView>(R.id.imageView)!!
        snap(activity.window.decorView, "categories-custom-side")
        assertEquals("Beans" to View.VISIBLE, name.text.toString() to bar.visibility)
        assertTrue("name at ${name.left}, bar ends at ${bar.right}", name.left >= bar.right)
    }

    /** The custom design's chosen entry without categories (the seed's Beans) shows an empty state with its words. */
    @Test
    fun anEntryWithoutCategoriesShowsTheEmptyStatesWords() {
        val empty = openEmptyCustomEntry {}
        assertEquals(listOf("No categories here", "This section has no categories yet. Choose another one from the menu."),
            listOf(empty.titleText.text.toString(), empty.subtitleText.text.toString()))
    }

    /** An Arabic store on an English device: the first launch switches the app to Arabic, and the empty state's words follow. */
    @Test
    fun inArabicTheEmptyStatesWordsAreArabic() {
        val empty = openEmptyCustomEntry { getAsJsonObject("languages").apply { addProperty("default", "ar"); getAsJsonArray("supported").remove(0) } }
        snap(activity.window.decorView, "categories-empty-arabic")
        assertEquals(listOf("لا توجد تصنيفات هنا", "لا يحتوي هذا القسم على تصنيفات بعد. اختر قسمًا آخر من القائمة."),
            listOf(empty.titleText.text.toString(), empty.subtitleText.text.toString()))
    }

    /** The custom design's chosen entry without categories (the seed's Beans), on the seed [change] makes: its empty state, once shown. */
    private fun openEmptyCustomEntry(change: com.google.gson.JsonObject.() -> Unit): app.databinding2.ButtonCardBinding {
        CatalogSupport.startBackend {
            change()
            getAsJsonObject("schema").addProperty("categories_design", "custom")
            add("categories_design", json("""{"show_top_menu": true, "show_side_menu": true, "side_menu_design": "name"}"""))
        }
        activity = startAndWaitForMain()
        CatalogSupport.openTab(activity, R.id.categories_navigation)
        val empty = CatalogSupport.waitFor(activity, CustomDesignCategoriesFragment::class.java).binding!!.emptyStateCategories.binding
        runLooperUntil { empty.root.isShown }
        return empty
    }
}
