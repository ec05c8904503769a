package com.elmerio.features.store.productDetails

import android.widget.TableRow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.view.isVisible
import app.adapters.InstallmentViewHolder
import app.adapters.ProductCellAdapter
import app.util.AppStyleConfig
import backend.StoreBackend
import com.elmerio.R
import com.elmerio.StartTest.Companion.homeTab
import com.elmerio.StartTest.Companion.call
import com.elmerio.StartTest.Companion.runLooperUntil
import com.elmerio.StartTest.Companion.shown
import com.elmerio.StartTest.Companion.signInSeededCustomer
import com.elmerio.StartTest.Companion.startAndWaitForMain
import com.elmerio.features.store.CatalogSupport.openTab
import com.elmerio.features.store.startOnSeed
import com.elmerio.features.mainActivity.MainActivity
import com.elmerio.features.store.productDetails.subControllers.DigitalProductDetailsSheetFragment
import com.elmerio.features.store.productDetails.subControllers.InstallmentsBottomSheetFragment
import com.elmerio.features.store.productDetails.subControllers.ProductGroupSheetFragment
import com.elmerio.features.store.productDetails.subControllers.customFields.CustomFieldsSheetFragment
import com.elmerio.models.BaseProduct
import app.datastore.CartRepository as CartDataStore
import app.util.AppComponent
import app.util.StoreSettingsReader
import com.elmerio.utils.AppConfig
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import com.elmerio.features.store.paymentSheetFragment.PaymentSheetFragment
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import com.elmerio.features.store.CatalogSupport.picture as snap
import org.robolectric.Shadows.shadowOf

