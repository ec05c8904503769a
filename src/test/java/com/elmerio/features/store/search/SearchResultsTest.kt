/*
 * Drives the store search against a local StoreBackend and reads the results from whichever
 * adapter the result list uses. openSearch starts the backend, waits on the home page until the
 * search screen opens, and returns that screen with its search field. search types a query and
 * sends the keyboard's search action. One test checks three things: a later query's results
 * replace the earlier ones, the grid cell's name isn't ellipsized, and the history gives way to
 * the results. The other test checks that a searched query is stored in the search history data
 * store.
 */
package com.elmerio.features.store.search

import android.view.View
import android.view.inputmethod.EditorInfo
import app.databinding2.ProductsListBinding
import app.home.adapter.ProductCompactAdapter
import app.home.adapter.ProductListAdapter
import app.util.AppStyleConfig
import backend.StoreBackend
import com.elmerio.R
import com.elmerio.StartTest
import com.elmerio.features.store.homePage.HomePageFragment
import com.elmerio.features.store.search.views.CustomSearchView
import com.elmerio.features.mainActivity.MainActivity
import com.elmerio.views.widgets.ElmerioEditText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import com.elmerio.features.store.CatalogSupport.picture as snap

/**
 * The keyboard's search key on the store search shows the full results of the query in place of the
 * search history: a second query's results replace the first one's, and each searched query is kept
 * in the search history.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class SearchResultsTest {

    @After
    fun stop() = StoreBackend.stop()

    @Test
    fun aNewQueryReplacesTheShownResults() {
        val (fragment, field) = openSearch()
        val binding = fragment.binding as ProductsListBinding
        search(field, "Espresso")
        // Waiting on the exact list ends only once the "Espresso" results have arrived.
        StartTest.runLooperUntil { results(binding) == listOf("Espresso Capsules") }
        assertEquals(listOf("Espresso Capsules"), results(binding))

        search(field, "Kettle")
        // The exact list also shows that the first query's result is gone, not merely joined by
        // the new one.
        StartTest.runLooperUntil { results(binding) == listOf("Pour-over Kettle") }
        assertEquals(listOf("Pour-over Kettle"), results(binding))
        snap(fragment.requireActivity().window.decorView, "search-results")
        // A cell of the two-column grid leaves its name room: the name is not cut short.
        val name = binding.rvProducts.findViewById<android.widget.TextView>(R.id.tvMainTitle)!!
        // getEllipsisCount on the last line is 0 when the end of the name is not replaced by an
        // ellipsis; a name that is cut short gives a positive count there.
        assertEquals(0, name.layout.getEllipsisCount(name.lineCount - 1))
        // Shown results and a hidden history are awaited together, so the assertions below don't
        // run on a half-switched screen.
        StartTest.runLooperUntil { binding.layoutSearchResults.isShown && !binding.layoutSearch.isShown }
        assertTrue("the results are not shown", binding.layoutSearchResults.isShown)
        assertTrue("the search history still shows over the results", !binding.layoutSearch.isShown)
    }

    @Test
    fun aSearchedQueryIsKeptInTheHistory() {
        val (fragment, field) = openSearch()
        search(field, "Grinder")
        // The wait ends when the history's section title turns visible; the stored history is then
        // read through the screen's data store inside call and must hold only "Grinder".
        StartTest.runLooperUntil { fragment.binding?.tvSectionTitle?.visibility == View.VISIBLE }
        assertEquals(listOf("Grinder"), StartTest.call { fragment.searchHistoryDataStore.getSearchHistory() })
        assertEquals(View.VISIBLE, fragment.binding?.tvSectionTitle?.visibility)
    }

    private fun openSearch(): Pair<SearchFragment, ElmerioEditText> {
        AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
        val activity: MainActivity = StartTest.startAndWaitForMain()
        val fm = activity.supportFragmentManager
        // Clicks the home's shown search button on each pass until the search screen is bound; let
        // turns the click's result into false, so only the bound screen ends the wait.
        StartTest.runLooperUntil {
            StartTest.shown(fm, SearchFragment::class.java)?.binding != null ||
                StartTest.shown(fm, HomePageFragment::class.java)?.view?.findViewById<View>(R.id.btnSearch)?.takeIf { it.isShown }?.performClick().let { false }
        }
        val fragment = StartTest.shown(fm, SearchFragment::class.java)!!
        val binding = fragment.binding as ProductsListBinding
        return fragment to binding.toolbarView.findViewById<CustomSearchView>(R.id.viewSearch)!!.binding.etSearch
    }

    /**
     * Types the query and sends IME_ACTION_SEARCH, the action the keyboard's search key gives.
     */
    private fun search(field: ElmerioEditText, query: String) {
        field.setText(query)
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    /** The names of the products in the full results list, whichever arrangement shows them. */
    private fun results(binding: ProductsListBinding): List<String> = when (val adapter = binding.rvProducts.adapter) {
        is ProductListAdapter -> adapter.products.map { it.name.orEmpty() }
        is ProductCompactAdapter -> adapter.products.map { it.name.orEmpty() }
        else -> emptyList()
    }
}
