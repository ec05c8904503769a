package com.elmerio.features.store.productDetails

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import app.datastore.CartRepository as CartDataStore
import app.datastore.SyncRepository
import app.util.AppComponent
import app.util.AppStyleConfig
import backend.StoreBackend
import com.elmerio.R
import com.elmerio.StartTest.Companion.homeTab
import com.elmerio.StartTest.Companion.call
import com.elmerio.StartTest.Companion.runLooperUntil
import com.elmerio.StartTest.Companion.shown
import com.elmerio.StartTest.Companion.startAndWaitForMain
import com.elmerio.features.mainActivity.MainActivity
import com.elmerio.features.ralbeZaFragment.RalbeZaFragment
import com.elmerio.models.BaseProduct
import com.elmerio.utils.AppConfig
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import com.elmerio.features.start.StartSupport
import com.elmerio.features.store.CatalogSupport.find
import com.elmerio.features.store.paymentSheetFragment.PaymentSheetFragment
import com.elmerio.features.store.productDetails.subControllers.APP_PRODUCT_DETAILS_FRAGMENT_ACTION
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A product opened from the home tab, as the home page opens one (showProductSheet): the screen
 * shows the stand-in's name and price, its add-to-cart button puts the product in the cart the
 * app keeps, and its like is kept. The second test groups the bar's rules (sold out, on sale).
 */
@RunWith(RobolectricTestRunner::class)
class ProductDetailsTest {

    @After
    fun stop() = StartSupport.stop()

    private val component get() = (RuntimeEnvironment.getApplication() as AppConfig).generatedComponent() as AppComponent

    @Test
    fun aSeededProductShowsAndGoesToTheCart() {
        AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
        val activity = startAndWaitForMain()
        val carts = newCart()

        val screen = open(activity, 103)
        runLooperUntil { screen.binding?.productName?.text?.toString() == "Pour-over Kettle" }
        assertEquals("Pour-over Kettle", screen.binding!!.productName!!.text.toString())
        assertTrue(screen.binding!!.productPrice!!.text.contains("180"))
        // The product's sections load with it (ProductDetailsLoader): the rating summary, and the grinder of its category as related.
        assertTrue(screen.viewModel.product.value!!.reviewSummary != null)
        assertEquals(listOf(104L), screen.viewModel.product.value!!.relatedProducts?.map { it.id })

        // The add button carries the store's word for it.
        val word = screen.languageWords.pages.cart["add_to_cart"].orEmpty()
        assertTrue(word.isNotEmpty() && word == screen.binding!!.addToCartBar.binding.primaryButton.text.toString())
        screen.binding!!.addToCartBar.binding.primaryButton.performClick()
        val items = { runBlocking { carts.getCart().first()?.data?.items.orEmpty() } }
        runLooperUntil { items().isNotEmpty() }
        assertEquals(listOf(103L to 1), items().map { it.productId to it.quantity })

        // A guest's like is kept on the device.
        screen.binding!!.likeButton.performClick()
        val liked = { runBlocking { (component.likedProductsDataStoreProvider.get() as SyncRepository).flowOfIds(103).first() } }
        runLooperUntil(liked)
        assertTrue(liked())
    }

    /** The tab bar's cart badge counts the stored cart after each add from a product's screen: 1, 2, 3. */
    @Test
    fun theCartBadgeCountsEachAdd() {
        AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
        val activity = startAndWaitForMain()
        newCart()
        val badge = { shown(activity.supportFragmentManager, RalbeZaFragment::class.java)?.binding?.bottomNavigation?.getBadge(2131363129) }
        listOf(103L, 102L, 103L).forEachIndexed { added, id ->
            val screen = open(activity, id)
            runLooperUntil { screen.binding?.productName?.text?.isNotEmpty() == true }
            screen.binding!!.addToCartBar.binding.primaryButton.performClick()
            runLooperUntil { badge()?.number == added + 1 }
            assertEquals(added + 1, badge()?.number)
        }
    }

