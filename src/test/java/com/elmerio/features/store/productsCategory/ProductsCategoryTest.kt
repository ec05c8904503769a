/*
 * Robolectric tests of ProductsCategoryFragment against a local store server, with
 * CatalogSupport.stop after each. The screen is reached in three ways: by navigating a
 * NavHostFragment built from categories_navigation with createProductsArgs, by tapping rows in the
 * categories tab, or by opening a link intent. Expected results are either read from
 * stubs/backend/seed.json or come from seed changes a test makes through
 * CatalogSupport.startBackend. Product names are read from the list's ProductCompactAdapter and
 * compared in order. Every wait is a runLooperUntil poll over lambdas that look the fragment up
 * again, because navigation and loading finish asynchronously.
 */
package com.elmerio.features.store.productsCategory

import android.content.Intent
import android.net.Uri
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.databinding2.FilterSortBinding
import app.home.adapter.ProductCompactAdapter
import app.datastore.ListType
import app.productscategory.events.createProductsArgs
import app.util.AppStyleConfig
import backend.StoreBackend
import com.elmerio.R
import com.elmerio.StartTest.Companion.call
import com.elmerio.StartTest.Companion.runLooperUntil
import com.elmerio.StartTest.Companion.shown
import com.elmerio.StartTest.Companion.startAndWaitForMain
import com.elmerio.features.store.CatalogSupport
import com.elmerio.features.store.CatalogSupport.json
import com.elmerio.features.store.CatalogSupport.words
import com.elmerio.features.store.categories.subControllers.DefaultCategoriesFragment
import com.elmerio.models.LanguageWords
import com.google.gson.JsonParser
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * A category opened from the categories tab lists the stand-in's products filed under that
 * category (or its sub-categories), as the products screen asks for them by the category's number.
 */
@RunWith(RobolectricTestRunner::class)
class ProductsCategoryTest {

    /**
     * Runs after every test here, including those that start the server directly through
     * StoreBackend.start.
     */
    @After
    fun stop() = CatalogSupport.stop()

    @Test
    fun aCategoryListsItsProducts() {
        // The returned port goes into the base URL before the activity starts.
        AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
        val activity = startAndWaitForMain()
        val tab = NavHostFragment.create(R.xml.categories_navigation)
        // commitNow attaches the host at once, so its navController is ready for the navigate call
        // below.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()

        // The expected result is computed from the same seed file, read relative to the test's
        // working directory.
        val seed = JsonParser.parseString(File("stubs/backend/seed.json").readText()).asJsonObject
        // Only the first category and its direct children are included; grandchildren's products
        // would not be expected.
        val category = seed.getAsJsonArray("categories")[0].asJsonObject
        val ids = (listOf(category) + category.getAsJsonArray("children").map { it.asJsonObject }).map { it.get("id").asLong }.toSet()
        // Names keep the seed's order, and assertEquals compares order too, so the screen must
        // list products in seed order.
        val expected = seed.getAsJsonArray("products").map { it.asJsonObject }
            .filter { p -> p.getAsJsonArray("categories").any { it.asLong in ids } }.map { it.get("name").asString }

        // The category id is passed as the string form of its number, and the title as its name.
        tab.navController.navigate(R.id.productsCategoryFragment,
            createProductsArgs(headerTitle = category.get("name").asString, categoryId = category.get("id").asString, languageWords = LanguageWords()))
        // The host's primary navigation fragment is the current destination; as? gives null until
        // the products screen is on top.
        val screen = { tab.childFragmentManager.primaryNavigationFragment as? ProductsCategoryFragment }
        // Every cast is nullable, so the lambda yields an empty list until the binding, list and
        // adapter all exist.
        val products = { ((screen()?.binding as FilterSortBinding?)?.list?.adapter as ProductCompactAdapter?)?.products.orEmpty() }
        runLooperUntil { products().isNotEmpty() }
        assertEquals(expected, products().map { it.name })
    }

