/*
 * Starts a local StoreBackend on a port the system picks and points the app at it. It then opens
 * the search screen from the home page and types into its search field, polling the main looper
 * until the product list and the empty state settle. The expected names are worked out from
 * stubs/backend/seed.json, so the test follows whatever products that file holds.
 */
package com.elmerio.features.store.search

import android.view.View
import app.databinding2.ProductsListBinding
import app.util.AppStyleConfig
import backend.StoreBackend
import com.elmerio.R
import com.elmerio.StartTest
import com.elmerio.features.store.homePage.HomePageFragment
import com.elmerio.features.store.search.views.CustomSearchView
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import suggestions.ProductCellAdapter
import java.io.File

/**
 * The home toolbar's search button opens the store search; a typed query lists the stand-in's
 * products whose name holds it, and a query that matches none shows the empty state instead.
 */
@RunWith(RobolectricTestRunner::class)
class SearchTest {

    /**
     * Stops the server started in the test, so each test begins with a new one.
     */
    @After
    fun stop() = StoreBackend.stop()

    @Test
    fun typedQueryListsTheMatchingProducts() {
        // Port 0 lets the system choose a free port, and start returns it for the URL; this has to
        // run before the activity starts so its first requests reach this server.
        AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
        val activity = StartTest.startAndWaitForMain()
        val fm = activity.supportFragmentManager
        // The button answers once the home page has its data; until the search shows, it is tapped again.
        StartTest.runLooperUntil {
            // Because || short-circuits, the home button is only clicked while search has no
            // binding; let { false } discards the click's result, so the loop ends only once the
            // search binding exists.
            StartTest.shown(fm, SearchFragment::class.java)?.binding != null ||
                StartTest.shown(fm, HomePageFragment::class.java)?.view?.findViewById<View>(R.id.btnSearch)?.takeIf { it.isShown }?.performClick().let { false }
        }
        val binding = StartTest.shown(fm, SearchFragment::class.java)!!.binding as ProductsListBinding
        val field = binding.toolbarView.findViewById<CustomSearchView>(R.id.viewSearch)!!.binding.etSearch
        // Re-read on every call so each poll sees the current adapter; with no adapter yet, this
        // gives an empty list.
        val suggestions = { (binding.thirdList.adapter as ProductCellAdapter?)?.products.orEmpty().map { it.name } }
        val emptyShown = { binding.emptyState.root.visibility == View.VISIBLE }

        val seed = JsonParser.parseString(File("stubs/backend/seed.json").readText()).asJsonObject
        val names = seed.getAsJsonArray("products").map { it.asJsonObject.get("name").asString }
        // The first word of the first product's name, so at least that product matches; "Red Mug"
        // gives "Red", and expected keeps every seed name holding "red" in any case, in seed
        // order.
        val query = names.first().split(" ").first()
        val expected = names.filter { it.contains(query, ignoreCase = true) }
        field.setText(query)
        StartTest.runLooperUntil { suggestions() == expected && !emptyShown() }
        // The comparison includes order, so the list must keep the seed's order.
        assertEquals(expected, suggestions())
        assertEquals(View.GONE, binding.emptyState.root.visibility)

        // This text holds no expected match, so the same list should empty out and show the empty
        // state.
        field.setText("no such product")
        StartTest.runLooperUntil { suggestions().isEmpty() && emptyShown() }
        assertEquals(emptyList<String>(), suggestions())
        assertEquals(View.VISIBLE, binding.emptyState.root.visibility)
    }
}
