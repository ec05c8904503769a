package com.elmerio.features.store.productOptions

import androidx.recyclerview.widget.RecyclerView
import app.datastore.CartRepository as CartDataStore
import app.product.options.SingleOptionViewHolder
import app.util.AppComponent
import app.util.AppStyleConfig
import backend.StoreBackend
import com.elmerio.StartTest.Companion.call
import com.elmerio.StartTest.Companion.runLooperUntil
import com.elmerio.StartTest.Companion.startAndWaitForMain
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
 * The product options sheet for a seeded product with options: choosing the required weight and
 * confirming puts the product in the stand-in's cart with that choice, and the store's answer shows.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ProductOptionSheetTest {

    @After
    fun stop() = StoreBackend.stop()

    private val component get() = (RuntimeEnvironment.getApplication() as AppConfig).generatedComponent() as AppComponent

    @Test
    fun choosingAnOptionAndConfirmingAddsItToTheCart() {
        AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
        val activity = startAndWaitForMain()
        val carts = component.provideAccountRepository()
        call { (component.cartDataStoreProvider.get() as CartDataStore).saveCart(carts.generateCart().first()!!.data!!) }
        // The product as the store serves it (Ethiopia Beans: a required weight, 250g or 1kg).
        val product = runBlocking { component.provideCategoriesRepository().getProductDetails(101).first()!!.data!!.toBaseProduct() }

        val sheet = ProductOptionSheetFragment().apply { arguments = ProductOptionSheetFragmentArgs(product, isInCart = true).toBundle() }
        sheet.show(activity.supportFragmentManager, "options")
        val list = { sheet.binding?.optionsView?.getChildAt(0) as RecyclerView? }
        // Row 0 is the quantity; row 1 is the weight, its values listed inline.
        val weight = { list()?.findViewHolderForAdapterPosition(1) as SingleOptionViewHolder? }
        runLooperUntil { weight()?.binding?.rvOptions?.findViewHolderForAdapterPosition(1) != null }
        weight()!!.binding.rvOptions.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        snap(sheet.requireDialog().window!!.decorView, "product-options-sheet")
        // The sheet's title carries the store's word.
        assertEquals("Product options", sheet.binding!!.itemLabelEditText.text.toString())
        sheet.binding!!.cartTotal.binding.primaryButton.performClick()

        val items = { runBlocking { carts.getCart().first()?.data?.items.orEmpty() } }
        runLooperUntil { items().isNotEmpty() }
        assertEquals(listOf(101L), items().map { it.productId })
        assertEquals(listOf("1kg"), items().single().selectedOptions.map { it.valueName })
        // The store's answer is shown.
        runLooperUntil { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Added to the cart", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }
}