    /** The grid picked on a list's arrangement switch is kept: the next list opens as a grid, and so does the list again after back. */
    @Test
    fun theGridPickedIsKeptForTheNextListAndAfterBack() {
        AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
        val activity = startAndWaitForMain()
        val tab = NavHostFragment.create(R.xml.categories_navigation)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        val open = { id: String -> tab.navController.navigate(R.id.productsCategoryFragment, createProductsArgs(headerTitle = "Coffee", categoryId = id, languageWords = LanguageWords())) }
        val screen = { tab.childFragmentManager.primaryNavigationFragment as? ProductsCategoryFragment }
        // True only when both the layout manager is a StaggeredGridLayoutManager and arrangement
        // tab 1 is selected.
        val grid = { (screen()?.binding as FilterSortBinding?)?.let { it.list.layoutManager is StaggeredGridLayoutManager && it.arrangeSort.binding.arrangeTabView.selectedTabPosition == 1 } == true }
        open("10")
        // The click waits for the list's layout manager, which signals that the screen's views are
        // set up.
        runLooperUntil { (screen()?.binding as FilterSortBinding?)?.list?.layoutManager != null }
        // The first screen is kept so that later checks can compare fragment identity.
        val first = screen()!!
        (first.binding as FilterSortBinding).arrangeSort.binding.arrangeTabView.items[1].view.performClick()
        // Also waits until the screen's listTypeDataStore reads ListType.Horizontal, the stored
        // value the grid choice writes, before opening the next list.
        runLooperUntil { grid() && call { first.listTypeDataStore.verticalFlow().first() } == ListType.Horizontal }
        open("11")
        // !== demands a new fragment instance for category 11, not the first screen reused.
        runLooperUntil { screen() !== first && grid() }
        // Both checks go into one pair, so a failure reports both at once.
        assertEquals(true to true, (screen() !== first) to grid())
        // Going back must restore the very same first instance, still showing as a grid.
        tab.navController.popBackStack()
        runLooperUntil { screen() === first && grid() }
        assertEquals(true to true, (screen() === first) to grid())
    }

