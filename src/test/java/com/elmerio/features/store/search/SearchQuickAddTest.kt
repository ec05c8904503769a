/*
 * Checks that a search result's add button puts the product into the app's kept cart and that
 * "Added to the cart" shows as a toast. The seed renames product 102 to "Ristretto Pods". The
 * search for "Ristretto" runs through the search field, and the matching cell is found by walking
 * the result list's view tree. The cart is then read through the account repository's cart flow
 * until it lists product 102.
 */
package com.elmerio.features.store.search

import android.view.View
import android.view.inputmethod.EditorInfo
import app.databinding2.ProductsListBinding
import app.product.like.ProductCellView
import app.util.AppComponent
import com.elmerio.R
import com.elmerio.StartTest.Companion.call
import com.elmerio.StartTest.Companion.keptCartId
import com.elmerio.StartTest.Companion.runLooperUntil
import com.elmerio.StartTest.Companion.shown
import com.elmerio.StartTest.Companion.startAndWaitForMain
import com.elmerio.features.store.homePage.HomePageFragment
import com.elmerio.features.store.picture
import com.elmerio.features.store.search.views.CustomSearchView
import com.elmerio.features.store.startOnSeed
import com.elmerio.utils.AppConfig
import backend.StoreBackend
import android.widget.TextView
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/**
 * A search result's add button puts the product in the kept cart through the tab host, whose view
 * model hands the stand-in's answer to RalbeZaResponseHandler: the store's message shows. The
 * seed renames the capsules, so the result can only come from the app searching the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class SearchQuickAddTest {

    @After
    fun stop() = StoreBackend.stop()

    @Test
    fun aResultsAddButtonPutsItInTheCartAndTheStoresMessageShows() {
        // Only product 102 is renamed; first throws if the seed holds no product with that id.
        startOnSeed { seed -> seed.getAsJsonArray("products").map { it.asJsonObject }.first { it.get("id").asLong == 102L }.addProperty("name", "Ristretto Pods") }
        val activity = startAndWaitForMain()
        val component = (RuntimeEnvironment.getApplication() as AppConfig).generatedComponent() as AppComponent
        // The add goes to the cart the app keeps before a person could search.
        keptCartId()
        val fm = activity.supportFragmentManager
        // The search button is clicked on each pass until the search screen is bound; let maps the
        // click's result to false, so a click never ends the wait.
        runLooperUntil {
            shown(fm, SearchFragment::class.java)?.binding != null ||
                shown(fm, HomePageFragment::class.java)?.view?.findViewById<View>(R.id.btnSearch)?.takeIf { it.isShown }?.performClick().let { false }
        }
        val binding = shown(fm, SearchFragment::class.java)!!.binding as ProductsListBinding
        binding.toolbarView.findViewById<CustomSearchView>(R.id.viewSearch)!!.binding.etSearch.apply {
            setText("Ristretto")
            onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }
        // Matches a cell by its shown title, so it can only find the renamed product once the app
        // has searched the backend that holds the seed.
        val cell = { cells(binding.rvProducts).firstOrNull { it.findViewById<TextView>(R.id.tvMainTitle)?.text == "Ristretto Pods" } }
        runLooperUntil { cell() != null }
        picture(activity.window.decorView, "search-quick-add")
        cell()!!.findViewById<View>(R.id.iconButton)!!.performClick()

        // Takes the first value the cart flow emits inside call and lists its items' product ids;
        // a missing cart or item list gives an empty list.
        val lines = { call { component.provideAccountRepository().getCart().first()?.data?.items.orEmpty().map { it.productId } } }
        // The wait needs both a cart line and the latest toast's text before either is asserted.
        runLooperUntil { lines().isNotEmpty() && ShadowToast.getTextOfLatestToast() == "Added to the cart" }
        assertEquals(listOf(102L), lines())
        assertEquals("Added to the cart", ShadowToast.getTextOfLatestToast())
    }

    /**
     * Walks the view tree depth first and collects every ProductCellView without looking inside
     * it; any other view that isn't a ViewGroup adds nothing.
     */
    private fun cells(view: View): List<ProductCellView> = when (view) {
        is ProductCellView -> listOf(view)
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { cells(view.getChildAt(it)) }
        else -> emptyList()
    }
}