/**
 * The product screen's other sheets, opened from its own links: a product group lists the products
 * it consists of and opens each, a custom field shows its entries as a table, and an instalment
 * provider's row shows one payment of the price and opens the provider's page for the product; a
 * signed-in customer's details sheet buys the product at once (the checkout page opens), also after a tab switch away and back.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ProductExtraSheetsTest {

    @After
    fun stop() = StoreBackend.stop()

    @Test
    fun aProductGroupListsItsProductsAndOpensOne() {
        AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
        val activity = startAndWaitForMain()
        val screen = open(activity, 102)
        runLooperUntil { screen.binding!!.productGroupText.isVisible }
        screen.binding!!.productGroupText.performClick()

        var sheet: ProductGroupSheetFragment? = null
        runLooperUntil {
            sheet = shown(activity.supportFragmentManager, ProductGroupSheetFragment::class.java)
            sheet?.binding?.list?.findViewHolderForAdapterPosition(0) != null
        }
        snap(sheet!!.requireDialog().window!!.decorView, "product-group-sheet")
        assertEquals("Products in this group", sheet!!.binding!!.title?.text.toString())
        val cells = sheet!!.binding!!.list.adapter as ProductCellAdapter
        assertEquals(listOf(101L, 103L), cells.items.map { it.id })

        // A tapped product opens on its own screen.
        sheet!!.binding!!.list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        runLooperUntil { shown(activity.supportFragmentManager, ProductDetailsFragment::class.java)?.binding?.productName?.text?.toString() == "Pour-over Kettle" }
        assertEquals(103L, shown(activity.supportFragmentManager, ProductDetailsFragment::class.java)!!.productId)

        // Back leads to the group's product again.
        homeTab(activity).popBackStack()
        runLooperUntil { shown(activity.supportFragmentManager, ProductDetailsFragment::class.java)?.productId == 102L }
        assertEquals(102L, shown(activity.supportFragmentManager, ProductDetailsFragment::class.java)!!.productId)
    }

    @Test
    fun aCustomFieldShowsItsEntries() {
        AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
        val activity = startAndWaitForMain()
        val screen = open(activity, 101)
        // The description section's custom fields: the one field shows its name over its entries.
        val fields = { screen.binding!!.detailsList.findViewById<RecyclerView>(R.id.rvCustomFields) }
        runLooperUntil { fields()?.findViewHolderForAdapterPosition(0) != null }
        val link = fields()!!.findViewHolderForAdapterPosition(0)!!.itemView as TextView
        assertTrue(link.text.startsWith("Origin\n"))
        link.performClick()

        var sheet: CustomFieldsSheetFragment? = null
        runLooperUntil {
            sheet = shown(activity.supportFragmentManager, CustomFieldsSheetFragment::class.java)
            (sheet?.binding?.specsTable?.childCount ?: 0) > 0
        }
        snap(sheet!!.requireDialog().window!!.decorView, "product-custom-fields")
        assertEquals("Origin", sheet!!.binding!!.title.text.toString())
        val rows = sheet!!.binding!!.specsTable.children.filterIsInstance<TableRow>()
            .map { row -> row.children.filterIsInstance<TextView>().map { it.text.toString() }.toList() }.toList()
        assertEquals(3, rows.size)
        // The table takes the sheet's width: each cell has room to show its text.
        assertTrue(sheet!!.binding!!.specsTable.children.filterIsInstance<TableRow>().flatMap { it.children.filterIsInstance<TextView>() }.all { it.width > 0 })
        assertEquals(listOf("Region", "Yirgacheffe"), rows[0])
        assertTrue(rows[2][0] == "Farm")
    }

    @Test
    fun anInstalmentOfferOpensItsPage() {
        AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
        val activity = startAndWaitForMain()
        // The store's settings (with its instalment providers) are saved at start; they are read again
        // once saved, as a customer opens a product well after the start.
        val settings = ((RuntimeEnvironment.getApplication() as AppConfig).generatedComponent() as AppComponent).settingsManagerProvider.get() as StoreSettingsReader
        runLooperUntil { runBlocking { settings.fetchSettings() }; settings.installments.isNotEmpty() }
        val screen = open(activity, 103)
        // The description section's instalment offers.
        val installments = { screen.binding!!.detailsList.findViewById<RecyclerView>(R.id.rvInstallments) }
        var row: TextView? = null
        runLooperUntil {
            row = (installments()?.findViewHolderForAdapterPosition(0) as InstallmentViewHolder?)?.binding?.titleView
            row?.text?.isNotEmpty() == true
        }
        // The seeded store splits the 180 price into 4 payments with tabby.
        snap(activity.window.decorView, "product-installments")
        val offer = row!!.text.toString()
        assertTrue(offer, offer.startsWith("tabby: 4 ") && offer.contains("45.00"))
        installments()!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        var sheet: InstallmentsBottomSheetFragment? = null
        runLooperUntil {
            sheet = shown(activity.supportFragmentManager, InstallmentsBottomSheetFragment::class.java)
            sheet?.binding?.webView?.let { shadowOf(it).lastLoadedUrl } != null
        }
        assertEquals("https://store.example103/services/tabby/details", shadowOf(sheet!!.binding!!.webView).lastLoadedUrl)
    }

    /** A kettle of 10.70 split into tabby's 4 payments: its instalment row reads 2.68 (2.675 rounded half up). */
    @Test
    fun anInstalmentOfHalfACentRoundsUp() {
        startOnSeed { seed -> seed.getAsJsonArray("products").map { it.asJsonObject }.first { it["id"].asLong == 103L }.addProperty("price", 10.70) }
        val activity = startAndWaitForMain()
        val settings = ((RuntimeEnvironment.getApplication() as AppConfig).generatedComponent() as AppComponent).settingsManagerProvider.get() as StoreSettingsReader
        runLooperUntil { runBlocking { settings.fetchSettings() }; settings.installments.isNotEmpty() }
        val screen = open(activity, 103)
        val installments = { screen.binding!!.detailsList.findViewById<RecyclerView>(R.id.rvInstallments) }
        var row: TextView? = null
        runLooperUntil {
            row = (installments()?.findViewHolderForAdapterPosition(0) as InstallmentViewHolder?)?.binding?.titleView
            row?.text?.isNotEmpty() == true
        }
        val offer = row!!.text.toString()
        assertTrue(offer, offer.startsWith("tabby: 4 ") && offer.contains(" 2.68 "))
    }

    @Test
    fun aSignedInCustomersDetailsSheetBuysTheProductAtOnce() {
        AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
        val activity = startAndWaitForMain()
        signInSeededCustomer()
        val component = (RuntimeEnvironment.getApplication() as AppConfig).generatedComponent() as AppComponent
        val carts = component.provideAccountRepository()
        call { (component.cartDataStoreProvider.get() as CartDataStore).saveCart(carts.generateCart().first()!!.data!!) }
        val screen = open(activity, 103)
        screen.binding!!.moreDetailsText.performClick()

        var sheet: DigitalProductDetailsSheetFragment? = null
        runLooperUntil {
            sheet = shown(activity.supportFragmentManager, DigitalProductDetailsSheetFragment::class.java)
            sheet?.binding != null
        }
        // The kettle's sku shows in its sizes table, which takes the sheet's width (label and value apart).
        assertTrue(sheet!!.binding!!.weightAndSizeTable.isVisible)
        // The sheet draws its content: the buy button has a height and the store's word.
        runLooperUntil { sheet!!.binding!!.actionButton.height > 0 }
        assertTrue(sheet!!.binding!!.actionButton.height > 0)
        assertEquals(sheet!!.binding!!.actionButton.width, sheet!!.binding!!.weightAndSizeTable.width)
        snap(sheet!!.requireDialog().window!!.decorView, "product-digital-details")
        assertEquals(sheet!!.languageWords.pages.products["buy_now"], sheet!!.binding!!.actionButton.text)
        sheet!!.binding!!.actionButton.performClick()
        // Bought at once: the store's checkout page opens (the tab host's payment sheet), and the cart gets no line.
        var payment: PaymentSheetFragment? = null
        runLooperUntil {
            payment = shown(activity.supportFragmentManager, PaymentSheetFragment::class.java)
            payment != null
        }
        assertTrue(payment!!.requireArguments().getString("payment_url").orEmpty().contains("/store/v1/checkout/"))
        assertEquals(emptyList<Any>(), runBlocking { carts.getCart().first()?.data?.items.orEmpty() })
    }

    @Test
    fun afterATabSwitchTheDetailsSheetStillBuysAtOnce() {
        AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
        val activity = startAndWaitForMain()
        signInSeededCustomer()
        val component = (RuntimeEnvironment.getApplication() as AppConfig).generatedComponent() as AppComponent
        call { (component.cartDataStoreProvider.get() as CartDataStore).saveCart(component.provideAccountRepository().generateCart().first()!!.data!!) }
        val screen = open(activity, 103)
        // Away to the cart tab and back: the same screen makes its view again.
        openTab(activity, R.id.cart_navigation)
        runLooperUntil { shown(activity.supportFragmentManager, ProductDetailsFragment::class.java) == null }
        openTab(activity, R.id.home_navigation)
        runLooperUntil { shown(activity.supportFragmentManager, ProductDetailsFragment::class.java) === screen }
        screen.binding!!.moreDetailsText.performClick()
        var sheet: DigitalProductDetailsSheetFragment? = null
        runLooperUntil {
            sheet = shown(activity.supportFragmentManager, DigitalProductDetailsSheetFragment::class.java)
            sheet?.binding != null
        }
        sheet!!.binding!!.actionButton.performClick()
        runLooperUntil { shown(activity.supportFragmentManager, PaymentSheetFragment::class.java) != null }
        assertTrue(shown(activity.supportFragmentManager, PaymentSheetFragment::class.java)!!.requireArguments().getString("payment_url").orEmpty().contains("/checkout/"))
    }

    /** Opens the product [id] on the home tab the way the home page does, and returns the screen once loaded. */
    private fun open(activity: MainActivity, id: Long): ProductDetailsFragment {
        homeTab(activity).navigate(R.id.productSheet, bundleOf("arg_title" to "", "product" to BaseProduct(id), "is_digital_cards" to false))
        var screen: ProductDetailsFragment? = null
        runLooperUntil {
            screen = shown(activity.supportFragmentManager, ProductDetailsFragment::class.java)
            screen?.productId == id && screen?.viewModel?.product?.value?.id == id
        }
        return screen!!
    }
}
