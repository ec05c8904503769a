package com.elmerio.features.store.productDetails

import android.graphics.Rect
import com.elmerio.R
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.core.view.isVisible
import app.adapters.CommentsAdapter
import app.adapters.ProductDetailsSection
import app.product.like.ProductCellView
import app.product.like.ProductCellView2
import com.elmerio.StartTest.Companion.keptCartId
import com.elmerio.StartTest.Companion.runLooperUntil
import com.elmerio.StartTest.Companion.shown
import com.elmerio.StartTest.Companion.startAndWaitForMain
import com.elmerio.features.start.StartSupport
import com.elmerio.features.store.homePage.HomePageFragment
import com.elmerio.models.Comment
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import app.util.AppComponent
import com.elmerio.utils.AppConfig
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog

/**
 * A product opened from the home tab shows its sections through the section list (ProductDetailsAdapter):
 * the header with its name, the HTML description in the description's web view, and the comments with
 * the write-a-comment cell. A description of 14 characters or fewer (the other product's) is not shown.
 * A map option's texts lie one under the other, and its card asks for the device's location; its map shows, in its card,
 * only once a spot is set, and the spot goes with the product to the cart.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ProductSectionsTest {

    @After
    fun stop() = StartSupport.stop()

    @Test
    fun aProductFromTheHomeTabShowsItsSections() {
        StartSupport.startOnSeed { seed ->
            val products = seed.getAsJsonArray("products").map { it.asJsonObject }
            products.first { it.get("id").asLong == 103L }.addProperty("description", "<p>A gooseneck spout for a <b>slow, even pour</b>.</p>")
            products.first { it.get("id").asLong == 101L }.apply { addProperty("description", "<b>Light</b>"); remove("quantity") }
            seed.add("comments", JsonArray().apply {
                add(JsonParser.parseString("""{"id": 1, "type": "products", "target": 103, "user": 2, "rating": 5, "content": "Pours slowly", "date": "2026-01-01", "status": "approved", "likes": []}"""))
            })
        }
        val activity = startAndWaitForMain()

        val kettle = openFromHome(activity, "Pour-over Kettle")
        val list = kettle.binding!!.detailsList
        val comments = { views(list).filterIsInstance<androidx.recyclerview.widget.RecyclerView>().firstOrNull { it.adapter is CommentsAdapter }?.adapter as CommentsAdapter? }
        runLooperUntil { comments()?.items?.isNotEmpty() == true }
        assertEquals(listOf(ProductDetailsSection.ProductInfo, ProductDetailsSection.ProductDescription, ProductDetailsSection.QuickCheckout, ProductDetailsSection.Brand, ProductDetailsSection.ProductComments, ProductDetailsSection.SendComment, ProductDetailsSection.RelatedProducts), kettle.detailsAdapter.sections)
        assertEquals(listOf("Pours slowly"), comments()!!.items.map { (it as Comment).content })
        assertTrue(views(list).any { it is TextView && it.isShown && it.text.contains("Pours slowly") })
        val web = views(list).filterIsInstance<WebView>().single()
        assertTrue(web.isShown)
        assertTrue(shadowOf(web).lastLoadDataWithBaseURL.data.contains("<b>slow, even pour</b>"))
        StartSupport.picture(activity.window.decorView, "product-sections")
        (list.parent.parent as androidx.core.widget.NestedScrollView).scrollTo(0, list.bottom)
        runLooperUntil { true }
        StartSupport.picture(activity.window.decorView, "product-sections-lower")
        // Laid out apart: the comments title over its divider, the rating breakdown's five-star row (level, bar, the
        // stand-in's 100%), the comment field beside its send button, the add bar's "Total" over the amount.
        val box = { v: View -> IntArray(2).also { v.getLocationInWindow(it) }.let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) } }
        val at = { id: Int -> box(list.findViewById<View>(id)!!) }
        assertTrue(at(R.id.barrier3).bottom <= at(R.id.commentsDivider).top)
        assertEquals("100%", list.findViewById<TextView>(R.id.id_7f0a0606)!!.text.toString())
        val row = listOf(R.id.id_7f0a0813, R.id.id_7f0a0471, R.id.id_7f0a0606).map(at)
        assertTrue("$row", row.all { it.width() > 0 } && row.zipWithNext().all { (a, b) -> a.right <= b.left })
        val (field, send) = at(R.id.commentInput) to at(R.id.sendButton)
        assertTrue("$field $send", field.right <= send.left && Math.abs(field.centerY() - send.centerY()) <= 2)
        val bar = kettle.binding!!.addToCartBar.binding
        assertTrue(box(bar.secondIconText).bottom <= box(bar.titleText).top)
        assertEquals("Remaining 3", list.findViewById<TextView>(R.id.tvRemainingQuantity)!!.text.toString())
        // The kettle's options sit right under its header, over the description that carries the store's title; the related products carry theirs.
        val holder = { s: ProductDetailsSection -> list.findViewHolderForAdapterPosition(kettle.detailsAdapter.sections.indexOf(s))!! }
        val (options, details) = box(kettle.binding!!.productOptions) to (holder(ProductDetailsSection.ProductDescription) as app.description.DefaultDescriptionViewHolder).binding.tvProductDetails
        assertTrue("$options", options.height() > 0 && box(holder(ProductDetailsSection.ProductInfo).itemView).bottom <= options.top && options.bottom <= box(details).top)
        assertEquals("Product details", details.text.toString())
        assertEquals("Similar products", (holder(ProductDetailsSection.RelatedProducts) as app.sections.RelatedProductsViewHolder).binding.tvTitle.text.toString())

        activity.onBackPressedDispatcher.onBackPressed()
        val beans = openFromHome(activity, "Ethiopia Beans")
        assertFalse(views(beans.binding!!.detailsList).filterIsInstance<WebView>().single().isShown)
        // A product with no stock count (unlimited) shows no "Remaining null".
        assertFalse(beans.binding!!.detailsList.findViewById<TextView>(R.id.tvRemainingQuantity)!!.isShown)
    }

    @Test
    fun theMapOptionsCardAsksForTheLocation() {
        val map = openKettleWithMapOption().second
        // The option's name, its description and "Pick the spot on the map" lie one under the other.
        val texts = map()!!.run { listOf(titleText, subtitleText, cardIcon) }
        assertTrue(texts.map { "${it.top}-${it.bottom}" }.toString(), texts.zipWithNext().all { (a, b) -> a.height > 0 && a.bottom <= b.top })
        // The card asks for the last known location, as the options sheet's does; with no Play services here the library logs that request.
        ShadowLog.clear()
        map()!!.cardIcon.performClick()
        val asked = { ShadowLog.getLogs().any { it.msg.orEmpty().contains("gms.internal.location") } }
        runLooperUntil(asked)
        assertTrue(asked())
    }

    @Test
    fun theMapShowsInItsCardOnceASpotIsSet() {
        val (kettle, map) = openKettleWithMapOption()
        // No spot yet: no map.
        assertFalse(map()!!.mapView.isShown)
        // The spot comes from a map gesture or the device's location, neither of which runs here: the options view's own setter takes it.
        kettle.binding!!.productOptions.setOptionLocation(doubleArrayOf(24.7136, 46.6753), null, 5)
        runLooperUntil { map()?.mapCard?.isShown == true }
        assertTrue(map()!!.mapView.isShown && map()!!.mapView.height > 0)
    }

    @Test
    fun theMapOptionsSpotGoesToTheCart() {
        val (kettle, _) = openKettleWithMapOption()
        // The spot as a map gesture or the device's location would set it (neither runs here).
        kettle.binding!!.productOptions.setOptionLocation(doubleArrayOf(24.7136, 46.6753), null, 5)
        // The add goes to the cart the app keeps before a person could pick the spot.
        keptCartId()
        kettle.binding!!.addToCartBar.binding.primaryButton.performClick()
        val carts = ((RuntimeEnvironment.getApplication() as AppConfig).generatedComponent() as AppComponent).provideAccountRepository()
        val items = { runBlocking { carts.getCart().first()?.data?.items.orEmpty() } }
        runLooperUntil { items().isNotEmpty() }
        assertEquals(listOf("24.7136, 46.6753"), items().single().selectedOptions.map { it.valueName })
        // The cart tab's line shows the option.
        val activity = kettle.requireActivity() as com.elmerio.features.mainActivity.MainActivity
        com.elmerio.features.store.CatalogSupport.openTab(activity, R.id.cart_navigation)
        val line = { views(activity.window.decorView).any { it is TextView && it.isShown && it.text.toString() == "Delivery spot: Spot on the map" } }
        runLooperUntil(line)
        assertTrue(line())
    }

    /** Opens the kettle, given a required map option (5, "Delivery spot"), from the home tab; returns its screen and the option's row once it asks for the spot. */
    private fun openKettleWithMapOption(): Pair<ProductDetailsFragment, () -> app.databinding2.ItemMapBinding?> {
        StartSupport.startOnSeed { seed ->
            seed.getAsJsonArray("products").map { it.asJsonObject }.first { it.get("id").asLong == 103L }.getAsJsonArray("options")
                .add(JsonParser.parseString("""{"id": 5, "name": "Delivery spot", "description": "Where the kettle goes", "type": "map", "required": true}"""))
            seed.getAsJsonObject("translations").getAsJsonObject("en").getAsJsonObject("pages").getAsJsonObject("cart").apply { addProperty("detect_location", "Pick the spot on the map"); addProperty("attached_location", "Spot on the map") }
        }
        val kettle = openFromHome(startAndWaitForMain(), "Pour-over Kettle")
        val list = kettle.binding!!.productOptions.getChildAt(0) as androidx.recyclerview.widget.RecyclerView
        val map = { views(list).map { list.findContainingViewHolder(it) }.filterIsInstance<app.product.options.MapViewHolder>().firstOrNull()?.binding }
        runLooperUntil { map()?.cardIcon?.title == "Pick the spot on the map" }
        return kettle to map
    }

    /** Taps the home tab's cell of the product [name] and waits for its screen's header. */
    private fun openFromHome(activity: com.elmerio.features.mainActivity.MainActivity, name: String): ProductDetailsFragment {
        var cell: View? = null
        runLooperUntil {
            cell = shown(activity.supportFragmentManager, HomePageFragment::class.java)?.binding?.recyclerView?.let { views(it) }
                ?.filter { it is ProductCellView || it is ProductCellView2 }?.firstOrNull { views(it).any { t -> t is TextView && t.text.toString() == name } }
            cell != null
        }
        cell!!.performClick()
        var screen: ProductDetailsFragment? = null
        runLooperUntil {
            screen = shown(activity.supportFragmentManager, ProductDetailsFragment::class.java)
            screen?.binding?.productName?.text?.toString() == name
        }
        assertEquals(name, screen!!.binding!!.productName!!.text.toString())
        return screen!!
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
}
