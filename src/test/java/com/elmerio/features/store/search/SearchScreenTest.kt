package com.elmerio.features.store.search

import android.Manifest
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.RadioButton
import androidx.core.view.allViews
import androidx.navigation.fragment.findNavController
import app.databinding2.ProductsListBinding
import app.home.adapter.ProductCompactAdapter
import app.home.adapter.ProductListAdapter
import com.elmerio.R
import com.elmerio.StartTest
import com.elmerio.StartTest.Companion.runLooperUntil
import com.elmerio.features.mainActivity.MainActivity
import com.elmerio.features.ralbeZaFragment.RalbeZaFragment
import com.elmerio.features.store.CatalogSupport
import com.elmerio.features.store.filter.FiltersBottomSheetFragment
import com.elmerio.features.store.CatalogSupport.json
import com.elmerio.features.store.CatalogSupport.words
import com.elmerio.features.store.homePage.HomePageFragment
import com.elmerio.features.store.qrCode.QrCodeFragment
import com.elmerio.features.store.search.views.CustomSearchView
import com.elmerio.features.store.sortSheet.SortingSheetFragment
import com.google.gson.JsonObject
import handlers.ActionHandler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import suggestions.ProductCellAdapter

/**
 * The store search from the home's search button: it opens on the search history, not on "nothing
 * found"; typing lists the matching products as suggestions; a searched query is listed in the history,
 * and the history's clear button asks first and clears it on confirm; a history chip searches its query
 * again; the QR button opens the scanner.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class SearchScreenTest {

    @After
    fun stop() = CatalogSupport.stop()

    @Test
    fun suggestionsAndTheHistoryThatIsClearedAfterTheConfirm() {
        val (activity, search) = openSearch()
        val binding = search.binding as ProductsListBinding
        repeat(6) { CatalogSupport.idle() }
        assertFalse("the search opens on nothing found", binding.layoutSearchEmptyState.emptyStateContainer.isShown)
        // One back arrow, the screen's own: the tab host's header stands aside.
        assertFalse(StartTest.shown(activity.supportFragmentManager, RalbeZaFragment::class.java)!!.binding!!.layoutHeader.isShown)

        val field = field(binding)
        field.setText("tea")
        val suggestions = { (binding.rvSearchSuggestions.adapter as ProductCellAdapter).products.map { it.name } }
        runLooperUntil { binding.rvSearchSuggestions.findViewHolderForAdapterPosition(1) != null }
        // The "Steamer Jug" holds "tea" inside a word: the stand-in matches any part of the name.
        runLooperUntil { suggestions() == listOf("Green Tea", "Black Tea", "Steamer Jug") }
        assertEquals(listOf("Green Tea", "Black Tea", "Steamer Jug"), suggestions())
        CatalogSupport.picture(activity.window.decorView, "search-suggestions")

        field.setText("Green")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        runLooperUntil { binding.layoutSearchResults.isShown }
        field.setText("")
        val history = { (binding.rvSearchHistory.adapter as? ActionHandler)?.items }
        runLooperUntil { history() == listOf<Any>("Green") && !binding.layoutSearchResults.isShown && binding.rvSearchHistory.findViewHolderForAdapterPosition(0) != null }
        assertEquals("the cleared field keeps no suggestions", emptyList<String>(), suggestions())
        CatalogSupport.picture(activity.window.decorView, "search-history")

        // The sheet's cancel keeps the history; its confirm clears it.
        val sheet = { CatalogSupport.find(search.childFragmentManager, AlertDeleteSearchHistorySheetFragment::class.java) }
        CatalogSupport.tap(binding.btnClearSearchHistory)
        runLooperUntil { sheet()?.binding != null }
        CatalogSupport.picture(sheet()!!.requireDialog().window!!.decorView, "search-history-delete-sheet")
        CatalogSupport.tap(sheet()!!.binding!!.btnCancel)
        runLooperUntil { sheet() == null }
        assertEquals(listOf("Green"), StartTest.call { search.searchHistoryDataStore.getSearchHistory() })
        CatalogSupport.tap(binding.btnClearSearchHistory)
        runLooperUntil { sheet()?.binding != null }
        Thread.sleep(900) // the sheets' buttons drop a tap within 800 ms of the last one (a double tap)
        CatalogSupport.tap(sheet()!!.binding!!.btnConfirm)
        runLooperUntil { history().isNullOrEmpty() && !binding.btnClearSearchHistory.isShown }
        assertEquals(emptyList<String>(), StartTest.call { search.searchHistoryDataStore.getSearchHistory() })
        assertEquals(0, binding.rvSearchHistory.adapter?.itemCount)
    }

    /** A recent search's chip searches it again: its results replace the last search's; its clear button then empties the field to the history. */
    @Test
    fun aRecentSearchsChipShowsItsResults() {
        val (activity, search) = openSearch()
        val binding = search.binding as ProductsListBinding
        listOf("Black", "Green").forEach {
            field(binding).setText(it)
            field(binding).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            runLooperUntil { results(binding) == listOf("$it Tea") }
        }
        field(binding).setText("")
        val chips = { (binding.rvSearchHistory.adapter as? ActionHandler)?.items }
        runLooperUntil { chips()?.size == 2 && binding.layoutSearch.isShown && binding.rvSearchHistory.findViewHolderForAdapterPosition(1) != null }
        val black = chips()!!.indexOf("Black")
        CatalogSupport.tap(binding.rvSearchHistory.findViewHolderForAdapterPosition(black)!!.itemView)
        runLooperUntil { results(binding) == listOf("Black Tea") && binding.layoutSearchResults.isShown }
        assertEquals(listOf("Black Tea"), results(binding))
        assertEquals("Black", field(binding).text.toString())
        CatalogSupport.picture(activity.window.decorView, "search-chip-results")
        // The field then stands as after typing: its clear button shows and empties it back to the history.
        val clear = binding.toolbarView.findViewById<CustomSearchView>(R.id.viewSearch)!!.binding.btnClearSearch
        assertTrue("the clear button shows", clear.isShown)
        CatalogSupport.tap(clear)
        val history = { field(binding).text.isNullOrEmpty() && binding.layoutSearch.isShown && !binding.layoutSearchResults.isShown }
        runLooperUntil(history)
        assertTrue("the emptied field shows the history", history())
        assertEquals(setOf("Black", "Green"), chips()?.toSet())
    }

    /** The search key on an empty field searches but keeps no blank recent search: the earlier one stays alone. */
    @Test
    fun anEmptyFieldsSearchKeyKeepsNoBlankRecentSearch() {
        val (_, search) = openSearch()
        val binding = search.binding as ProductsListBinding
        field(binding).setText("Green")
        field(binding).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        runLooperUntil { binding.layoutSearchResults.isShown }
        field(binding).setText("")
        val chips = { (binding.rvSearchHistory.adapter as? ActionHandler)?.items }
        runLooperUntil { chips() == listOf<Any>("Green") && binding.layoutSearch.isShown }
        // The search itself still runs: the stand-in finds nothing for no text.
        field(binding).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        runLooperUntil { binding.layoutResultsEmptyState.emptyStateContainer.isShown }
        // A letter typed and taken back shows the recent searches again.
        field(binding).setText("G")
        field(binding).setText("")
        runLooperUntil { binding.layoutSearch.isShown && binding.rvSearchHistory.findViewHolderForAdapterPosition(0) != null }
        assertEquals(listOf<Any>("Green"), chips())
    }

    /** Sort on the results opens the sheet of the store's orders; the one picked searches again in that order. */
    @Test
    fun thePickedSortOrdersTheResults() {
        val (_, search) = openSearch()
        val binding = search.binding as ProductsListBinding
        field(binding).setText("tea")
        field(binding).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        runLooperUntil { results(binding) == listOf("Green Tea", "Black Tea", "Steamer Jug") }
        CatalogSupport.tap(binding.sortView.binding.tabLayout)
        val sheet = { CatalogSupport.find(search.childFragmentManager, SortingSheetFragment::class.java) }
        runLooperUntil { sheet()?.binding?.radioGroup?.childCount == 5 }
        sheet()!!.binding!!.radioGroup.getChildAt(4).performClick()
        runLooperUntil { results(binding) == listOf("Black Tea", "Green Tea", "Steamer Jug") }
        assertEquals(listOf("Black Tea", "Green Tea", "Steamer Jug"), results(binding))
    }

    /** Filter on the results opens the filters sheet; the brand picked there narrows the results to its products, and the sheet's Reset brings them all back and the badge goes. */
    @Test
    fun theFilterSheetsResetBringsTheResultsBack() {
        val (activity, search) = openSearch()
        val binding = search.binding as ProductsListBinding
        field(binding).setText("tea")
        field(binding).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        runLooperUntil { results(binding) == listOf("Green Tea", "Black Tea", "Steamer Jug") && binding.filtersView.binding.container.isShown }
        pickBrand(activity, binding, "Brewline").binding!!.applyButton.performClick()
        runLooperUntil { results(binding) == listOf("Steamer Jug") && binding.filtersView.binding.title.isShown }
        assertEquals(listOf("Steamer Jug") to "1", results(binding) to binding.filtersView.binding.title.text.toString())
        CatalogSupport.tap(binding.filtersView.binding.actionText)
        val sheet = { CatalogSupport.find(activity.supportFragmentManager, FiltersBottomSheetFragment::class.java) }
        runLooperUntil { sheet()?.binding?.resetButton?.isShown == true }
        sheet()!!.binding!!.resetButton.performClick()
        runLooperUntil { results(binding) == listOf("Green Tea", "Black Tea", "Steamer Jug") }
        assertFalse("the badge still counts", binding.filtersView.binding.title.isShown)
    }

    /** Highland and "More than 40" find nothing; Filter again, Brewline alone (the sheet offers no price now): its teas at any price. */
    @Test
    fun aPriceDroppedInTheFilterSheetIsNoLongerSent() {
        val (activity, search) = openSearch { getAsJsonArray("products").add(json("""{"id": 204, "name": "Tea Kettle", "price": 20, "categories": [20], "brand": 2}""")) }
        val binding = search.binding as ProductsListBinding
        field(binding).setText("tea")
        field(binding).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        runLooperUntil { results(binding)?.size == 4 && binding.filtersView.binding.container.isShown }
        val sheet = pickBrand(activity, binding, "Highland")
        val list = sheet.binding!!.filtersList
        list.getChildAt(2).performClick()
        val more = { (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filterIsInstance<app.filter.PriceFilterViewHolder>().firstOrNull()?.binding?.group?.getChildAt(1) as RadioButton? }
        runLooperUntil { more() != null }
        assertTrue(more()!!.text.toString(), more()!!.text.startsWith("More than") && more()!!.text.contains("40"))
        more()!!.performClick()
        runLooperUntil { more() == null }
        sheet.binding!!.applyButton.performClick()
        runLooperUntil { results(binding) == emptyList<String>() && binding.layoutResultsEmptyState.emptyStateContainer.isShown }
        pickBrand(activity, binding, "Brewline").binding!!.applyButton.performClick()
        runLooperUntil { results(binding)?.toSet() == setOf("Steamer Jug", "Tea Kettle") }
        assertEquals(setOf("Steamer Jug", "Tea Kettle") to "1", results(binding)?.toSet() to binding.filtersView.binding.title.text.toString())
    }

    /** 24 results, 15 a page, scrolled to their end: page 2 is added after page 1 and "nothing found" stays hidden. */
    @Test
    fun resultsScrolledToTheirEndShowNoEmptyState() {
        val (_, search) = openSearch { for (i in 1..24) getAsJsonArray("products").add(json("""{"id": ${300 + i}, "name": "Bowl $i", "price": 20, "categories": [10], "brand": 1}""")) }
        val binding = search.binding as ProductsListBinding
        field(binding).setText("bowl")
        // The typed text searches by itself after a pause; its suggestions come first, so it does not restart the results later.
        runLooperUntil { (binding.rvSearchSuggestions.adapter as ProductCellAdapter).products.size == 15 }
        field(binding).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        runLooperUntil { results(binding)?.size == 15 }
        runLooperUntil { binding.rvProducts.scrollBy(0, 3000); results(binding)?.size == 24 }
        // Each swipe waits for any page it asked for (its loader shows until the answer).
        repeat(3) { binding.rvProducts.scrollBy(0, 3000); runLooperUntil { binding.lottieLoadMore.visibility != View.VISIBLE } }
        assertEquals((1..24).map { "Bowl $it" }, results(binding))
        assertFalse("nothing found over the results", binding.layoutResultsEmptyState.emptyStateContainer.isShown)
        // A chip of the filter bar searches page one again: it takes the place of the pages shown, each result once.
        val chips = binding.filtersView.binding.recyclerView
        runLooperUntil { chips.childCount > 0 }
        chips.getChildAt(0).performClick()
        runLooperUntil { results(binding)?.size != 24 }
        assertEquals("results repeated", results(binding)?.distinct(), results(binding))
    }

    @Test
    fun theQrButtonOpensTheScanner() {
        val (activity, search) = openSearch()
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        val button = (search.binding as ProductsListBinding).toolbarView.findViewById<CustomSearchView>(R.id.viewSearch)!!.binding.btnQrCode
        assertEquals("the QR button's mark", "QR", button.text.toString())
        CatalogSupport.tap(button)
        val scanner = CatalogSupport.waitFor(activity, QrCodeFragment::class.java)
        assertEquals(R.id.mobileQRCodeFragment, scanner.findNavController().currentDestination?.id)
        CatalogSupport.picture(activity.window.decorView, "search-qr-scanner")
    }

    private fun openSearch(seed: JsonObject.() -> Unit = {}): Pair<MainActivity, SearchFragment> {
        CatalogSupport.startBackend {
            seed()
            getAsJsonArray("products").add(json("""{"id": 201, "name": "Green Tea", "price": 35, "categories": [10], "brand": 1}"""))
            getAsJsonArray("products").add(json("""{"id": 202, "name": "Black Tea", "price": 25, "categories": [10], "brand": 1}"""))
            getAsJsonArray("products").add(json("""{"id": 203, "name": "Steamer Jug", "price": 60, "categories": [20], "brand": 2}"""))
            words("common.messages", "delete_confirm" to "Delete :field?")
            words("blocks.header", "search_placeholder" to "Search products")
            words("common.elements", "confirm" to "Confirm", "cancel" to "Cancel")
            words("pages.checkout", "delete" to "Delete", "empty_search_results" to "Nothing found")
            words("mobile_app.strings", "search_history" to "Search history", "this_product_not_found" to "No product matches",
                "title_qr_code" to "Scan a code", "focus_to_read_qr_code" to "Hold the code inside the frame")
        }
        val activity = StartTest.startAndWaitForMain()
        val home = CatalogSupport.waitFor(activity, HomePageFragment::class.java)
        CatalogSupport.tap(home.requireView().findViewById<View>(R.id.btnSearch)!!)
        return activity to CatalogSupport.waitFor(activity, SearchFragment::class.java)
    }

    private fun field(binding: ProductsListBinding) = binding.toolbarView.findViewById<CustomSearchView>(R.id.viewSearch)!!.binding.etSearch

    /** The names of the results shown, in the list or the grid. */
    private fun results(binding: ProductsListBinding) = (binding.rvProducts.adapter as? ProductListAdapter)?.products?.map { it.name } ?: (binding.rvProducts.adapter as? ProductCompactAdapter)?.products?.map { it.name }

    /** Filter on the results, the brands' header opened and [brand] picked (the sheet folds its filters); the sheet stays open for its apply. */
    private fun pickBrand(activity: MainActivity, binding: ProductsListBinding, brand: String): FiltersBottomSheetFragment {
        CatalogSupport.tap(binding.filtersView.binding.actionText)
        val sheet = { CatalogSupport.find(activity.supportFragmentManager, FiltersBottomSheetFragment::class.java) }
        runLooperUntil { (sheet()?.binding?.filtersList?.childCount ?: 0) > 0 }
        val list = sheet()!!.binding!!.filtersList
        list.getChildAt(0).performClick()
        val button = { list.allViews.filterIsInstance<RadioButton>().firstOrNull { it.text.toString() == brand && it.isShown } }
        runLooperUntil { button() != null }
        button()!!.performClick()
        runLooperUntil { button() == null }
        return sheet()!!
    }
}
