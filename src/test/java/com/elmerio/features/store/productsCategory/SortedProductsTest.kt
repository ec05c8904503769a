/*
 * Robolectric tests of sorting on ProductsCategoryFragment against a seeded local store.
 * openCategory taps a category's row in the categories tab and returns the screen together with a
 * lambda that reads product names from whichever adapter the list currently has. sort opens the
 * sort sheet and returns its radio buttons, and a click on one starts the reload. The first test
 * checks the option labels and a price order. The second test first scrolls to load page 2, then
 * checks that a new sort replaces the list with page 1 of the new order.
 */
package com.elmerio.features.store.productsCategory

import android.widget.RadioButton
import androidx.core.view.children
import app.categories2.StoreCategoryAdapter
import app.databinding2.FilterSortBinding
import app.home.adapter.ProductCompactAdapter
import app.home.adapter.ProductListAdapter
import com.elmerio.R
import com.elmerio.StartTest.Companion.runLooperUntil
import com.elmerio.StartTest.Companion.startAndWaitForMain
import com.elmerio.features.store.CatalogSupport
import com.elmerio.features.store.CatalogSupport.json
import com.elmerio.features.store.categories.subControllers.DefaultCategoriesFragment
import com.elmerio.features.store.sortSheet.SortingSheetFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * A category tapped in the categories tab lists its products; the sort button offers the orders the
 * store's words name, and the one picked reorders the list as the stand-in sorts it: by the price paid,
 * so the tea listed dearer but on sale comes last; also after a second page has loaded.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class SortedProductsTest {

    /**
     * Stops the server CatalogSupport started after each test.
     */
    @After
    fun stop() = CatalogSupport.stop()

    @Test
    fun thePickedOrderSortsTheCategorysProducts() {
        CatalogSupport.startBackend {
            getAsJsonArray("categories").add(json("""{"id": 30, "name": "Teas", "slug": "teas"}"""))
            // Green Tea is listed at 35 but sells at 15, below Black Tea's 25, so ordering by the
            // price paid puts it below Black Tea.
            getAsJsonArray("products").add(json("""{"id": 201, "name": "Green Tea", "price": 35, "sale_price": 15, "categories": [30], "brand": 1, "sold": 1}"""))
            getAsJsonArray("products").add(json("""{"id": 202, "name": "Black Tea", "price": 25, "categories": [30], "brand": 1, "sold": 2}"""))
        }
        val (screen, names) = openCategory("Teas")
        // Before sorting, the list is in seed order.
        runLooperUntil { names() == listOf("Green Tea", "Black Tea") }
        CatalogSupport.picture(screen.requireActivity().window.decorView, "products-of-a-category")

        // The options' names are the stand-in's seed's own store words.
        val options = sort(screen)
        assertEquals(listOf("Suggested", "Best selling", "Top rated", "Price: high to low", "Price: low to high"), options.map { it.text.toString() })
        CatalogSupport.picture(sheet(screen)!!.requireDialog().window!!.decorView, "sort-sheet")
        // Index 3 is "Price: high to low": Black Tea at 25 comes before Green Tea, which is paid
        // at 15, even though Green Tea is listed at 35.
        options[3].performClick()
        runLooperUntil { names() == listOf("Black Tea", "Green Tea") }
        assertEquals(listOf("Black Tea", "Green Tea"), names())
    }

    /** A sort picked once page 2 has loaded (24 products, 15 a page) replaces the list with page 1 of the new order. */
    @Test
    fun aSortAfterPage2ReplacesTheList() {
        CatalogSupport.startBackend {
            getAsJsonArray("categories").add(json("""{"id": 31, "name": "Cups", "slug": "cups"}"""))
            // Cup i costs 100 - i, so Cup 1 costs 99 and Cup 24 costs 76; a higher number means a
            // cheaper cup.
            for (i in 1..24) getAsJsonArray("products").add(json("""{"id": ${300 + i}, "name": "Cup $i", "price": ${100 - i}, "categories": [31], "brand": 1}"""))
        }
        val (screen, names) = openCategory("Cups")
        val list = (screen.binding as FilterSortBinding).list
        // The first page brings 15 products.
        runLooperUntil { names()?.size == 15 }
        // Scrolls 3000 px on every poll until page 2 has added the remaining 9, for 24 in all.
        runLooperUntil { list.scrollBy(0, 3000); names()?.size == 24 }
        // Index 4 is "Price: low to high".
        sort(screen)[4].performClick()
        // Cheapest first is Cup 24 (76), Cup 23 (77), and so on; the first 15 run down to Cup 10,
        // which shows the list was replaced rather than appended to.
        val cheapestFirst = (24 downTo 1).map { "Cup $it" }.take(15)
        runLooperUntil { names() == cheapestFirst }
        assertEquals(cheapestFirst, names())
    }

    /**
     * Both the screen and the names lambda are returned, so callers can poll the list after each
     * action.
     */
    private fun openCategory(name: String): Pair<ProductsCategoryFragment, () -> List<String?>?> {
        val activity = startAndWaitForMain()
        CatalogSupport.openTab(activity, R.id.categories_navigation)
        val list = CatalogSupport.waitFor(activity, DefaultCategoriesFragment::class.java).binding!!.recyclerView
        // Waits until the categories adapter holds the named category before computing its
        // position.
        runLooperUntil { (list.adapter as StoreCategoryAdapter).items.any { it.name == name } }
        val row = (list.adapter as StoreCategoryAdapter).items.indexOfFirst { it.name == name }
        runLooperUntil { list.findViewHolderForAdapterPosition(row) != null }
        CatalogSupport.tap(list.findViewHolderForAdapterPosition(row)!!.itemView)
        val screen = CatalogSupport.waitFor(activity, ProductsCategoryFragment::class.java)
        val binding = screen.binding as FilterSortBinding
        // Tries the compact adapter first, then the grid adapter, so names keep working after the
        // layout switches; with neither adapter the result is null.
        return screen to { (binding.list.adapter as? ProductCompactAdapter)?.products?.map { it.name } ?: (binding.list.adapter as? ProductListAdapter)?.products?.map { it.name } }
    }

    /**
     * Looks up the sheet by its tag in the screen's child fragment manager; null while it is not
     * shown.
     */
    private fun sheet(screen: ProductsCategoryFragment) = screen.childFragmentManager.findFragmentByTag("SortingSheetFragment") as SortingSheetFragment?

    /** Opens the sort sheet by its button; its five options. */
    private fun sort(screen: ProductsCategoryFragment): List<RadioButton> {
        CatalogSupport.tap((screen.binding as FilterSortBinding).arrangeSort.binding.tabLayout)
        // Waits for all five radio buttons to be inflated before reading them.
        runLooperUntil { sheet(screen)?.binding?.radioGroup?.childCount == 5 }
        // The cast assumes every child of the radio group is a RadioButton.
        return sheet(screen)!!.binding!!.radioGroup.children.map { it as RadioButton }.toList()
    }
}
