/*
 * Checks two paths through the menu-theme host's toolbar under Robolectric. The search button
 * leads to the menu search, and the settings button leads through the orders list to an order's
 * details. Both tests start the menu-theme backend, launch the main activity and use
 * runLooperUntil to wait for each fragment to show and bind before acting on it. The search test
 * works out its expected results from the seed itself. The orders test first places an order
 * through ProductApi, so the orders list has a row.
 */
package com.elmerio.features.menuTheme.hostMenu

import app.home.adapter.ProductListAdapter
import com.elmerio.features.start.StartSupport
import com.elmerio.StartTest.Companion.call
import com.elmerio.StartTest.Companion.runLooperUntil
import com.elmerio.StartTest.Companion.signInSeededCustomer
import com.elmerio.StartTest.Companion.shown
import com.elmerio.StartTest.Companion.startAndWaitForMain
import com.elmerio.StartTest.Companion.startMenuThemeBackend
import com.elmerio.features.menuTheme.menu.MenuFragment
import com.elmerio.features.menuTheme.search.MenuSearchFragment
import com.elmerio.features.store.orderDetails.OrderDetailsFragment
import com.elmerio.features.store.orders.OrdersFragment
import com.elmerio.features.store.productDetails.ProductDetailsFragment
import com.elmerio.features.store.settings.SettingsFragment
import api.ProductApi
import app.util.AppComponent
import com.elmerio.utils.AppConfig
import org.robolectric.RuntimeEnvironment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A menu-theme store: the menu runs under its host's toolbar, which shows the search button on the
 * menu; the button opens the menu search, where a typed query lists the stand-in's matching products,
 * and a picked one opens under the host's toolbar.
 */
@RunWith(RobolectricTestRunner::class)
class HostMenuSearchTest {

    @After
    fun stop() = StartSupport.stop()

    @Test
    fun theMenuToolbarsSearchButtonFindsTheStoresProducts() {
        // The returned seed is the JSON the backend serves; it is read later to work out the
        // expected search results.
        val seed = startMenuThemeBackend()

        val activity = startAndWaitForMain()
        val fm = activity.supportFragmentManager
        // Both conditions are awaited, since the menu being shown does not by itself mean the
        // host's search button is visible yet.
        runLooperUntil { shown(fm, MenuFragment::class.java) != null && shown(fm, HostMenuFragment::class.java)?.binding?.btnSearch?.isShown == true }
        val toolbar = shown(fm, HostMenuFragment::class.java)!!.binding!!
        assertTrue("the menu's host shows no search button", toolbar.btnSearch.isShown)
        assertFalse("the menu shows a back button", toolbar.btnBack.isShown)

        toolbar.btnSearch.performClick()
        runLooperUntil { shown(fm, MenuSearchFragment::class.java)?.binding != null }
        val search = shown(fm, MenuSearchFragment::class.java)!!.binding!!
        assertEquals("Search products", search.searchEdit.hint.toString())
        // The width comes from the layout passes run while looping; a width of zero means the
        // empty-state view was laid out with no size.
        assertTrue("the back view has no size", search.emptyStateView.width > 0)
        search.searchEdit.setText("espresso")
        // Results arrive after the text changes, so the loop waits for the adapter to hold at
        // least one item; a query that matches nothing would keep it waiting.
        runLooperUntil { (search.recyclerView.adapter?.itemCount ?: 0) > 0 }

        val found = (search.recyclerView.adapter as ProductListAdapter).products.map { it.name }
        // Expected names are the seeded products whose name, description or sku contains espresso,
        // ignoring case, kept in seed order, with a missing field counting as empty. For example,
        // a product named Iced Latte with sku ESPRESSO-2 is expected, because its sku matches.
        val expected = seed.getAsJsonArray("products").map { it.asJsonObject }
            .filter { p -> listOf("name", "description", "sku").any { p[it]?.asString.orEmpty().contains("espresso", ignoreCase = true) } }
            .map { it["name"].asString }
        // The lists are compared in order, so the results must follow the seed's order as well as
        // match its names.
        assertEquals(expected, found)

        // A picked result goes back to the host, which opens the product under its toolbar.
        runLooperUntil { search.recyclerView.findViewHolderForAdapterPosition(0) != null }
        // Row 0 is awaited before the click because the adapter count can be positive before the
        // RecyclerView has bound its rows.
        search.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        runLooperUntil { shown(fm, ProductDetailsFragment::class.java) != null }
        // The product that opened must be the first result.
        assertEquals(found[0], shown(fm, ProductDetailsFragment::class.java)!!.argProductsDetails.name)
        // The back button now shows on the host's toolbar, unlike on the menu, where the first
        // test checks that it is hidden.
        assertTrue(shown(fm, HostMenuFragment::class.java)!!.binding!!.btnBack.isShown)
    }

    @Test
    fun theSettingsButtonOpensTheOrdersWhoseRowOpensTheOrdersDetails() {
        startMenuThemeBackend()
        val activity = startAndWaitForMain()
        val fm = activity.supportFragmentManager
        signInSeededCustomer()
        val component = (RuntimeEnvironment.getApplication() as AppConfig).generatedComponent() as AppComponent
        // After sign-in, this places an order for product 102 through the app's own Retrofit
        // client, so the orders list opened below has a row.
        call { component.retrofit().create(ProductApi::class.java).quickCheckout(hashMapOf("agreement" to true, "full_phone" to "966500000001", "full_name" to "Sara Ali", "product_ids" to listOf(102))) }

        runLooperUntil { shown(fm, MenuFragment::class.java) != null && shown(fm, HostMenuFragment::class.java)?.binding?.btnSettings?.isShown == true }
        shown(fm, HostMenuFragment::class.java)!!.binding!!.btnSettings.performClick()
        // Waits until the settings screen has built its rows.
        runLooperUntil { shown(fm, SettingsFragment::class.java)?.rows?.isNotEmpty() == true }
        // The first row's second element is called as a function instead of clicking a view; in
        // this flow it opens the orders.
        shown(fm, SettingsFragment::class.java)!!.rows[0].second()
        runLooperUntil { shown(fm, OrdersFragment::class.java)?.binding?.mainRecyclerView?.findViewHolderForAdapterPosition(0) != null }
        // Clicking the first order row is expected to open that order's details.
        shown(fm, OrdersFragment::class.java)!!.binding!!.mainRecyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        runLooperUntil { shown(fm, OrderDetailsFragment::class.java) != null }
        assertTrue("the order's details did not open", shown(fm, OrderDetailsFragment::class.java) != null)
    }
}
