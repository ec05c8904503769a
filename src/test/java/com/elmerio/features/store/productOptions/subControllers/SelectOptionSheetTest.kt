/*
 * A Robolectric test of an option with many values on the product screen, run against a local
 * StoreBackend server. It navigates the home tab to the product sheet destination for product 103
 * and finds the option row whose label starts with "Finish". It taps that row's select label and
 * clicks the value at position 3 in SelectOptionBottomSheetFragment, then confirms. It checks that
 * the row now names the value and that the add button stores the same value in the cart. The view
 * lookups are lambdas re-run on each looper poll, because the screen, the sheet and their lists
 * appear asynchronously.
 */
package com.elmerio.features.store.productOptions.subControllers

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.datastore.CartRepository as CartDataStore
import app.product.options.SingleOptionViewHolder
import app.util.AppComponent
import app.util.AppStyleConfig
import backend.StoreBackend
import com.elmerio.R
import com.elmerio.StartTest.Companion.call
import com.elmerio.StartTest.Companion.homeTab
import com.elmerio.StartTest.Companion.runLooperUntil
import com.elmerio.StartTest.Companion.shown
import com.elmerio.StartTest.Companion.startAndWaitForMain
import com.elmerio.features.store.productDetails.ProductDetailsFragment
import com.elmerio.models.BaseProduct
import com.elmerio.utils.AppConfig
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import com.elmerio.features.store.CatalogSupport.picture as snap
import org.robolectric.RuntimeEnvironment

/**
 * An option with more than five values (the kettle's finish) on the product screen: its "select"
 * label opens the option picker sheet; the value picked and confirmed shows on the row and goes to
 * the cart with the product.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class SelectOptionSheetTest {

    /**
     * Stops this test's server after the test, whether it passes or fails.
     */
    @After
    fun stop() = StoreBackend.stop()

    /**
     * Read from the current test's Robolectric application each time it is used.
     */
    private val component get() = (RuntimeEnvironment.getApplication() as AppConfig).generatedComponent() as AppComponent

    @Test
    fun aValuePickedInTheSheetShowsOnTheRowAndGoesToTheCart() {
        // The port StoreBackend.start returns goes into the base URL before the activity starts.
        AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
        val activity = startAndWaitForMain()
        val carts = component.provideAccountRepository()
        // Saves a newly generated cart, so the add button later has a cart to fill; carts is the
        // account repository, which is also polled below.
        call { (component.cartDataStoreProvider.get() as CartDataStore).saveCart(carts.generateCart().first()!!.data!!) }
        // The bundle keys must match the destination's argument names. BaseProduct(103) carries
        // the product's id.
        homeTab(activity).navigate(R.id.productSheet, bundleOf("arg_title" to "", "product" to BaseProduct(103), "is_digital_cards" to false))
        val screen = { shown(activity.supportFragmentManager, ProductDetailsFragment::class.java) }
        val list = { screen()?.binding?.productOptions?.getChildAt(0) as RecyclerView? }
        // Looks only at children currently attached to the list, so a row scrolled off screen is
        // not found. Matching uses a prefix, so text after the option name in the label does not
        // stop the match.
        val row = { name: String ->
            list()?.let { l -> (0 until l.childCount).map { l.getChildViewHolder(l.getChildAt(it)) } }.orEmpty()
                .filterIsInstance<SingleOptionViewHolder>().firstOrNull { it.binding.tvSection.text.startsWith(name) }
        }
        runLooperUntil { row("Finish") != null }
        // Six values: the row shows a "select" label (the store's word) instead of listing them.
        assertEquals("Select", row("Finish")!!.binding.tvSelectOptionName.text.toString())
        snap(activity.window.decorView, "product-with-options")
        row("Finish")!!.binding.tvSelectOptionName.performClick()

        // Assigned inside the polling lambda, so once the loop ends it holds the sheet the last
        // poll found.
        var sheet: SelectOptionBottomSheetFragment? = null
        runLooperUntil {
            sheet = shown(activity.supportFragmentManager, SelectOptionBottomSheetFragment::class.java)
            sheet?.binding?.list?.findViewHolderForAdapterPosition(3) != null
        }
        // Position 3 is the value the later assertions expect to read as "Copper".
        sheet!!.binding!!.list.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        snap(sheet!!.requireDialog().window!!.decorView, "select-option-sheet")
        sheet!!.binding!!.button.performClick()
        // Waits until the sheet is dismissed before reading the row, which updates after
        // confirmation.
        runLooperUntil { shown(activity.supportFragmentManager, SelectOptionBottomSheetFragment::class.java) == null }
        assertEquals("Copper", row("Finish")!!.binding.tvSelectOptionName.text.toString())

        // The add button lives in addToCartBar's own binding.
        screen()!!.binding!!.addToCartBar.binding.primaryButton.performClick()
        val items = { runBlocking { carts.getCart().first()?.data?.items.orEmpty() } }
        runLooperUntil { items().isNotEmpty() }
        // single also fails if the click added more than one item.
        assertEquals(listOf("Copper"), items().single().selectedOptions.map { it.valueName })
    }
}
