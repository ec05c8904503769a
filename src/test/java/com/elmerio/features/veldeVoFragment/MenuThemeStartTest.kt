package com.elmerio.features.veldeVoFragment

import backend.StoreBackend
import com.elmerio.StartTest.Companion.runLooperUntil
import com.elmerio.StartTest.Companion.shown
import com.elmerio.StartTest.Companion.startAndWaitForMain
import com.elmerio.StartTest.Companion.startMenuThemeBackend
import com.elmerio.features.menuTheme.menu.MenuFragment
import com.elmerio.features.menuTheme.productsListRestaurant.ProductsListRestaurantFragment
import com.elmerio.features.store.productDetails.ProductDetailsFragment
import com.elmerio.models.BaseProduct
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A store whose schema names the menu theme: the app starts on the menu theme's host, whose menu has
 * a tab per store category and lists the first tab's products, all from the stand-in; a tap on a
 * product opens its details.
 */
@RunWith(RobolectricTestRunner::class)
class MenuThemeStartTest {

    @After
    fun stop() {
        StoreBackend.stop()
        System.clearProperty("backend.seed")
    }

    @Test
    fun aMenuThemeStoreStartsOnTheMenuWithItsCategoriesAndProducts() {
        val seed = startMenuThemeBackend()

        val activity = startAndWaitForMain()
        val fm = activity.supportFragmentManager
        runLooperUntil { (shown(fm, ProductsListRestaurantFragment::class.java)?.adapter?.itemCount ?: 0) > 0 }

        assertTrue("the menu theme's host is not shown", shown(fm, VeldeVoFragment::class.java) != null)
        val tabs = shown(fm, MenuFragment::class.java)!!.binding!!.tabLayout
        val titles = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
        assertTrue(titles.toString(), titles.containsAll(seed.getAsJsonArray("categories").map { it.asJsonObject["name"].asString }))
        val products = shown(fm, ProductsListRestaurantFragment::class.java)!!.adapter.items.map { (it as BaseProduct).name }
        val seeded = seed.getAsJsonArray("products").map { it.asJsonObject["name"].asString }
        assertTrue(products.toString(), products.isNotEmpty() && seeded.containsAll(products))
        assertEquals(products.size, products.distinct().size)

        // A tap on a product opens its details in the menu theme's host.
        val list = shown(fm, ProductsListRestaurantFragment::class.java)!!
        list.binding!!.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        runLooperUntil { shown(fm, ProductDetailsFragment::class.java) != null }
        assertTrue("the product's details did not open", shown(fm, ProductDetailsFragment::class.java) != null)
    }
}