    /** A product's add button in the list puts it in the signed-in customer's cart and shows the store's answer. */
    @Test
    fun theAddButtonShowsTheStoresAnswer() {
        AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
        val activity = startAndWaitForMain()
        // The add button adds to the cart the app keeps before a person could sign in.
        com.elmerio.StartTest.keptCartId()
        // Sign-in happens after keptCartId, so the add goes to the cart kept from before sign-in.
        com.elmerio.StartTest.signInSeededCustomer()
        val tab = NavHostFragment.create(R.xml.categories_navigation)
        // commitNow makes the navController usable at once.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        tab.navController.navigate(R.id.productsCategoryFragment, createProductsArgs(headerTitle = "Coffee", categoryId = "10", languageWords = LanguageWords()))
        val list = { ((tab.childFragmentManager.primaryNavigationFragment as? ProductsCategoryFragment)?.binding as FilterSortBinding?)?.list }
        // Finds the product's adapter position by name and then its attached view holder; the
        // result stays null until that row is laid out.
        val row = { (list()?.adapter as ProductCompactAdapter?)?.products?.indexOfFirst { it.name == "Espresso Capsules" }?.let { list()!!.findViewHolderForAdapterPosition(it) } }
        runLooperUntil { row() != null }
        // Clears toasts shown during start-up and sign-in, so only the add button's answer can end
        // the wait.
        org.robolectric.shadows.ShadowToast.reset()
        row()!!.itemView.findViewById<android.view.View>(R.id.iconButton)!!.performClick()
        runLooperUntil { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Added to the cart", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }

    /** A sub-category whose own sub-categories make the tabs "All, Arabica, Robusta": "All" lists all of it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun theAllTabListsTheOpenedCategorysProducts() {
        CatalogSupport.startBackend {
            // Gives the first category's first child two sub-categories, 13 and 14, which appear
            // as tabs after "All".
            getAsJsonArray("categories")[0].asJsonObject.getAsJsonArray("children")[0].asJsonObject.add("children",
                json("""[{"id": 13, "name": "Arabica", "slug": "arabica"}, {"id": 14, "name": "Robusta", "slug": "robusta"}]"""))
            // The new product belongs only to category 13, Arabica.
            getAsJsonArray("products").add(json("""{"id": 105, "name": "Arabica Beans", "price": 40, "quantity": 5, "categories": [13], "brand": 1}"""))
        }
        val activity = startAndWaitForMain()
        CatalogSupport.openTab(activity, R.id.categories_navigation)
        val rows = CatalogSupport.waitFor(activity, DefaultCategoriesFragment::class.java).binding!!.recyclerView
        // Waits until the categories list has laid out the row at position 1, then taps it to
        // expand its nested sub-category list.
        runLooperUntil { rows.findViewHolderForAdapterPosition(1) != null }
        val coffee = rows.findViewHolderForAdapterPosition(1)!!.itemView.apply { performClick() }
        val nested = coffee.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvSubCategory)!!
        runLooperUntil { nested.findViewHolderForAdapterPosition(1) != null }
        nested.findViewHolderForAdapterPosition(1)!!.itemView.performClick() // Beans (after "Show all")
        val b = CatalogSupport.waitFor(activity, ProductsCategoryFragment::class.java).binding as FilterSortBinding
        val products = { (b.list.adapter as ProductCompactAdapter?)?.products.orEmpty().map { it.name } }
        // Three tabs: "All" followed by the two new sub-categories.
        runLooperUntil { b.tabs.tabCount == 3 }
        // Tab 1 first, to see the list narrowed to Arabica alone before going back to "All".
        b.tabs.getTabAt(1)!!.view.performClick()
        runLooperUntil { products() == listOf("Arabica Beans") }
        b.tabs.getTabAt(0)!!.view.performClick()
        // "All" must widen the list again, to two products.
        runLooperUntil { products().size == 2 }
        CatalogSupport.picture(activity.window.decorView, "products-all-tab")
        // The opened category's own product comes first, followed by its sub-category's product.
        assertEquals(listOf("Ethiopia Beans", "Arabica Beans"), products())
    }

    /** A store's tag link (tag 1, "light") opened on the phone lists the products carrying that tag, not the whole store. */
    @Test
    fun aTagLinkListsTheTaggedProducts() {
        CatalogSupport.startBackend {
            // Light Roast carries tag 1 and Dark Roast tag 2; both share category 11, so only the
            // tag separates them.
            getAsJsonArray("products").add(json("""{"id": 106, "name": "Light Roast", "price": 38, "categories": [11], "brand": 1, "tags": [{"id": 1, "name": "light"}]}"""))
            getAsJsonArray("products").add(json("""{"id": 107, "name": "Dark Roast", "price": 36, "categories": [11], "brand": 1, "tags": [{"id": 2, "name": "dark"}]}"""))
        }
        // The link is passed as an ACTION_VIEW intent when the activity starts, as the system
        // would deliver it.
        val activity = startAndWaitForMain(Intent(Intent.ACTION_VIEW, Uri.parse("https://store.example/en/tags/light-1")))
        val screen = { shown(activity.supportFragmentManager, ProductsCategoryFragment::class.java) }
        val products = { ((screen()?.binding as FilterSortBinding?)?.list?.adapter as ProductCompactAdapter?)?.products.orEmpty().map { it.name } }
        runLooperUntil { products().isNotEmpty() }
        // The expected list includes a tagged product from the base seed plus Light Roast, and
        // leaves out Dark Roast.
        assertEquals(listOf("Ethiopia Beans", "Light Roast"), products())
    }

    /** A category without products shows the empty state with its words: the store's title over the app's message. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun aCategoryWithoutProductsShowsTheEmptyStatesWords() {
        CatalogSupport.startBackend {
            // Kettles gets no products, and the store's word for pages.categories.no_products is
            // set to "No products yet".
            getAsJsonArray("categories").add(json("""{"id": 30, "name": "Kettles", "slug": "kettles"}"""))
            words("pages.categories", "no_products" to "No products yet")
        }
        val activity = startAndWaitForMain()
        CatalogSupport.openTab(activity, R.id.categories_navigation)
        val rows = CatalogSupport.waitFor(activity, DefaultCategoriesFragment::class.java).binding!!.recyclerView
        // Locates the Kettles row by adapter index; the result is null until the adapter and that
        // row's holder exist.
        val kettles = { (rows.adapter as app.categories2.StoreCategoryAdapter?)?.items?.indexOfFirst { it.name == "Kettles" }?.let { rows.findViewHolderForAdapterPosition(it) } }
        runLooperUntil { kettles() != null }
        kettles()!!.itemView.performClick()
        val empty = (CatalogSupport.waitFor(activity, ProductsCategoryFragment::class.java).binding as FilterSortBinding).emptyState
        // isShown is true only once the empty state and all its ancestors are visible.
        runLooperUntil { empty.isShown }
        // The title comes from the store's words, while the subtitle is the app's own text.
        assertEquals(listOf("No products yet", "There are no products to show here yet. Try another category or change the filters."),
            listOf(empty.binding.titleText.text.toString(), empty.binding.subtitleText.text.toString()))
    }
}
