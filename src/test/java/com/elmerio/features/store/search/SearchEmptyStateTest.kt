/*
 * Checks the store search's results empty state against a local StoreBackend. A query that finds
 * products leaves the empty state GONE, and a query that finds none makes it VISIBLE with the
 * title "No results". The search screen is reached from the home page's search button. Each query
 * is typed into the search view's field and sent with the keyboard's search action.
 */
package com.elmerio.features.store.search

import android.view.View
import android.view.inputmethod.EditorInfo
import app.databinding2.ProductsListBinding
import app.util.AppStyleConfig
import backend.StoreBackend
import com.elmerio.R
import com.elmerio.StartTest
import com.elmerio.features.store.homePage.HomePageFragment
import com.elmerio.features.store.search.views.CustomSearchView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The store search's full results: a query with products hides the results' empty state, and a
 * query the store has no product for shows it again.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class SearchEmptyStateTest {

    @After
    fun stop() = StoreBackend.stop()

    @Test
    fun aQueryWithProductsHidesTheEmptyStateAndOneWithoutShowsIt() {
        AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
        val fm = StartTest.startAndWaitForMain().supportFragmentManager
        // On each pass the wait either finds the search screen bound or clicks the home's shown
        // search button; let turns the click into false, so only the bound screen ends the wait.
        StartTest.runLooperUntil {
            StartTest.shown(fm, SearchFragment::class.java)?.binding != null ||
                StartTest.shown(fm, HomePageFragment::class.java)?.view?.findViewById<View>(R.id.btnSearch)?.takeIf { it.isShown }?.performClick().let { false }
        }
        val binding = StartTest.shown(fm, SearchFragment::class.java)!!.binding as ProductsListBinding
        val field = binding.toolbarView.findViewById<CustomSearchView>(R.id.viewSearch)!!.binding.etSearch
        val empty = { binding.layoutResultsEmptyState.emptyStateContainer.visibility }
        // Setting the text is followed by the editor action that the keyboard's search key sends,
        // which is what submits the query.
        val search = { query: String -> field.setText(query); field.onEditorAction(EditorInfo.IME_ACTION_SEARCH) }

        search("Espresso")
        StartTest.runLooperUntil { empty() == View.GONE }
        assertEquals(View.GONE, empty())

        search("Zebra saddle")
        StartTest.runLooperUntil { empty() == View.VISIBLE }
        assertEquals(View.VISIBLE, empty())
        // The picture is of the whole window, taken only after the empty state has shown.
        com.elmerio.features.store.CatalogSupport.picture(binding.root.rootView, "search-empty-state")
        assertEquals("No results", binding.layoutResultsEmptyState.tvEmptyStateTitle.text.toString())
    }
}
