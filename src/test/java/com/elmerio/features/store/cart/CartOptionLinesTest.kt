package com.elmerio.features.store.cart

import androidx.core.view.children
import app.cart.product.ProductOptionsViewHolder
import app.util.AppComponent
import backend.StoreBackend
import com.elmerio.StartTest.Companion.call
import com.elmerio.StartTest.Companion.keptCartId
import com.elmerio.StartTest.Companion.runLooperUntil
import com.elmerio.StartTest.Companion.shown
import com.elmerio.StartTest.Companion.startAndWaitForMain
import com.elmerio.features.store.picture
import com.elmerio.features.store.productOptions.ProductOptionSheetFragment
import com.elmerio.features.store.startOnSeed
import com.elmerio.utils.AppConfig
import com.elmerio.views.widgets.ElmerioTextView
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
 * The cart tab holds lines with radio and checkbox options: each line's chips name the chosen
 * values (read from the seed), and a tapped chip opens the options sheet of that line's product.
 * The lines are put in the app's kept cart through the app's cart calls (the product screen's
 * options sheet is another job's path); the radio choice is sent as the app reads it back, 12.0.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class CartOptionLinesTest {

    @After
    fun stop() = StoreBackend.stop()

    @Test
    fun radioAndCheckboxLinesShowTheirChoicesAndAChipOpensTheOptions() {
        startOnSeed { seed ->
            val beans = seed.getAsJsonArray("products")[0].asJsonObject.getAsJsonArray("options")
            beans[0].asJsonObject.getAsJsonArray("values")[1].asJsonObject.addProperty("name", "Coarse grind")
            beans[1].asJsonObject.getAsJsonArray("values")[0].asJsonObject.addProperty("name", "Gift wrap")
        }
        val activity = startAndWaitForMain()
        val component = (RuntimeEnvironment.getApplication() as AppConfig).generatedComponent() as AppComponent
        keptCartId()
        val carts = component.provideAccountRepository()
        call { carts.addCartItem(101, hashMapOf("quantity" to 1, "options" to listOf(mapOf("id" to 1, "value" to 12.0), mapOf("id" to 2, "value" to listOf(21))))).first() }
        call { carts.addCartItem(103, hashMapOf("quantity" to 1, "options" to listOf(mapOf("id" to 4, "value" to 44)))).first() }

        val tab = CartTab(activity)
        val rows = { tab.screen?.binding?.recyclerView?.let { list -> list.children.map { list.getChildViewHolder(it) }.filterIsInstance<ProductOptionsViewHolder>().toList() }.orEmpty() }
        val chips = { row: ProductOptionsViewHolder -> row.binding.recyclerView.children.map { (it as ElmerioTextView).text.toString() }.toList() }
        runLooperUntil { rows().size == 2 && rows().all { chips(it).isNotEmpty() } }
        val beans = rows().first { it.binding.titleText.text == "Ethiopia Beans" }
        assertTrue(chips(beans).toString(), chips(beans).any { it.endsWith("Coarse grind") } && chips(beans).any { it.endsWith("Gift wrap") })
        picture(activity.window.decorView, "cart-option-lines")

        beans.binding.recyclerView.getChildAt(0).performClick()
        val sheet = { shown(tab.screen!!.parentFragmentManager, ProductOptionSheetFragment::class.java) }
        runLooperUntil { sheet()?.binding != null }
        assertEquals(101L, sheet()!!.product.productId)
    }
}