    /** The cart tab's badge shows its white count on the app's badge colour, readable on the tab bar (target/pictures/cart-badge.png). */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun theCartBadgeShowsItsCountOnTheTabBar() {
        AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
        val activity = startAndWaitForMain()
        newCart()
        val bar = { shown(activity.supportFragmentManager, RalbeZaFragment::class.java)?.binding?.bottomNavigation }
        val screen = open(activity, 103)
        runLooperUntil { screen.binding?.productName?.text?.isNotEmpty() == true }
        screen.binding!!.addToCartBar.binding.primaryButton.performClick()
        runLooperUntil { bar()?.getBadge(2131363129)?.number == 1 }
        com.elmerio.features.store.picture(bar()!!, "cart-badge")
        val badge = bar()!!.getBadge(2131363129)!!
        assertTrue(badge.isVisible)
        assertEquals(activity.getColor(R.color.cart_badge_background), badge.backgroundColor)
        assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(badge.badgeTextColor, badge.backgroundColor) >= 4.5)
    }

    @Test
    fun soldOutCannotBeAddedAndSalePricesShowBoth() {
        AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
        val activity = startAndWaitForMain()
        val soldOut = open(activity, 104)
        runLooperUntil { soldOut.binding?.productName?.text?.toString() == "Hand Grinder" }
        // Sold out: the add button is disabled and, as the store takes availability requests, notify-me shows.
        assertFalse(soldOut.binding!!.addToCartBar.binding.primaryButton.isEnabled)
        assertTrue(soldOut.binding!!.addToCartBar.binding.firstIconText.isVisible)

        val inStock = open(activity, 102)
        runLooperUntil { inStock.binding?.productName?.text?.toString() == "Espresso Capsules" }
        assertTrue(inStock.binding!!.addToCartBar.binding.primaryButton.isEnabled)
        // On sale: the sale price, with the regular price struck through beside it.
        assertTrue(inStock.binding!!.productPrice!!.text.contains("30"))
        assertTrue(inStock.binding!!.productRegularPrice!!.text.contains("40"))
    }

    @Test
    fun aProductTheStoreNoLongerHasClosesItsScreen() {
        // The grinder (104) is gone from the store's products; a link to it still opens its screen.
        StartSupport.startOnSeed { seed -> seed.getAsJsonArray("products").removeAll { it.asJsonObject["id"].asLong == 104L } }
        val activity = startAndWaitForMain()
        val kept = open(activity, 103)
        runLooperUntil { kept.binding?.productName?.text?.toString() == "Pour-over Kettle" }
        val nav = homeTab(activity)
        nav.navigate(R.id.productSheet, bundleOf("arg_title" to "", "product" to BaseProduct(104), "is_digital_cards" to false))
        val openProduct = { nav.currentBackStackEntry?.arguments?.getParcelable<BaseProduct>("product")?.id }
        assertEquals(104L, openProduct())
        // The store answers 404: the screen closes, back to the kettle's.
        runLooperUntil { openProduct() == 103L && shown(activity.supportFragmentManager, ProductDetailsFragment::class.java)?.productId == 103L }
    }

    /** Buy now on the kettle, then back at once: the next product's screen does not open the kettle's payment page. */
    @Test
    fun aLeftScreensBuyNowOpensNoPaymentPageOnTheNext() {
        AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
        val activity = startAndWaitForMain()
        newCart()
        val kettle = open(activity, 103)
        runLooperUntil { kettle.binding?.productName?.text?.toString() == "Pour-over Kettle" }
        // The details sheet's buy-now button answers the screen so.
        kettle.childFragmentManager.setFragmentResult(APP_PRODUCT_DETAILS_FRAGMENT_ACTION, bundleOf("action" to "buy_now"))
        activity.onBackPressedDispatcher.onBackPressed()
        val until = System.currentTimeMillis() + 2000
        runLooperUntil { System.currentTimeMillis() > until }
        open(activity, 101)
        val later = System.currentTimeMillis() + 2000
        runLooperUntil { System.currentTimeMillis() > later }
        assertEquals(null, find(activity.supportFragmentManager, PaymentSheetFragment::class.java))
    }

    /** A new cart for the screen to add to, kept as the app keeps it (the tab host makes or restores one at start). */
    private fun newCart() = component.provideAccountRepository().also { carts ->
        call { (component.cartDataStoreProvider.get() as CartDataStore).saveCart(carts.generateCart().first()!!.data!!) }
    }

    /** Opens the product [id] on the home tab the way the home page does, and returns the screen. */
    private fun open(activity: MainActivity, id: Long): ProductDetailsFragment {
        val nav = homeTab(activity)
        nav.navigate(R.id.productSheet, bundleOf("arg_title" to "", "product" to BaseProduct(id), "is_digital_cards" to false))
        var screen: ProductDetailsFragment? = null
        runLooperUntil {
            screen = shown(activity.supportFragmentManager, ProductDetailsFragment::class.java)
            screen?.productId == id && screen?.binding != null
        }
        return screen!!
    }
}
