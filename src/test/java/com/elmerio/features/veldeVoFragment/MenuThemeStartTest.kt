package com.elmerio.features.veldeVoFragment

import backend.StoreBackend
import com.elmerio.StartTest.Companion.call
import com.elmerio.StartTest.Companion.runLooperUntil
import com.elmerio.StartTest.Companion.shown
import com.elmerio.StartTest.Companion.signInSeededCustomer
import com.elmerio.StartTest.Companion.startAndWaitForMain
import com.elmerio.StartTest.Companion.startMenuThemeBackend
import com.elmerio.features.menuTheme.hostMenu.HostMenuFragment
import com.elmerio.features.menuTheme.menu.MenuFragment
import com.elmerio.features.menuTheme.productsListRestaurant.ProductsListRestaurantFragment
import com.elmerio.features.store.cart.CartFragment
import com.elmerio.features.store.paymentSheetFragment.PaymentSheetFragment
import com.elmerio.features.store.productDetails.ProductDetailsFragment
import com.elmerio.models.BaseProduct
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import app.datastore.CartRepository as CartDataStore
import app.util.AppComponent
import com.elmerio.utils.AppConfig
import kotlinx.coroutines.flow.first
import org.robolectric.RuntimeEnvironment
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A store whose schema names the menu theme: the app starts on the menu theme's host, whose menu has
 * a tab per store category and lists the first tab's products, all from the stand-in; a tap on a
 * product opens its details.
 */
@RunWith(RobolectricTestRunner::class)
class MenuThemeStartTest {

    @After
    fun stop() {
        StoreBackend.stop()
        System.clearProperty("backend.seed")
    }

    @Test
    fun aMenuThemeStoreStartsOnTheMenuWithItsCategoriesAndProducts() {
        val seed = startMenuThemeBackend()

        val activity = startAndWaitForMain()
        val fm = activity.supportFragmentManager
        runLooperUntil { (shown(fm, ProductsListRestaurantFragment::class.java)?.adapter?.itemCount ?: 0) > 0 }

        assertTrue("the menu theme's host is not shown", shown(fm, VeldeVoFragment::class.java) != null)
        val tabs = shown(fm, MenuFragment::class.java)!!.binding!!.tabLayout
        val titles = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
        assertTrue(titles.toString(), titles.containsAll(seed.getAsJsonArray("categories").map { it.asJsonObject["name"].asString }))
        val products = shown(fm, ProductsListRestaurantFragment::class.java)!!.adapter.items.map { (it as BaseProduct).name }
        val seeded = seed.getAsJsonArray("products").map { it.asJsonObject["name"].asString }
        assertTrue(products.toString(), products.isNotEmpty() && seeded.containsAll(products))
        assertEquals(products.size, products.distinct().size)

        // A tap on a product opens its details in the menu theme's host.
        val list = shown(fm, ProductsListRestaurantFragment::class.java)!!
        list.binding!!.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        runLooperUntil { shown(fm, ProductDetailsFragment::class.java) != null }
        assertTrue("the product's details did not open", shown(fm, ProductDetailsFragment::class.java) != null)

        // The system's back returns to the menu under the same host.
        val host = shown(fm, HostMenuFragment::class.java)
        activity.onBackPressedDispatcher.onBackPressed()
        runLooperUntil { shown(fm, MenuFragment::class.java) != null }
        assertSame(host, shown(fm, HostMenuFragment::class.java))
        // The tab's page is kept and shows the products it loaded before (the menu's last tabs are not handed to it again).
        runLooperUntil { (shown(fm, ProductsListRestaurantFragment::class.java)?.adapter?.itemCount ?: 0) > 0 }
        val again = shown(fm, ProductsListRestaurantFragment::class.java)!!
        assertSame("the tab's page was made again", list, again)
        assertEquals(products, again.adapter.items.map { (it as BaseProduct).name })
    }

