package com.elmerio.features.store.productOptions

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

    @After
    fun stop() = StoreBackend.stop()

    @Test
    fun aChangedOptionUpdatesTheCartLine() {
        startOnSeed { seed ->
            seed.getAsJsonArray("products")[0].asJsonObject.getAsJsonArray("options")[0].asJsonObject
                .getAsJsonArray("values")[0].asJsonObject.addProperty("name", "Quarter kilo")
        }
        val activity = startAndWaitForMain()
        val component = (RuntimeEnvironment.getApplication() as AppConfig).generatedComponent() as AppComponent
        addProductToKeptCart()
        val carts = component.provideAccountRepository()
        call { carts.addCartItem(101, hashMapOf("quantity" to 1, "options" to listOf(mapOf("id" to 1, "value" to 12)))).first() }

        val tab = CartTab(activity)
        val beans = { tab.screen?.binding?.recyclerView?.let { list -> list.children.map { list.getChildViewHolder(it) } }
            ?.filterIsInstance<ProductOptionsViewHolder>()?.firstOrNull { it.binding.titleText.text == "Ethiopia Beans" } }
        runLooperUntil { beans()?.binding?.recyclerView?.childCount ?: 0 > 0 }
        beans()!!.binding.recyclerView.getChildAt(0).performClick()
        val sheet = { shown(tab.screen!!.parentFragmentManager, ProductOptionSheetFragment::class.java) }
        val weight = { (sheet()?.binding?.optionsView?.getChildAt(0) as RecyclerView?)?.let { list -> list.children.map { list.getChildViewHolder(it) } }
            ?.filterIsInstance<SingleOptionViewHolder>()?.firstOrNull()?.binding?.rvOptions?.findViewHolderForAdapterPosition(0) }
        runLooperUntil { weight() != null }
        val total = { sheet()!!.binding!!.cartTotal.binding.titleText.getTitle() }
        val before = total()
        weight()!!.itemView.performClick()
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        // The sheet's total follows the picked weight.
        assertTrue("$before -> ${total()}", total() != before)
        // The line's price is the beans' own 50: the sheet adds the picked weight's price (0) to it once.
        assertEquals("50", Regex("[0-9.]+").find(total())?.value)
        picture(sheet()!!.requireDialog().window!!.decorView, "cart-quick-edit-sheet")
        // The quantity stepper shows its count.
        val count = sheet()!!.requireDialog().findViewById<android.widget.TextView>(com.elmerio.R.id.id_7f0a01dd)!!
        assertTrue(count.width >= count.paint.measureText(count.text.toString()))
        sheet()!!.binding!!.cartTotal.binding.primaryButton.performClick()

        val lines = { call { carts.getCart().first()?.data?.items.orEmpty() } }
        runLooperUntil { lines().any { it.selectedOptions.any { o -> o.valueName == "Quarter kilo" } } }
        assertEquals(listOf(101L, 102L), lines().mapNotNull { it.productId }.sorted())
        assertEquals(listOf("Quarter kilo"), lines().first { it.productId == 101L }.selectedOptions.filter { it.id == 1L }.map { it.valueName })
    }
}
