package com.elmerio.features.store.orderDetails

import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import api.CartApi
import api.OrdersApi
import api.ProductApi
import app.util.AppComponent
import app.util.AppStyleConfig
import backend.StoreBackend
import com.elmerio.R
import com.elmerio.StartTest.Companion.homeTab
import com.elmerio.StartTest.Companion.call
import com.elmerio.StartTest.Companion.runLooperUntil
import com.elmerio.StartTest.Companion.shown
import com.elmerio.StartTest.Companion.signInSeededCustomer
import com.elmerio.StartTest.Companion.startAndWaitForMain
import com.elmerio.features.start.CurrencyPricesTest
import com.elmerio.features.store.orderDetails.subControllers.OrderSheetsTest
import com.elmerio.features.store.orderDetails.subControllers.OrderTrackingWebViewFragment
import com.elmerio.features.store.orders.OrdersFragment
import com.elmerio.features.store.CatalogSupport
import com.elmerio.features.authentication.login.LoginFragment
import com.elmerio.features.ralbeZaFragment.RalbeZaFragment
import com.elmerio.utils.AppConfig
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Locale
import android.Manifest
import android.os.Looper
import com.elmerio.features.store.map.MapFragment
import com.elmerio.features.store.CatalogSupport.fake
import com.elmerio.features.store.CatalogSupport.fakeMap
import com.google.android.gms.maps.internal.IUiSettingsDelegate
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng

