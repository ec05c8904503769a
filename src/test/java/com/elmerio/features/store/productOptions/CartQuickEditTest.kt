/*
 * Two Robolectric tests open a cart line's option sheet from the cart tab. Each seeds the store,
 * adds the kept-cart product and then adds product 101 with option 1 set to value 12 through the
 * account repository, giving the cart a line for the beans. The first test picks the first weight
 * in the sheet, checks the total and confirms that the line changes in place. The second checks
 * that the sheet hides its quantity row. Both poll the looper for list children before clicking.
 */
package com.elmerio.features.store.productOptions

import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.cart.product.ProductOptionsViewHolder
import app.product.options.SingleOptionViewHolder
import app.util.AppComponent
import backend.StoreBackend
import com.elmerio.StartTest.Companion.call
import com.elmerio.StartTest.Companion.runLooperUntil
import com.elmerio.StartTest.Companion.shown
import com.elmerio.StartTest.Companion.startAndWaitForMain
import com.elmerio.features.store.CatalogSupport
import com.elmerio.features.store.cart.CartTab
import com.elmerio.features.store.cart.addProductToKeptCart
import com.elmerio.features.store.picture
import com.elmerio.features.store.startOnSeed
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
 * The quick edit of a cart line: its option chip opens the options sheet, whose total follows the
 * picked weight, and another weight picked there changes that line at the stand-in (no second line is added). The seed renames the 250g
 * weight, so the name read back can only come from the edited line.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class CartQuickEditTest {

    /**
     * Stopping StoreBackend after each test keeps one test's backend state from reaching the next.
     */
    @After
    fun stop() = StoreBackend.stop()

    @Test
    fun aChangedOptionUpdatesTheCartLine() {
        // The first value of the first product's first option gets a name found nowhere else, so
        // it can be recognised after the edit.
        startOnSeed { seed ->
            seed.getAsJsonArray("products")[0].asJsonObject.getAsJsonArray("options")[0].asJsonObject
                .getAsJsonArray("values")[0].asJsonObject.addProperty("name", "Quarter kilo")
        }
        val activity = startAndWaitForMain()
        val component = (RuntimeEnvironment.getApplication() as AppConfig).generatedComponent() as AppComponent
        addProductToKeptCart()
        val carts = component.provideAccountRepository()
        // This gives the cart lines for products 101 and 102, the two ids asserted after the edit.
        call { carts.addCartItem(101, hashMapOf("quantity" to 1, "options" to listOf(mapOf("id" to 1, "value" to 12)))).first() }

        val tab = CartTab(activity)
        // beans returns the options row titled "Ethiopia Beans", or null while the list or that
        // row is not yet bound.
        val beans = { tab.screen?.binding?.recyclerView?.let { list -> list.children.map { list.getChildViewHolder(it) } }
            ?.filterIsInstance<ProductOptionsViewHolder>()?.firstOrNull { it.binding.titleText.text == "Ethiopia Beans" } }
        // The elvis applies before the comparison, so a missing row counts as zero chips and the
        // wait continues.
        runLooperUntil { beans()?.binding?.recyclerView?.childCount ?: 0 > 0 }
        beans()!!.binding.recyclerView.getChildAt(0).performClick()
        // Unlike the gifting sheet, this sheet is looked up in the cart screen's parent fragment
        // manager.
        val sheet = { shown(tab.screen!!.parentFragmentManager, ProductOptionSheetFragment::class.java) }
        // This takes the first SingleOptionViewHolder in the sheet's first options list, then the
        // row at position 0 of its values, which is the renamed weight.
        val weight = { (sheet()?.binding?.optionsView?.getChildAt(0) as RecyclerView?)?.let { list -> list.children.map { list.getChildViewHolder(it) } }
            ?.filterIsInstance<SingleOptionViewHolder>()?.firstOrNull()?.binding?.rvOptions?.findViewHolderForAdapterPosition(0) }
        runLooperUntil { weight() != null }
        val total = { sheet()!!.binding!!.cartTotal.binding.titleText.getTitle() }
        val before = total()
        weight()!!.itemView.performClick()
        // Idling the main looper runs the work queued by the click before the total is read again.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        // The sheet's total follows the picked weight.
        assertTrue("$before -> ${total()}", total() != before)
        // The line's price is the beans' own 50: the sheet adds the picked weight's price (0) to it once.
        assertEquals("50", Regex("[0-9.]+").find(total())?.value)
        picture(sheet()!!.requireDialog().window!!.decorView, "cart-quick-edit-sheet")
        // The primary button submits the edited options for the line.
        sheet()!!.binding!!.cartTotal.binding.primaryButton.performClick()

        val lines = { call { carts.getCart().first()?.data?.items.orEmpty() } }
        // Only the edited line can carry "Quarter kilo", so this wait ends once the cart reflects
        // the submit.
        runLooperUntil { lines().any { it.selectedOptions.any { o -> o.valueName == "Quarter kilo" } } }
        // Still exactly two product ids means the edit replaced the 101 line instead of adding a
        // second one.
        assertEquals(listOf(101L, 102L), lines().mapNotNull { it.productId }.sorted())
        // Option 1 on the 101 line must hold exactly one value, the renamed one.
        assertEquals(listOf("Quarter kilo"), lines().first { it.productId == 101L }.selectedOptions.filter { it.id == 1L }.map { it.valueName })
    }

    /** A cart line's product shows no quantity: its quick edit shows no quantity row (no stepper that changes nothing). */
    @Test
    fun aLinesQuickEditShowsNoDeadStepper() {
        // An empty edit starts the tests on the unmodified seed.
        startOnSeed { }
        val activity = startAndWaitForMain()
        val component = (RuntimeEnvironment.getApplication() as AppConfig).generatedComponent() as AppComponent
        addProductToKeptCart()
        // Quantity 2 is used here so the line has a quantity greater than one.
        call { component.provideAccountRepository().addCartItem(101, hashMapOf("quantity" to 2, "options" to listOf(mapOf("id" to 1, "value" to 12)))).first() }
        val tab = CartTab(activity)
        val beans = { tab.screen?.binding?.recyclerView?.let { list -> list.children.map { list.getChildViewHolder(it) } }
            ?.filterIsInstance<ProductOptionsViewHolder>()?.firstOrNull { it.binding.titleText.text == "Ethiopia Beans" } }
        runLooperUntil { beans()?.binding?.recyclerView?.childCount ?: 0 > 0 }
        CatalogSupport.tap(beans()!!.binding.recyclerView.getChildAt(0))
        val rows = { shown(tab.screen!!.parentFragmentManager, ProductOptionSheetFragment::class.java)?.binding?.optionsView?.getChildAt(0) as RecyclerView? }
        // Waiting for position 1 makes sure that rows past the first are bound before their views
        // are searched.
        runLooperUntil { rows()?.findViewHolderForAdapterPosition(1) != null }
        // findViewById searches the whole list subtree; the !! makes the test fail if either view
        // is missing, and both must exist yet not be shown.
        assertEquals(listOf(false, false), listOf(com.elmerio.R.id.titleView7, com.elmerio.R.id.quantityView).map { rows()!!.findViewById<View>(it)!!.isShown })
    }
}
