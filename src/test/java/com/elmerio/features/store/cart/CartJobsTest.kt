package com.elmerio.features.store.cart

import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.children
import com.elmerio.R
import com.elmerio.StartTest.Companion.homeTab
import com.elmerio.features.store.productDetails.ProductDetailsFragment
import com.elmerio.models.BaseProduct
import androidx.recyclerview.widget.RecyclerView
import app.cart.viewholders.NestedListViewHolder
import app.product.options.SingleOptionViewHolder
import com.elmerio.features.store.cart.subControllers.OrderOptionsSheetFragment
import app.cart.viewholders.PriceSummaryViewHolder
import app.datastore.CartRepository as CartDataStore
import app.util.AppComponent
import backend.StoreBackend
import com.elmerio.StartTest.Companion.call
import com.elmerio.StartTest.Companion.runLooperUntil
import com.elmerio.StartTest.Companion.shown
import com.elmerio.StartTest.Companion.signInSeededCustomer
import com.elmerio.StartTest.Companion.startAndWaitForMain
import com.elmerio.features.mainActivity.MainActivity
import com.elmerio.features.store.cart.subControllers.DeleteCartProductSheetFragment
import com.elmerio.features.store.cart.subControllers.SpecialOfferSheetFragment
import com.elmerio.features.store.orderDetails.OrderDetailsFragment
import com.elmerio.features.store.orderDetails.subControllers.OrderInvoiceWebViewFragment
import com.elmerio.features.store.paymentSheetFragment.PaymentPageBridge
import com.elmerio.features.store.paymentSheetFragment.PaymentSheetFragment
import com.elmerio.utils.AppConfig
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The cart's jobs from the start, each on its own copy of the seed with two items in the cart
 * (products 102 and 103): the delete sheet's words, a row's special offer, the order-options row,
 * shipping and tax, the payment and invoice pages with the customer's token, and what follows a
 * placed order. Pictures go to target/cart-pictures.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class CartJobsTest {

    @After
    fun stop() {
        StoreBackend.stop()
        System.clearProperty("backend.seed")
    }

    private val component get() = (RuntimeEnvironment.getApplication() as AppConfig).generatedComponent() as AppComponent

    /** [edit] on each language's words of [seed] (the app may start in any of them). */
    private fun eachLanguage(seed: JsonObject, edit: JsonObject.() -> Unit) =
        seed.getAsJsonObject("translations").entrySet().forEach { it.value.asJsonObject.edit() }

    /** The words the cart's rows and sheets read, which the stand-in's seed lacks. */
    private fun words(seed: JsonObject) = eachLanguage(seed) {
        getAsJsonObject("common").getAsJsonObject("elements").apply { addProperty("delete", "Delete"); addProperty("undo", "Keep it") }
        getAsJsonObject("pages").apply {
            getAsJsonObject("cart").addProperty("tax", "Tax")
            getAsJsonObject("orders").apply { addProperty("order_options", "Order options"); addProperty("shipping_cost", "Shipping"); addProperty("details", "Order details") }
        }
    }

    /** The started app, signed in, products 102 and 103 in its cart, on the cart tab once its rows show. */
    private fun openCart(edit: (JsonObject) -> Unit = {}): Pair<MainActivity, CartTab> {
        startCartBackend { words(it); edit(it) }
        val activity = startAndWaitForMain()
        // The cart takes the store's words when it opens: once they are stored.
        runLooperUntil { runBlocking { activity.viewModel.languageWordsDataStore.cachedLanguageWords().first() }.pages.orders["order_options"] != null }
        signInSeededCustomer()
        addProductToKeptCart(102)
        addProductToKeptCart(103)
        val tab = CartTab(activity)
        runLooperUntil { holders<RecyclerView.ViewHolder>(tab).size > 3 && tab.row != null }
        return activity to tab
    }

    private inline fun <reified H> holders(tab: CartTab): List<H> = tab.screen?.binding?.recyclerView?.let { list ->
        (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filterIsInstance<H>()
    }.orEmpty()

    private val keptCart get() = call { (component.cartDataStoreProvider.get() as CartDataStore).cartItemsFlow().first() }

    /** A page as the web view would load it (Robolectric's web view loads nothing): [url] with [headers]; its status and body. */
    private fun fetch(url: String, headers: Map<String, String>): Pair<Int, String> = call {
        (URL(url).openConnection() as HttpURLConnection).run {
            headers.forEach { (k, v) -> setRequestProperty(k, v) }
            responseCode to (if (responseCode < 400) inputStream else errorStream).bufferedReader().readText()
        }
    }

    /** The cart's complete-order button, then the payment sheet it opens once its page was asked for. */
    private fun checkout(tab: CartTab): PaymentSheetFragment {
        tab.screen!!.binding!!.cartTotal.binding.button.performClick()
        var sheet: PaymentSheetFragment? = null
        runLooperUntil {
            sheet = shown(tab.screen!!.childFragmentManager, PaymentSheetFragment::class.java)
            sheet?.binding?.webView?.let { shadowOf(it).lastLoadedUrl } != null
        }
        return sheet!!
    }

    @Test
    fun theDeleteSheetShowsTheStoresWordsAndItsButtonsKeepAndRemove() {
        val (activity, tab) = openCart()
        tab.row!!.binding.iconPrimary.performClick()
        val sheet = { shown(tab.screen!!.childFragmentManager, DeleteCartProductSheetFragment::class.java) }
        runLooperUntil { sheet()?.binding?.secondText?.text?.isNotEmpty() == true }
        // Title, question, then the delete and keep buttons (the seed's words; "Keep it" is this test's undo word).
        val texts = sheet()!!.binding!!.run { listOf(fourthText, firstText, secondText, thirdText).map { it.text.toString() } }
        assertEquals(listOf("Delete product", "Remove this product from your cart?", "Delete", "Keep it"), texts)
        snap(sheet()!!.dialog!!.window!!.decorView, "delete-sheet")
        val lines = { call { component.provideAccountRepository().getCart().first()?.data?.items.orEmpty().size } }
        sheet()!!.binding!!.thirdText.performClick()
        runLooperUntil { sheet() == null }
        assertEquals(2, lines())
        tab.row!!.binding.iconPrimary.performClick()
        runLooperUntil { sheet()?.binding != null }
        sheet()!!.binding!!.secondText.performClick()
        runLooperUntil { lines() == 1 }
    }

    @Test
    fun aRowsOfferOpensTheSpecialOfferSheet() {
        // A bank offer on product 102 (its targets); the seed's percentage offer moved onto 103, so each row shows its own.
        val (activity, tab) = openCart { seed ->
            seed.getAsJsonArray("offers")[0].asJsonObject.apply {
                add("products", JsonParser.parseString("[103]")); add("categories", JsonParser.parseString("[]"))
                getAsJsonObject("details").add("targets", JsonParser.parseString("[103]"))
            }
            seed.getAsJsonArray("offers").add(JsonParser.parseString(
                """{"id": 7, "title": "Bank card: 10% back", "type": "bank", "products": [102], "details": {"targets": [102], "discount_value": 10, "payments": ["mada"]}}"""))
        }
        val rows = holders<app.cart.product.ProductOptionsViewHolder>(tab)
        val offered = rows.filter { it.binding.discountText.visibility == View.VISIBLE }.map { it.binding.titleText.text.toString() to it.binding.discountText.text.toString() }
        assertEquals(listOf("Espresso Capsules" to "Bank card: 10% back", "Pour-over Kettle" to "Capsules week"), offered)
        snap(activity.window.decorView, "cart-offers")
        // The bank offer row's corner label sits beside its title, not over it.
        val bank = holders<app.brand.adapters.BrandOffersViewHolder>(tab).single().binding
        val label = bank.root.findViewById<View>(R.id.offerCornerLabelView)!!
        assertTrue(!android.graphics.Rect(label.left, label.top, label.right, label.bottom)
            .intersect(bank.subtitleView.left, bank.subtitleView.top, bank.subtitleView.right, bank.subtitleView.bottom))

        rows.first { it.binding.titleText.text.toString() == "Espresso Capsules" }.binding.priceWithIcon.performClick()
        val sheet = { shown(tab.screen!!.parentFragmentManager, SpecialOfferSheetFragment::class.java) }
        runLooperUntil { sheet()?.binding != null }
        assertEquals(7L, (sheet()!!.arguments!!.getSerializable("special_offers") as ArrayList<*>).map { (it as com.elmerio.models.OfferModel).id }.single())
        snap(sheet()!!.dialog!!.window!!.decorView, "special-offer-sheet")
    }

    /** Product 105 as the seed's order option: a gift wrap to pick for the whole order, its red paper at 5. */
    private fun giftWrap(seed: JsonObject) {
        seed.getAsJsonArray("products").add(JsonParser.parseString(
            """{"id": 105, "name": "Gift wrap", "price": 5, "categories": [], "options": [{"id": 9, "name": "Wrapping", "type": "radio", "required": false, "values": [{"id": 91, "name": "Red paper", "price": 5}, {"id": 92, "name": "No wrap", "price": 0}]}]}"""))
        seed.add("order_options", JsonParser.parseString("[105]"))
    }

    /** The order-options row, scrolled into view. */
    private fun orderOptionsRow(tab: CartTab): NestedListViewHolder {
        val list = tab.screen!!.binding!!.recyclerView
        runLooperUntil { list.scrollToPosition(tab.screen!!.adapter.items.indexOf(app.cart2.CartSection.OrderOptions)); holders<NestedListViewHolder>(tab).isNotEmpty() }
        return holders<NestedListViewHolder>(tab).single()
    }

    /** The row's edit opens the order options sheet; the red paper (priced in the customer's currency) is picked and saved. */
    private fun pickRedPaper(tab: CartTab) {
        orderOptionsRow(tab).binding.firstTextWithIcon.performClick()
        val sheet = { shown(tab.screen!!.parentFragmentManager, OrderOptionsSheetFragment::class.java) }
        val red = { (sheet()?.binding?.recyclerView?.findViewHolderForAdapterPosition(0) as? SingleOptionViewHolder)?.binding?.rvOptions?.findViewHolderForAdapterPosition(0) }
        runLooperUntil { red() != null }
        assertTrue("the red paper's price has no currency", (red()!!.itemView as android.widget.TextView).text.contains("5 SAR"))
        red()!!.itemView.performClick()
        snap(sheet()!!.dialog!!.window!!.decorView, "order-options-sheet")
        sheet()!!.binding!!.btnSave.performClick()
        runLooperUntil { sheet() == null }
    }

    @Test
    fun theOrderOptionsRowListsTheSeedsOrderOptions() {
        val (activity, tab) = openCart(::giftWrap)
        assertEquals(listOf("Wrapping"), orderOptionsRow(tab).adapter.options.map { it.name })
        snap(activity.window.decorView, "cart-order-options")

        // The red paper picked and saved on the sheet reaches the stand-in's cart.
        pickRedPaper(tab)
        val wrap = { call { component.provideAccountRepository().getCart().first()?.data?.options?.single()?.selectedOptions.orEmpty() } }
        runLooperUntil { wrap().isNotEmpty() }
        assertEquals(listOf(9L), wrap().map { it.id })
        assertTrue(wrap().single().value.toString(), wrap().single().value.toString().contains("91"))
    }

    @Test
    fun aPickedOrderOptionsPriceIsInTheCartsAndTheOrdersTotals() {
        // 22.50 (30 less the seed's 25% offer) + 180 = 202.50, from the free-shipping minimum on: no shipping.
        val (activity, tab) = openCart(::giftWrap)
        val total = { tab.screen!!.binding!!.cartTotal.binding.subtitleView.text.toString() }
        assertTrue(total(), total().contains("202.5"))
        pickRedPaper(tab)
        // The total under the list and the summary row's (scrolled back to the top).
        runLooperUntil { total().contains("207.5") && tab.screen!!.adapter.totalPrice?.amount == 207.5 }
        tab.screen!!.binding!!.recyclerView.scrollToPosition(0)
        snap(activity.window.decorView, "cart-order-option-total")
        assertTrue(total(), total().contains("207.5"))
        assertEquals(207.5, tab.screen!!.adapter.totalPrice!!.amount!!, 0.001)
        val web = shadowOf(checkout(tab).binding!!.webView)
        val order = JsonParser.parseString(fetch(web.lastLoadedUrl, web.lastAdditionalHttpHeaders).second).asJsonObject.getAsJsonObject("data")
        assertEquals(207.5, order.getAsJsonObject("total").get("amount").asDouble, 0.001)
    }

    @Test
    fun theOrderOptionsRowShowsThePickedChoice() {
        val (activity, tab) = openCart(::giftWrap)
        pickRedPaper(tab)
        // Once the cart is loaded again (the red paper in its total), its row lists the wrapping with the red paper picked.
        runLooperUntil { tab.screen!!.adapter.totalPrice?.amount == 207.5 }
        val wrap = { orderOptionsRow(tab).binding.recyclerView.findViewHolderForAdapterPosition(0) as? SingleOptionViewHolder }
        runLooperUntil { wrap()?.adapter?.items?.any { it.isSelected } == true }
        (tab.screen!!.binding!!.recyclerView.layoutManager as androidx.recyclerview.widget.LinearLayoutManager)
            .scrollToPositionWithOffset(tab.screen!!.adapter.items.indexOf(app.cart2.CartSection.OrderOptions), 0)
        runLooperUntil { wrap()?.binding?.rvOptions?.findViewHolderForAdapterPosition(0)?.itemView?.isShown == true }
        snap(activity.window.decorView, "cart-order-option-picked")
        val red = wrap()!!.binding.rvOptions.findViewHolderForAdapterPosition(0)!!.itemView as android.widget.TextView
        assertTrue(red.text.toString(), red.text.startsWith("Red paper") && red.height > 0)
        assertEquals(listOf("Red paper"), wrap()!!.adapter.items.filter { it.isSelected }.map { it.name })
    }

    @Test
    fun shippingAndTaxShowAsTheOrderThenChargesThem() {
        // 22.50 (30 less the seed's 25% offer) + 180 = 202.50 stays under a free-shipping minimum of 500:
        // 25 shipping, and the 15% tax held in 227.50 (29.67).
        val (activity, tab) = openCart { it.getAsJsonObject("store").addProperty("free_shipping_min", 500) }
        assertTrue(holders<PriceSummaryViewHolder>(tab).isNotEmpty())
        snap(activity.window.decorView, "cart-shipping-tax")
        // The row's count shows between its buttons; the special-price button carries its word.
        assertTrue(tab.row!!.itemView.findViewById<View>(R.id.id_7f0a01dd)!!.width > 0)
        assertEquals("Request a price quote", tab.screen!!.binding!!.cartTotal.binding.titleView.text.toString())

        val sheet = checkout(tab)
        val web = shadowOf(sheet.binding!!.webView)
        val order = JsonParser.parseString(fetch(web.lastLoadedUrl, web.lastAdditionalHttpHeaders).second).asJsonObject.getAsJsonObject("data").getAsJsonObject("amounts")
        assertEquals(25.0, order.getAsJsonObject("shipping_cost").get("amount").asDouble, 0.001)
        assertEquals(29.67, order.getAsJsonObject("tax").getAsJsonObject("amount").get("amount").asDouble, 0.001)
    }

    @Test
    fun theCartShowsOneTotalWithADiscountAndShipping() {
        // 202.50 after the seed's 25% offer, under a free-shipping minimum of 500 (its order adds 25 shipping):
        // the count row at the top, the summary lower down and the bar beside Checkout each show 202.50.
        val (_, tab) = openCart { it.getAsJsonObject("store").addProperty("free_shipping_min", 500) }
        val total = { h: RecyclerView.ViewHolder -> h.itemView.findViewById<android.view.ViewGroup>(R.id.total)!!.children.joinToString(" ") { (it as android.widget.TextView).text } }
        val top = total(holders<PriceSummaryViewHolder>(tab).single())
        val list = tab.screen!!.binding!!.recyclerView
        runLooperUntil { list.scrollToPosition(tab.screen!!.adapter.items.indexOf(app.cart2.CartSection.CartSummary)); holders<app.cart.viewholders.CartPricesViewHolder>(tab).isNotEmpty() }
        val summary = total(holders<app.cart.viewholders.CartPricesViewHolder>(tab).single())
        val bar = tab.screen!!.binding!!.cartTotal.binding.subtitleView.text.toString()
        listOf(top, summary, bar).forEach { assertTrue(listOf(top, summary, bar).toString(), it.contains("202.5")) }
    }

    /** The payment sheet takes the app's bottom-sheet dialog style: a see-through window with the sheet over the cart. */
    @Test
    fun thePaymentSheetIsABottomSheetOverTheCart() {
        val (activity, tab) = openCart()
        val sheet = checkout(tab)
        snap(sheet.dialog!!.window!!.decorView, "payment-sheet-over-cart")
        assertEquals("PaymentSheetDialog", activity.resources.getResourceEntryName(sheet.theme))
        assertEquals(0, sheet.dialog!!.window!!.decorView.background?.alpha ?: 0)
    }

    @Test
    fun thePaymentAndInvoicePagesLoadWithTheCustomersToken() {
        val (activity, tab) = openCart()
        val sheet = checkout(tab)
        val web = shadowOf(sheet.binding!!.webView)
        assertTrue(web.lastLoadedUrl, web.lastLoadedUrl.endsWith("checkout/$keptCart"))
        snap(sheet.dialog!!.window!!.decorView, "payment-sheet")
        // The page's room (the web view itself stays 0 high here: Robolectric's web view never sets its frame).
        assertTrue((sheet.binding!!.webView.parent as android.view.View).height >= 480 * activity.resources.displayMetrics.density)
        // Without the app's headers the store refuses the page (401, or 303 to a guest cart once the sign-in has handed the cart over); with them it places the order.
        assertTrue(fetch(web.lastLoadedUrl, emptyMap()).first in setOf(401, 303))
        val (status, body) = fetch(web.lastLoadedUrl, web.lastAdditionalHttpHeaders)
        assertEquals(200, status)
        val order = JsonParser.parseString(body).asJsonObject.getAsJsonObject("data")

        // The page's script announces the order through the bridge it calls (driven here: no script runs).
        (web.getJavascriptInterface("Android") as PaymentPageBridge).customEventWithData("mobile::order.placed", """{"details": {"order_id": ${order.get("id")}}}""")
        var details: OrderDetailsFragment? = null
        runLooperUntil {
            details = shown(activity.supportFragmentManager, OrderDetailsFragment::class.java)
            details?.binding?.size?.title?.isNotEmpty() == true
        }
        details!!.binding!!.returnOrder.performClick()
        var page: OrderInvoiceWebViewFragment? = null
        runLooperUntil {
            page = shown(activity.supportFragmentManager, OrderInvoiceWebViewFragment::class.java)
            // The page's plain load, 500 ms after its start, comes last: the link carries what the store needs.
            page?.binding?.webView?.let { shadowOf(it).lastLoadedUrl != null && shadowOf(it).lastAdditionalHttpHeaders.isNullOrEmpty() } == true
        }
        val invoice = shadowOf(page!!.binding!!.webView)
        assertEquals(order.get("invoice_link").asString, invoice.lastLoadedUrl)
        val (code, text) = fetch(invoice.lastLoadedUrl, emptyMap())
        assertTrue(code == 200 && text.contains(order.get("reference_id").asString))
        snap(activity.window.decorView, "invoice-page")
    }

    @Test
    fun aPlacedOrderLeavesANewCartToAddToAndCheckOut() {
        val (activity, tab) = openCart()
        val ordered = keptCart
        val sheet = checkout(tab)
        val web = shadowOf(sheet.binding!!.webView)
        val order = JsonParser.parseString(fetch(web.lastLoadedUrl, web.lastAdditionalHttpHeaders).second).asJsonObject.getAsJsonObject("data")
        // The page's script announces the order through the bridge it calls (driven here: no script runs).
        (web.getJavascriptInterface("Android") as PaymentPageBridge).customEventWithData("mobile::order.placed", """{"details": {"order_id": ${order.get("id")}}}""")

        runLooperUntil { shown(activity.supportFragmentManager, OrderDetailsFragment::class.java) != null && keptCart != ordered }
        assertEquals(order.get("id").asLong, shown(activity.supportFragmentManager, OrderDetailsFragment::class.java)!!.arguments!!.getLong("order_id"))
        // Its discount (the seed's 25% offer on the capsules) shows under the store's word.
        val discount = { shown(activity.supportFragmentManager, OrderDetailsFragment::class.java)!!.binding!!.discountPrice }
        runLooperUntil { discount().isShown }
        assertTrue(discount().children.any { (it as? android.widget.TextView)?.text?.toString() == "Discount" })
        val fresh = keptCart
        assertNotEquals(ordered, fresh)

        // Back to the cart; the new cart takes an add (as the product screens add), and the cart checks it out on its own page.
        androidx.navigation.fragment.NavHostFragment.findNavController(shown(activity.supportFragmentManager, OrderDetailsFragment::class.java)!!).popBackStack()
        addProductToKeptCart(103)
        val reopened = tab
        runLooperUntil { reopened.row != null }
        val second = checkout(reopened)
        assertTrue(shadowOf(second.binding!!.webView).lastLoadedUrl.endsWith("checkout/$fresh"))
    }

    @Test
    fun aNoteAndAnImageReachTheStandInsCartLine() {
        // Product 102 takes a note and images; 103 takes neither, so its row offers neither.
        val (activity, tab) = openCart { seed ->
            seed.getAsJsonArray("products").map { it.asJsonObject }.first { it.get("id").asLong == 102L }.apply { addProperty("note", true); addProperty("upload_file", true) }
            eachLanguage(seed) {
                getAsJsonObject("pages").apply {
                    getAsJsonObject("products").addProperty("add_note", "Add a note")
                    getAsJsonObject("cart").apply { addProperty("upload_image", "Add image"); addProperty("uploaded_images", "Images of this product") }
                }
                getAsJsonObject("common").getAsJsonObject("elements").addProperty("save", "Save")
            }
        }
        val line = { call { component.provideAccountRepository().getCart().first()!!.data!!.items!!.first { it.productId == 102L } } }
        val rows = { holders<app.cart.product.ProductOptionsViewHolder>(tab) }
        assertEquals(listOf(true, false), rows().map { it.binding.categoryWithIcon.visibility == View.VISIBLE })

        rows().first { it.binding.titleText.text.toString() == "Espresso Capsules" }.binding.categoryWithIcon.performClick()
        val note = { shown(activity.supportFragmentManager, com.elmerio.features.store.cart.subControllers.WriteNoteSheetFragment::class.java) }
        runLooperUntil { note()?.binding?.titleText?.text?.isNotEmpty() == true }
        note()!!.binding!!.input.setText("Ring twice")
        snap(note()!!.dialog!!.window!!.decorView, "write-note-sheet")
        note()!!.binding!!.titleText.performClick()
        runLooperUntil { line().notes == "Ring twice" }
        assertEquals("Ring twice", line().notes)

        runLooperUntil { rows().any { it.binding.categoryWithIcon.title == "Ring twice" } }
        rows().first { it.binding.titleText.text.toString() == "Espresso Capsules" }.binding.weightWithIcon.performClick()
        val images = { shown(activity.supportFragmentManager, com.elmerio.features.store.cart.subControllers.UploadImagesSheetFragment::class.java) }
        runLooperUntil { images()?.binding?.submitButton?.text?.isNotEmpty() == true }
        // The picked image (no gallery here): a file handed to the sheet as its picker would.
        images()!!.upload(java.io.File.createTempFile("wrap", ".jpg").apply { writeBytes(ByteArray(64) { it.toByte() }) })
        runLooperUntil { line().uploadedFiles.orEmpty().isNotEmpty() }
        assertEquals(1, line().uploadedFiles!!.size)
        runLooperUntil { images()!!.binding!!.hintText.text.lines().size == 2 }
        snap(images()!!.dialog!!.window!!.decorView, "upload-images-sheet")
        snap(activity.window.decorView, "cart-note-images")
    }

    @Test
    fun theStoresRefusalsOfACouponAndOfAnAddAfterAnOrderShow() {
        // A coupon whose minimum the cart (210) doesn't reach.
        val (activity, tab) = openCart { seed ->
            seed.getAsJsonArray("coupons").add(JsonParser.parseString("""{"code": "BIG50", "type": "fixed", "value": 50, "minimum": 1000, "usage_limit": 10, "usage_times": 0, "expiry_date": "2099-12-31"}"""))
        }
        val list = tab.screen!!.binding!!.recyclerView
        runLooperUntil { list.scrollToPosition(tab.screen!!.adapter.items.indexOf(app.cart2.CartSection.Coupon)); holders<app.cart.viewholders.SectionHeaderViewHolder>(tab).isNotEmpty() }
        val coupon = holders<app.cart.viewholders.SectionHeaderViewHolder>(tab).single().binding
        coupon.editText.setText("BIG50")
        coupon.helperIconText.performClick()
        runLooperUntil { ShadowToast.getTextOfLatestToast() == "The cart is below the coupon's minimum of 1000.0" }
        assertEquals("The cart is below the coupon's minimum of 1000.0", ShadowToast.getTextOfLatestToast())
        snap(activity.window.decorView, "cart-coupon-refused")

        // The page placed the order, but the customer closed it before it told the app: the kept cart is ordered.
        val sheet = checkout(tab)
        val web = shadowOf(sheet.binding!!.webView)
        assertEquals(200, fetch(web.lastLoadedUrl, web.lastAdditionalHttpHeaders).first)
        sheet.dismiss()
        homeTab(activity).navigate(R.id.productSheet, bundleOf("arg_title" to "", "product" to BaseProduct(103), "is_digital_cards" to false))
        var product: ProductDetailsFragment? = null
        runLooperUntil {
            product = shown(activity.supportFragmentManager, ProductDetailsFragment::class.java)
            product?.binding?.productName?.text?.isNotEmpty() == true
        }
        product!!.binding!!.addToCartBar.binding.primaryButton.performClick()
        runLooperUntil { ShadowToast.getTextOfLatestToast() == "This cart was already ordered" }
        assertEquals("This cart was already ordered", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theLoyaltyCardsRemoveTakesThePrizeOffTheCart() {
        val (activity, tab) = openCart()
        // The prize (15 off) goes on at the stand-in, as the loyalty sheet's exchange puts it (tested there); the cart shows it when its tab comes back.
        val cart = keptCart
        call { component.provideAccountRepository().cartApi.exchangeLoyaltyPoints(cart, JsonObject().apply { addProperty("prize_id", 5) }) }
        shown(activity.supportFragmentManager, com.elmerio.features.ralbeZaFragment.RalbeZaFragment::class.java)!!.binding!!.bottomNavigation.run { selectedItemId = menu.getItem(0).itemId }
        runLooperUntil { tab.screen == null }
        CartTab(activity)
        val card = { tab.screen?.run { binding!!.recyclerView.scrollToPosition(adapter.items.indexOf(app.cart2.CartSection.LoyaltyPoints)) }; holders<app.cart.viewholders.InfoCardViewHolder>(tab).singleOrNull()?.binding }
        val bar = { tab.screen?.binding?.cartTotal?.binding?.subtitleView?.text.toString() }
        runLooperUntil { card()?.subtitleText?.text == "15 SAR off" && bar().contains("187.5") }
        assertTrue(bar(), bar().contains("187.5") && card()!!.secondActionView.isShown)
        card()!!.secondActionView.performClick()
        runLooperUntil { card()?.subtitleText?.text == "" && bar().contains("202.5") }
        assertTrue(bar(), bar().contains("202.5") && card()!!.secondActionView.visibility == View.GONE)
        assertEquals(null, shown(activity.supportFragmentManager, com.elmerio.features.authentication.login.LoginFragment::class.java))
    }

    @Test
    fun applyOnAnEmptyCouponShowsTheStoresWord() {
        val (_, tab) = openCart()
        val list = tab.screen!!.binding!!.recyclerView
        runLooperUntil { list.scrollToPosition(tab.screen!!.adapter.items.indexOf(app.cart2.CartSection.Coupon)); holders<app.cart.viewholders.SectionHeaderViewHolder>(tab).isNotEmpty() }
        holders<app.cart.viewholders.SectionHeaderViewHolder>(tab).single().binding.helperIconText.performClick()
        runLooperUntil { ShadowToast.getTextOfLatestToast() == "Enter a coupon code" }
        assertEquals("Enter a coupon code", ShadowToast.getTextOfLatestToast())
    }
}
