package com.elmerio.features.store.productsCategory

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.categories2.StoreCategoryAdapter
import app.databinding2.FilterSortBinding
import app.home.adapter.ProductListAdapter
import app.product.like.ProductCellView
import app.util.AppComponent
import com.elmerio.R
import com.elmerio.StartTest.Companion.call
import com.elmerio.StartTest.Companion.runLooperUntil
import com.elmerio.StartTest.Companion.shown
import com.elmerio.StartTest.Companion.signInSeededCustomer
import com.elmerio.StartTest.Companion.startAndWaitForMain
import com.elmerio.features.ralbeZaFragment.RalbeZaFragment
import com.elmerio.features.store.CatalogSupport
import com.elmerio.features.store.CatalogSupport.json
import com.elmerio.features.store.categories.subControllers.DefaultCategoriesFragment
import com.elmerio.utils.AppConfig
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * A category's link names no title: the products screen takes the category's name from the stored
 * categories (CategoryNameLoader). Its arrange switch lays the products out as a grid (FragmentHandler
 * kind 5), and a cell's like taken back there removes the product from the customer's wishlist through
 * the tab host (FragmentCallback kind 3). The seed's second tea also names a category the store lacks.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class CategoryLinkTest {

    @After
    fun stop() = CatalogSupport.stop()

    @Test
    fun aLinkedCategoryIsTitledLaidOutAndUnliked() {
        CatalogSupport.startBackend {
            getAsJsonArray("categories").add(json("""{"id": 30, "name": "Teas", "slug": "teas"}"""))
            getAsJsonArray("products").add(json("""{"id": 201, "name": "Green Tea", "price": 35, "categories": [30], "brand": 1, "sold": 1}"""))
            getAsJsonArray("products").add(json("""{"id": 202, "name": "Black Tea", "price": 25, "categories": [30, 99], "brand": 1, "sold": 2}"""))
        }
        var activity = startAndWaitForMain()
        signInSeededCustomer()
        // The categories tab stores the store's categories.
        CatalogSupport.openTab(activity, R.id.categories_navigation)
        val rows = CatalogSupport.waitFor(activity, DefaultCategoriesFragment::class.java).binding!!.recyclerView
        runLooperUntil { (rows.adapter as StoreCategoryAdapter).items.any { it.name == "Teas" } }
        CatalogSupport.picture(activity.window.decorView, "categories-tab")
        // A category's row spans the list, its arrow at the row's end.
        assertEquals(rows.width, rows.getChildAt(1).width)

        activity = startAndWaitForMain(Intent(Intent.ACTION_VIEW, Uri.parse("https://store.example/en/category/teas")))
        val screen = CatalogSupport.waitFor(activity, ProductsCategoryFragment::class.java)
        val title = { shown(activity.supportFragmentManager, RalbeZaFragment::class.java)?.binding?.titleText?.text?.toString() }
        runLooperUntil { title() == "Teas" }
        assertEquals("Teas", title())

        val binding = screen.binding as FilterSortBinding
        runLooperUntil { binding.list.adapter?.itemCount == 2 }
        // The filter button keeps the screen's side margin; the sort button carries the store's word.
        assertTrue(binding.filters.binding.actionText.left > 0)
        assertEquals("Sort", binding.arrangeSort.binding.titleText.text.toString())
        val component = (RuntimeEnvironment.getApplication() as AppConfig).generatedComponent() as AppComponent
        val wishlist = { call { component.provideCategoriesRepository().wishlistPage(1, null).first()?.data.orEmpty().map { it.id } } }
        val cell = { cells(binding.list).firstOrNull { it.findViewById<TextView>(R.id.tvMainTitle)?.text == "Green Tea" } }
        runLooperUntil { cell() != null }
        val like = { listOfNotNull(cell()!!.btnLikeAccent, cell()!!.btnLikeBasic).single { it.isShown } }
        like().performClick()
        runLooperUntil { wishlist() == listOf(201L) }
        like().performClick()
        runLooperUntil { wishlist().isEmpty() }
        assertEquals(emptyList<Long>(), wishlist())

        binding.arrangeSort.binding.arrangeTabView.getTabAt(1)!!.view.performClick()
        runLooperUntil { (binding.list.adapter as? ProductListAdapter)?.products?.size == 2 }
        CatalogSupport.picture(activity.window.decorView, "category-link-grid")
        assertEquals(2, (binding.list.adapter as ProductListAdapter).products.size)
    }

    private fun cells(view: View): List<ProductCellView> = when (view) {
        is ProductCellView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { cells(view.getChildAt(it)) }
        else -> emptyList()
    }
}