/**
 * An order of the seeded customer (Sara), opened under the id and arguments the orders list uses:
 * the details screen shows the stand-in's order number, its item and its total, and cancelling it
 * from the screen cancels it at the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp-xxhdpi")
class OrderDetailsTest {

    @After
    fun stop() = StoreBackend.stop()

    @Test
    fun placedOrderShowsItsNumberItemsAndTotalAndCancelReachesTheStandIn() {
        val (activity, placed) = signInAndPlaceAnOrder()
        val orderId = placed.get("id").asLong
        val item = placed.getAsJsonArray("items")[0].asJsonObject

        homeTab(activity).navigate(R.id.id_7f0a00a1, bundleOf("arg_title" to "Order details", "order_id" to orderId))
        var screen: OrderDetailsFragment? = null
        runLooperUntil {
            screen = shown(activity.supportFragmentManager, OrderDetailsFragment::class.java)
            screen?.binding?.size?.title?.isNotEmpty() == true && (screen?.binding?.imagesRecycler?.childCount ?: 0) > 0
        }
        val binding = screen!!.binding!!
        com.elmerio.features.store.picture(binding.root, "order-details")
        assertEquals("#${placed.get("reference_id").asLong}", binding.size.title)
        assertTrue("the number under its label", binding.size.top == binding.color.bottom)
        val row = binding.imagesRecycler.getChildAt(0)
        assertEquals(item.get("name").asString, row.findViewById<TextView>(R.id.productName)!!.text.toString())
        assertEquals("x${item.get("quantity").asInt}", row.findViewById<TextView>(R.id.productQuantity)!!.text.toString())
        val total = placed.getAsJsonObject("total").get("amount").asDouble
        val totalText = (binding.couponPrice.getChildAt(0) as TextView).text.toString()
        assertTrue(totalText, totalText.replace(",", "").contains(String.format(Locale.US, if (total % 1.0 == 0.0) "%.0f" else "%.2f", total)))

        // The order still waits for its payment, so the screen offers to cancel it.
        assertTrue(binding.title.isVisible)
        binding.title.performClick()
        runLooperUntil { shown(activity.supportFragmentManager, OrderDetailsFragment::class.java) == null }
        val status = call { ((RuntimeEnvironment.getApplication() as AppConfig).generatedComponent() as AppComponent).retrofit().create(OrdersApi::class.java).getOrder(orderId) }
            .getAsJsonObject("data").getAsJsonObject("status").get("slug").asString
        assertEquals("canceled", status)
    }

    /** The started app, signed in, on the details of an order of the capsules with the red paper (5) picked for the whole order (and [coupon] on its cart), [inDollars] picked first. */
    private fun openOrderWithRedPaper(coupon: String? = null, inDollars: Boolean = false): com.elmerio.features.mainActivity.MainActivity {
        com.elmerio.features.store.startOnSeed { seed ->
            seed.getAsJsonArray("products").add(JsonParser.parseString(
                """{"id": 105, "name": "Gift wrap", "price": 5, "categories": [], "options": [{"id": 9, "name": "Wrapping", "type": "radio", "required": false, "values": [{"id": 91, "name": "Red paper", "price": 5}]}]}"""))
            seed.add("order_options", JsonParser.parseString("[105]"))
            seed.getAsJsonArray("coupons").add(JsonParser.parseString("""{"code": "SAVE15", "type": "percentage", "value": 15, "minimum": 0, "expiry_date": "2099-12-31"}"""))
            CurrencyPricesTest.withCurrencies(seed)
        }
        val activity = startAndWaitForMain()
        signInSeededCustomer()
        if (inDollars) CurrencyPricesTest.pickDollars(activity)
        val retrofit = ((RuntimeEnvironment.getApplication() as AppConfig).generatedComponent() as AppComponent).retrofit()
        // A cart of the capsules with the red paper picked for the whole order, then checked out.
        val orderId = call {
            val carts = retrofit.create(CartApi::class.java)
            val cartId = carts.generateCart().getAsJsonObject("data").get("id").asLong
            retrofit.create(ProductApi::class.java).addToCart(cartId, 102, hashMapOf("quantity" to 1))
            val wrap = carts.getCart(cartId).getAsJsonObject("data").getAsJsonArray("options")[0].asJsonObject.get("id").asLong
            carts.updateCartItem(cartId, wrap, hashMapOf("options" to hashMapOf("9" to listOf(91))))
            coupon?.let { carts.addCartCoupon(cartId, hashMapOf("coupon" to it)) }
            retrofit.create(OrderSheetsTest.Checkout::class.java).checkout(cartId).getAsJsonObject("data").get("id").asLong
        }

        homeTab(activity).navigate(R.id.id_7f0a00a1, bundleOf("arg_title" to "Order details", "order_id" to orderId))
        return activity
    }

    @Test
    fun theOrdersDetailsNameTheCartsChosenOrderOption() {
        val activity = openOrderWithRedPaper()
        val row = { shown(activity.supportFragmentManager, OrderDetailsFragment::class.java)?.binding?.optionsRecycler?.getChildAt(0) }
        runLooperUntil { row() != null }
        assertEquals("Gift wrap", row()!!.findViewById<TextView>(R.id.productName)!!.text.toString())
        assertEquals("Wrapping: Red paper", row()!!.findViewById<TextView>(R.id.productDetails)!!.text.toString())
    }

    /** The amount a price row of the details shows. */
    private val amount = { v: android.view.ViewGroup -> Regex("[0-9]+(\\.[0-9]+)?").find((v.getChildAt(0) as TextView).text.toString().replace(",", ""))?.value?.toDouble() ?: 0.0 }

    @Test
    fun theOrdersRowsAddUpToItsTotal() {
        // 30 of capsules, 5 of red paper, 25 shipping (under the free-shipping minimum), 7.50 off (the seed's 25% offer): 52.50.
        val activity = openOrderWithRedPaper()
        val screen = { shown(activity.supportFragmentManager, OrderDetailsFragment::class.java)?.binding }
        runLooperUntil { screen()?.couponPrice?.let { amount(it) } == 52.5 }
        val b = screen()!!
        com.elmerio.features.store.picture(b.root, "order-details-amounts")
        // Items total + order options + shipping - discount = the total shown.
        assertEquals(listOf(30.0, 5.0, 25.0, 7.5, 52.5), listOf(b.taxPrice, b.totalPrice, b.oldPrice, b.discountPrice, b.couponPrice).map(amount))
    }

    @Test
    fun anOrdersOfferAndCouponRowsAddUpToItsTotal() {
        // 30 + 5 + 25 shipping, less 7.50 (the offer) and 4.13 (15% of 27.50 is 4.125) shown: 48.37.
        val activity = openOrderWithRedPaper("SAVE15")
        val screen = { shown(activity.supportFragmentManager, OrderDetailsFragment::class.java)?.binding }
        runLooperUntil { screen()?.couponPrice?.let { amount(it) > 0 } == true }
        val b = screen()!!
        assertEquals(listOf(30.0, 5.0, 25.0, 11.63, 48.37), listOf(b.taxPrice, b.totalPrice, b.oldPrice, b.discountPrice, b.couponPrice).map(amount))
    }

    @Test
    fun aDollarOrdersRowsAddUpToItsTotal() {
        // In dollars (a dollar for four riyals): 7.50 + 1.25 + 6.25 shipping, less 1.88 (7.50 riyals off is 1.875): 13.12.
        val activity = openOrderWithRedPaper(inDollars = true)
        val screen = { shown(activity.supportFragmentManager, OrderDetailsFragment::class.java)?.binding }
        runLooperUntil { screen()?.couponPrice?.let { amount(it) > 0 } == true }
        val b = screen()!!
        assertEquals(listOf(7.5, 1.25, 6.25, 1.88, 13.12), listOf(b.taxPrice, b.totalPrice, b.oldPrice, b.discountPrice, b.couponPrice).map(amount))
    }

    @Test
    fun tappedRowOfTheOrdersListOpensItsDetails() {
        val (activity, placed) = signInAndPlaceAnOrder()

        homeTab(activity).navigate(R.id.ordersFragment)
        val rows = { shown(activity.supportFragmentManager, OrdersFragment::class.java)?.binding?.mainRecyclerView }
        runLooperUntil { (rows()?.childCount ?: 0) > 0 }
        com.elmerio.features.store.picture(rows()!!, "orders-list")
        // No empty state over the listed order, whose number carries its label.
        assertTrue(!shown(activity.supportFragmentManager, OrdersFragment::class.java)!!.binding!!.newEmptyStateView.isShown)
        assertEquals("Order number", rows()!!.getChildAt(0).findViewById<TextView>(R.id.headerText)!!.text.toString())
        // The row names the order's number and its status.
        assertEquals(": ${placed.get("reference_id").asLong}", rows()!!.getChildAt(0).findViewById<TextView>(R.id.subtitleText)!!.text.toString())
        assertEquals(placed.getAsJsonObject("status").get("name").asString, rows()!!.getChildAt(0).findViewById<orders.OrderStatusView>(R.id.actionIcon)!!.title)
        rows()!!.getChildAt(0).performClick()
        var screen: OrderDetailsFragment? = null
        runLooperUntil {
            screen = shown(activity.supportFragmentManager, OrderDetailsFragment::class.java)
            screen?.binding?.size?.title?.isNotEmpty() == true
        }
        assertEquals("#${placed.get("reference_id").asLong}", screen?.binding?.size?.title)
    }

    /** A guest's orders list has no tabs; signed in, the customer's has "Orders" and "Pending orders", and the second lists only the order still pending, or, with none, the no-orders prompt. */
    @Test
    fun thePendingOrdersTabListsOnlyThePendingOrder() {
        AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
        val activity = startAndWaitForMain()
        CatalogSupport.openTab(activity, R.id.my_orders_navigation)
        val screen = { shown(activity.supportFragmentManager, OrdersFragment::class.java) }
        runLooperUntil { screen()?.binding?.newEmptyStateView?.isShown == true }
        assertEquals(android.view.View.GONE, screen()!!.binding!!.tabs.visibility)
        signInSeededCustomer()
        val paid = placeAnOrder()
        StoreBackend.running().markPaid(paid.get("id").asLong)
        StoreBackend.running().markDelivered(paid.get("id").asLong)
        val pending = placeAnOrder()

        // Back to the same list after the sign-in.
        CatalogSupport.openTab(activity, R.id.home_navigation)
        runLooperUntil { screen() == null }
        CatalogSupport.openTab(activity, R.id.my_orders_navigation)
        val rows = { screen()?.binding?.mainRecyclerView }
        runLooperUntil { screen()?.binding?.tabs?.tabCount == 2 && rows()?.childCount == 2 }
        val tabs = screen()!!.binding!!.tabs
        assertEquals(listOf("Orders", "Pending orders"), (0 until tabs.tabCount).map { (tabs.getTabAt(it)!!.customView as TextView).text.toString() })
        tabs.getTabAt(1)!!.select()
        runLooperUntil { rows()!!.adapter === screen()!!.secondAdapter && rows()!!.childCount > 0 }
        assertEquals(listOf(": ${pending.get("reference_id").asLong}"), (0 until rows()!!.childCount).map { rows()!!.getChildAt(it).findViewById<TextView>(R.id.subtitleText)!!.text.toString() })

        // Paid and delivered, it leaves the tab empty after a pull: the tab says so, and "Orders" lists both again with no prompt.
        StoreBackend.running().markPaid(pending.get("id").asLong)
        StoreBackend.running().markDelivered(pending.get("id").asLong)
        val pull = screen()!!.binding!!.refreshLayout
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(pull) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        val empty = { screen()!!.binding!!.newEmptyStateView }
        runLooperUntil { empty().isShown }
        assertEquals(listOf(true, "No orders yet", "Your orders will show here once you place them"), empty().run { listOf(isShown, binding.titleText.text.toString(), binding.subtitleText.text.toString()) })
        tabs.getTabAt(0)!!.select()
        runLooperUntil { rows()!!.adapter === screen()!!.ordersAdapter && rows()!!.childCount == 2 && !empty().isShown }
        assertEquals(listOf(false, 2), listOf(empty().isShown, rows()!!.childCount))
    }

    /** An order in progress shows its status mark in the orders list in the app's in-progress colour, opaque. */
    @Test
    fun anOrderInProgressShowsItsStatusColourInTheList() {
        val (activity, placed) = signInAndPlaceAnOrder()
        val orderId = placed.get("id").asLong
        StoreBackend.running().markPaid(orderId)
        StoreBackend.running().markInProgress(orderId)

        homeTab(activity).navigate(R.id.ordersFragment)
        val rows = { shown(activity.supportFragmentManager, OrdersFragment::class.java)?.binding?.mainRecyclerView }
        runLooperUntil { (rows()?.childCount ?: 0) > 0 }
        val status = rows()!!.getChildAt(0).findViewById<orders.OrderStatusView>(R.id.actionIcon)!!
        assertEquals("In progress", status.title)
        assertEquals(activity.getColor(R.color.order_status_in_progress), status.iconColor)
        assertEquals(255, android.graphics.Color.alpha(status.iconColor))
    }

    @Test
    fun aFingerOnAnOrdersPicturesOpensIt() {
        val (activity, placed) = signInAndPlaceAnOrder()
        homeTab(activity).navigate(R.id.ordersFragment)
        val pictures = { shown(activity.supportFragmentManager, OrdersFragment::class.java)?.binding?.mainRecyclerView?.getChildAt(0)?.findViewById<RecyclerView>(R.id.rvOrderProducts) }
        runLooperUntil { pictures()?.getChildAt(0)?.isShown == true }
        // A finger on the first picture of the row.
        val at = IntArray(2).also { pictures()!!.getChildAt(0).getLocationInWindow(it) }
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(t, t, it, at[0] + 10f, at[1] + 10f, 0)) }
        var screen: OrderDetailsFragment? = null
        runLooperUntil { screen = shown(activity.supportFragmentManager, OrderDetailsFragment::class.java); screen?.binding?.size?.title?.isNotEmpty() == true }
        assertEquals("#${placed.get("reference_id").asLong}", screen?.binding?.size?.title)
    }

    /** A guest's Orders tab says there are no orders, asks for a sign-in, and its button opens the sign-in. */
    @Test
    fun aGuestsOrdersTabOpensTheSignIn() {
        AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
        val activity = startAndWaitForMain()
        CatalogSupport.openTab(activity, R.id.my_orders_navigation)
        val empty = { shown(activity.supportFragmentManager, OrdersFragment::class.java)?.binding?.newEmptyStateView?.binding }
        runLooperUntil { empty()?.root?.isShown == true }
        assertEquals(listOf("No orders yet", "You need to sign in first", "Sign in"), empty()!!.run { listOf(titleText.text.toString(), subtitleText.text.toString(), actionButton.text) })
        empty()!!.actionButton.performClick()
        runLooperUntil { shown(activity.supportFragmentManager, LoginFragment::class.java) != null }
        assertTrue(shown(activity.supportFragmentManager, LoginFragment::class.java) != null)
    }

    /** A customer without orders is told so on the Orders tab, and "Continue shopping" shows the home tab. */
    @Test
    fun anEmptyOrdersTabContinuesShoppingAtHome() {
        AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
        val activity = startAndWaitForMain()
        signInSeededCustomer()
        CatalogSupport.openTab(activity, R.id.my_orders_navigation)
        val empty = { shown(activity.supportFragmentManager, OrdersFragment::class.java)?.binding?.newEmptyStateView?.binding }
        runLooperUntil { empty()?.root?.isShown == true }
        assertEquals(listOf("No orders yet", "Your orders will show here once you place them", "Continue shopping"), empty()!!.run { listOf(titleText.text.toString(), subtitleText.text.toString(), actionButton.text) })
        empty()!!.actionButton.performClick()
        runLooperUntil { shown(activity.supportFragmentManager, OrdersFragment::class.java) == null }
        assertEquals(R.id.home_navigation, shown(activity.supportFragmentManager, RalbeZaFragment::class.java)!!.binding!!.bottomNavigation.selectedItemId)
    }

    @Test
    fun trackingPageLoadsTheLinkTheDetailsHandIt() {
        AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
        val activity = startAndWaitForMain()
        val link = "https://tracking.example.com/shipments/77"
        homeTab(activity).navigate(R.id.action_storeFragment_to_webViewFragment, bundleOf("arg_title" to "Tracking", "trackingUrl" to link))
        var page: OrderTrackingWebViewFragment? = null
        runLooperUntil { page = shown(activity.supportFragmentManager, OrderTrackingWebViewFragment::class.java); page?.binding != null }
        assertEquals(link, shadowOf(page!!.binding!!.webView).lastLoadedUrl)
        com.elmerio.features.store.picture(page!!.binding!!.root, "tracking-page")
    }

    /** "Add rating" on a delivered order opens its rating titled with the order's number. */
    @Test
    fun addRatingTitlesTheRatingWithTheOrdersNumber() {
        val (activity, placed) = signInAndPlaceAnOrder()
        StoreBackend.running().markPaid(placed.get("id").asLong)
        StoreBackend.running().markDelivered(placed.get("id").asLong)
        homeTab(activity).navigate(R.id.id_7f0a00a1, bundleOf("arg_title" to "Order details", "order_id" to placed.get("id").asLong))
        runLooperUntil { shown(activity.supportFragmentManager, OrderDetailsFragment::class.java)?.binding?.buttonLayout?.isVisible == true }
        shown(activity.supportFragmentManager, OrderDetailsFragment::class.java)!!.binding!!.noteView.performClick()
        runLooperUntil { shown(activity.supportFragmentManager, com.elmerio.features.store.ratingDetails.RatingDetailsFragment::class.java)?.binding?.rating != null }
        val host = shown(activity.supportFragmentManager, com.elmerio.features.ralbeZaFragment.RalbeZaFragment::class.java)!!
        assertEquals("Rate order #${placed.get("reference_id").asLong}", host.binding!!.titleText.text.toString())
    }

    /** In Arabic an order's row starts the product's (Latin) name at the row's right, apart from the price on its left. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "ar-w411dp-h891dp-xxhdpi")
    fun anArabicOrdersRowStartsItsNameOnTheRightApartFromThePrice() {
        val (activity, placed) = signInAndPlaceAnOrder { it.getAsJsonObject("languages").addProperty("default", "ar") }
        homeTab(activity).navigate(R.id.id_7f0a00a1, bundleOf("arg_title" to "Order details", "order_id" to placed.get("id").asLong))
        val row = { shown(activity.supportFragmentManager, OrderDetailsFragment::class.java)?.binding?.imagesRecycler?.getChildAt(0) }
        runLooperUntil { row()?.findViewById<TextView>(R.id.productPrice)?.text?.isNotEmpty() == true && row()!!.width > 0 }
        com.elmerio.features.store.picture(row()!!, "order-details-arabic")
        val (name, price) = listOf(R.id.productName, R.id.productPrice).map { row()!!.findViewById<TextView>(it)!! }
        val left = { v: android.view.View -> IntArray(2).also { v.getLocationInWindow(it) }[0] }
        assertEquals("the name's line ends at its view's right", name.layout.width, name.layout.getLineRight(0).toInt())
        assertTrue("no gap between the price and the name", left(name) - (left(price) + price.width) >= 4 * name.resources.displayMetrics.density)
    }

    /** With both location permissions granted, the map of an order line's spot shows the customer's location. */
    @Test
    fun theMapOfASpotShowsTheLocationWhenThePermissionsAreGranted() {
        assertEquals(listOf(true), myLocationOf(openMapOfASpot(grant = true)))
    }

    /** Before the location permissions are answered, the map's end icon starts the map without the customer's location. */
    @Test
    fun theMapsEndIconLeavesTheLocationOffWithoutThePermissions() {
        val map = openMapOfASpot(grant = false)
        map.binding!!.endIconsView.performClick()
        assertEquals(listOf(false), myLocationOf(map))
    }

    /** The map sheet of a spot (a map option of the beans) on an order line, opened from the order's details; the location permissions granted first if [grant]. */
    private fun openMapOfASpot(grant: Boolean): MapFragment {
        com.elmerio.features.store.startOnSeed { seed ->
            seed.getAsJsonArray("products").map { it.asJsonObject }.first { it.get("id").asLong == 101L }.getAsJsonArray("options")
                .add(JsonParser.parseString("""{"id": 4, "name": "Spot", "type": "map", "required": false}"""))
        }
        val activity = startAndWaitForMain()
        signInSeededCustomer()
        if (grant) shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        val retrofit = ((RuntimeEnvironment.getApplication() as AppConfig).generatedComponent() as AppComponent).retrofit()
        val orderId = call {
            val cartId = retrofit.create(CartApi::class.java).generateCart().getAsJsonObject("data").get("id").asLong
            retrofit.create(ProductApi::class.java).addToCart(cartId, 101, hashMapOf("quantity" to 1, "options" to hashMapOf("1" to listOf(12), "4" to "24.7,46.6")))
            retrofit.create(OrderSheetsTest.Checkout::class.java).checkout(cartId).getAsJsonObject("data").get("id").asLong
        }
        homeTab(activity).navigate(R.id.id_7f0a00a1, bundleOf("arg_title" to "Order details", "order_id" to orderId))
        val spot = { shown(activity.supportFragmentManager, OrderDetailsFragment::class.java)?.binding?.imagesRecycler?.getChildAt(0)?.findViewById<TextView>(R.id.productExtras) }
        runLooperUntil { spot()?.isVisible == true }
        spot()!!.performClick()
        runLooperUntil { shown(activity.supportFragmentManager, MapFragment::class.java)?.binding != null }
        shadowOf(Looper.getMainLooper()).idle()
        return shown(activity.supportFragmentManager, MapFragment::class.java)!!
    }

    /** What the map sheet sets the my-location layer to once its map is ready; no map runs here, so the sheet gets one that notes it. */
    private fun myLocationOf(sheet: MapFragment): List<Boolean> {
        val set = mutableListOf<Boolean>()
        sheet.onMapReady(fakeMap { name, args ->
            when (name) {
                "setMyLocationEnabled" -> null.also { set += args[0] as Boolean }
                "getUiSettings" -> fake(IUiSettingsDelegate::class.java) { _, _ -> null }
                "getCameraPosition" -> CameraPosition.fromLatLngZoom(LatLng(24.7, 46.6), 17f)
                else -> null
            }
        })
        return set
    }

    /** The seeded customer signed in on the started app (on a seed changed by [seed], if given), with an order of one product (102) placed through the quick checkout. */
    private fun signInAndPlaceAnOrder(seed: ((JsonObject) -> Unit)? = null): Pair<com.elmerio.features.mainActivity.MainActivity, JsonObject> {
        if (seed != null) com.elmerio.features.store.startOnSeed(seed) else AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
        val activity = startAndWaitForMain()
        signInSeededCustomer()
        return activity to placeAnOrder()
    }

    /** An order of one product (102) placed by the signed-in customer through the quick checkout. */
    private fun placeAnOrder(): JsonObject {
        val retrofit = ((RuntimeEnvironment.getApplication() as AppConfig).generatedComponent() as AppComponent).retrofit()
        return call { retrofit.create(ProductApi::class.java).quickCheckout(hashMapOf("agreement" to true, "full_phone" to "966500000001", "product_ids" to listOf(102))).getAsJsonObject("data") }
    }
}
