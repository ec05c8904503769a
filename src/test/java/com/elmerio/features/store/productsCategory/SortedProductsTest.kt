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
import com.elmerio.features.store.CatalogSupport.words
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
 * so the tea listed dearer but on sale comes last.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class SortedProductsTest {

    @After
    fun stop() = CatalogSupport.stop()

    @Test
    fun thePickedOrderSortsTheCategorysProducts() {
        CatalogSupport.startBackend {
            getAsJsonArray("categories").add(json("""{"id": 30, "name": "Teas", "slug": "teas"}"""))
            getAsJsonArray("products").add(json("""{"id": 201, "name": "Green Tea", "price": 35, "sale_price": 15, "categories": [30], "brand": 1, "sold": 1}"""))
            getAsJsonArray("products").add(json("""{"id": 202, "name": "Black Tea", "price": 25, "categories": [30], "brand": 1, "sold": 2}"""))
            words("pages.categories", "sorting" to "Sort", "sort_by_suggestions" to "Suggested", "sort_by_sales" to "Best selling",
                "sort_by_rating" to "Top rated", "sort_by_price_za" to "Price: high to low", "sort_by_price_az" to "Price: low to high")
        }
        val activity = startAndWaitForMain()
        CatalogSupport.openTab(activity, R.id.categories_navigation)
        val list = CatalogSupport.waitFor(activity, DefaultCategoriesFragment::class.java).binding!!.recyclerView
        runLooperUntil { (list.adapter as StoreCategoryAdapter).items.any { it.name == "Teas" } }
        val row = (list.adapter as StoreCategoryAdapter).items.indexOfFirst { it.name == "Teas" }
        runLooperUntil { list.findViewHolderForAdapterPosition(row) != null }
        CatalogSupport.tap(list.findViewHolderForAdapterPosition(row)!!.itemView)

        val screen = CatalogSupport.waitFor(activity, ProductsCategoryFragment::class.java)
        val binding = screen.binding as FilterSortBinding
        val names = { (binding.list.adapter as? ProductCompactAdapter)?.products?.map { it.name } ?: (binding.list.adapter as? ProductListAdapter)?.products?.map { it.name } }
        runLooperUntil { names() == listOf("Green Tea", "Black Tea") }
        CatalogSupport.picture(activity.window.decorView, "products-of-a-category")

        CatalogSupport.tap(binding.arrangeSort.binding.tabLayout)
        val sheet = { screen.childFragmentManager.findFragmentByTag("SortingSheetFragment") as SortingSheetFragment? }
        runLooperUntil { sheet()?.binding?.radioGroup?.childCount == 5 }
        val options = sheet()!!.binding!!.radioGroup.children.map { it as RadioButton }.toList()
        assertEquals(listOf("Suggested", "Best selling", "Top rated", "Price: high to low", "Price: low to high"), options.map { it.text.toString() })
        CatalogSupport.picture(sheet()!!.requireDialog().window!!.decorView, "sort-sheet")
        options[3].performClick()
        runLooperUntil { names() == listOf("Black Tea", "Green Tea") }
        assertEquals(listOf("Black Tea", "Green Tea"), names())
    }
}