    @Test
    fun aGuestsFirstMenuShowsNoRefusal() {
        startMenuThemeBackend()
        val activity = startAndWaitForMain()
        val carts = ((RuntimeEnvironment.getApplication() as AppConfig).generatedComponent() as AppComponent).cartDataStoreProvider.get() as CartDataStore
        runLooperUntil { shown(activity.supportFragmentManager, ProductsListRestaurantFragment::class.java)?.adapter?.itemCount ?: 0 > 0 }
        runLooperUntil { call { carts.cartFlow().first()?.cartId ?: 0L } > 0 }
        val settled = System.currentTimeMillis() + 1_500
        runLooperUntil { System.currentTimeMillis() > settled }
        assertEquals(null, org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aGuestsMenuShowsItsProductsWhenTheStoreRefusesACart() {
        // The store's order options name a product it no longer has: it refuses to make a cart (404).
        startMenuThemeBackend { it.add("order_options", com.google.gson.JsonParser.parseString("[999]")) }
        val activity = startAndWaitForMain()
        runLooperUntil { shown(activity.supportFragmentManager, ProductsListRestaurantFragment::class.java)?.adapter?.itemCount ?: 0 > 0 }
        assertTrue("the menu stays blank", shown(activity.supportFragmentManager, ProductsListRestaurantFragment::class.java)?.adapter?.itemCount ?: 0 > 0)
    }

    @Test
    fun aSignedInCustomerWithNoKeptCartGetsTheirOwnOnTheMenu() {
        startMenuThemeBackend()
        val first = startAndWaitForMain()
        runLooperUntil { shown(first.supportFragmentManager, ProductsListRestaurantFragment::class.java) != null }
        signInSeededCustomer()
        // The customer comes back signed in with no cart kept (as after a paid order).
        val carts = ((RuntimeEnvironment.getApplication() as AppConfig).generatedComponent() as AppComponent).cartDataStoreProvider.get() as CartDataStore
        call { carts.clearCart() }
        val activity = startAndWaitForMain()
        runLooperUntil { shown(activity.supportFragmentManager, ProductsListRestaurantFragment::class.java)?.adapter?.itemCount ?: 0 > 0 }
        runLooperUntil { call { carts.cartFlow().first()?.cartId ?: 0L } > 0 }
        // The signed-in customer's cart is kept as theirs (assigned), not as a guest's cart to assign later.
        assertEquals(true, call { carts.cartFlow().first()!!.isAssign })
    }

    @Test
    fun aMenuProductGoesToTheCartBarWhichOpensTheCartAndItsCheckout() {
        // Every product takes a note here, so the cart line offers its note button.
        val seed = startMenuThemeBackend { it.getAsJsonArray("products").forEach { p -> p.asJsonObject.addProperty("note", true) } }
        val activity = startAndWaitForMain()
        val fm = activity.supportFragmentManager
        signInSeededCustomer()
        runLooperUntil { shown(fm, ProductsListRestaurantFragment::class.java)?.binding?.recyclerView?.findViewHolderForAdapterPosition(0) != null }
        val list = shown(fm, ProductsListRestaurantFragment::class.java)!!
        val name = (list.adapter.items[0] as BaseProduct).name
        list.binding!!.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        runLooperUntil { shown(fm, ProductDetailsFragment::class.java)?.binding?.productName?.text?.toString() == name }
        shown(fm, ProductDetailsFragment::class.java)!!.binding!!.addToCartBar.binding.primaryButton.performClick()
        runLooperUntil { org.robolectric.shadows.ShadowToast.shownToastCount() > 0 }
        activity.onBackPressedDispatcher.onBackPressed()

        // Back on the menu, the cart bar shows the cart and opens it under the menu's toolbar.
        // The bar moves in through its motion scene, which steps on each drawn frame; the window is drawn here as a device does.
        val window = activity.window.decorView
        val frame = android.graphics.Bitmap.createBitmap(window.width, window.height, android.graphics.Bitmap.Config.ARGB_8888)
        runLooperUntil { window.draw(android.graphics.Canvas(frame)); shown(fm, MenuFragment::class.java)?.binding?.pagerAdapter?.root?.isShown == true }
        assertTrue("the menu shows no cart bar", shown(fm, MenuFragment::class.java)!!.binding!!.pagerAdapter.root.isShown)
        shown(fm, MenuFragment::class.java)!!.binding!!.pagerAdapter.secondaryLayout.performClick()
        runLooperUntil { shown(fm, CartFragment::class.java)?.viewModel?.cartItems?.isNotEmpty() == true }
        val cart = shown(fm, CartFragment::class.java)!!
        assertEquals(listOf(name), cart.viewModel.cartItems.map { it.name })
        // The store's payment methods show as logos (placeholders here), one for each; the gift row carries its words.
        val rows = cart.binding!!.recyclerView
        val row = { section: app.cart2.CartSection -> cart.adapter.items.indexOf(section).let { rows.scrollToPosition(it); rows.findViewHolderForAdapterPosition(it) } }
        runLooperUntil { row(app.cart2.CartSection.PaymentMethods) != null }
        val logos = (row(app.cart2.CartSection.PaymentMethods) as app.cart.viewholders.PaymentMethodsViewHolder).view.getChildAt(0) as android.view.ViewGroup
        val payments = seed.getAsJsonObject("settings").getAsJsonObject("store").getAsJsonObject("settings").getAsJsonArray("payments").size()
        assertEquals(List(payments) { true }, (0 until logos.childCount).map { logos.getChildAt(it) is android.widget.ImageView && logos.getChildAt(it).width > 0 })
        runLooperUntil { row(app.cart2.CartSection.CartItems) != null }
        assertEquals("Add a note", (row(app.cart2.CartSection.CartItems) as app.cart.product.ProductOptionsViewHolder).binding.categoryWithIcon.getTitle())
        runLooperUntil { row(app.cart2.CartSection.GiftOrder) != null }
        assertEquals("Buy as a gift", (row(app.cart2.CartSection.GiftOrder) as app.cart.viewholders.ProductImageViewHolder).binding.titleView.text.toString())

        // Completing the order opens the store's payment page.
        cart.binding!!.cartTotal.binding.button.performClick()
        runLooperUntil { shown(cart.childFragmentManager, PaymentSheetFragment::class.java) != null }
        val url = shown(cart.childFragmentManager, PaymentSheetFragment::class.java)?.arguments?.getString("payment_url").orEmpty()
        assertTrue(url, url.contains("checkout/"))
    }

    @Test
    fun theMenuKeepsTheCartKeptFromBefore() {
        startMenuThemeBackend()
        val component = (RuntimeEnvironment.getApplication() as AppConfig).generatedComponent() as AppComponent
        val carts = component.cartDataStoreProvider.get() as CartDataStore
        val kept = call { component.provideAccountRepository().generateCart().first()!!.data!! }
        call { carts.saveCart(kept) }

        val activity = startAndWaitForMain()
        runLooperUntil { shown(activity.supportFragmentManager, ProductsListRestaurantFragment::class.java)?.adapter?.itemCount ?: 0 > 0 }
        assertEquals(kept.cartId, call { carts.cartFlow().first()?.cartId })
    }
}
