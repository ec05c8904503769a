/*
 * Two Robolectric tests at a fixed screen size with native graphics, each starting the app through
 * startOnSeed with a seed edited for that test. The first seeds four comments on product 103,
 * opens its screen signed in, sends a comment from the SendCommentCell and follows the display-all
 * link to the full list. The second switches the product details type to digital cards, saves a
 * fresh cart, opens a product from a home page cell and adds it from the sheet's bar. Each step
 * waits on the looper before asserting, and views finds controls by walking the view tree.
 */
package com.elmerio.features.store.productDetails

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.adapters.CommentsAdapter
import app.datastore.CartRepository as CartDataStore
import app.util.AppComponent
import com.elmerio.R
import com.elmerio.StartTest.Companion.call
import com.elmerio.StartTest.Companion.homeTab
import com.elmerio.StartTest.Companion.runLooperUntil
import com.elmerio.StartTest.Companion.shown
import com.elmerio.StartTest.Companion.signInSeededCustomer
import com.elmerio.StartTest.Companion.startAndWaitForMain
import com.elmerio.features.start.StartSupport
import com.elmerio.features.start.StartSupport.picture
import com.elmerio.features.start.StartSupport.startOnSeed
import com.elmerio.features.store.allComments.AllCommentsFragment
import com.elmerio.features.store.homePage.HomePageFragment
import com.elmerio.models.BaseProduct
import com.elmerio.models.Comment
import com.elmerio.utils.AppConfig
import com.elmerio.views.SendCommentCell
import com.google.gson.JsonParser
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import helpers.getWord
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/**
 * The product screen's comments (read, written, all of them) and the digital-cards product sheet,
 * each on a seed of its own; a picture of each screen and sheet goes to target/pictures/product-*.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ProductCommentsAndCardsTest {

    /**
     * Pairs with StartSupport.startOnSeed, which both tests use to start the app.
     */
    @After
    fun stop() = StartSupport.stop()

    /** Starts the app; the screens take the store's words when they open, and those arrive after the main graph shows. */
    private fun start() = startAndWaitForMain().also { activity ->
        runLooperUntil { runBlocking { activity.viewModel.languageWordsDataStore.cachedLanguageWords().first() }.getWord("detials").isNotEmpty() }
    }

    /**
     * Builds one seed comment on product 103 by parsing a JSON string; text and status go in as
     * given, so they must not hold a double quote.
     */
    private fun comment(id: Int, text: String, status: String) = JsonParser.parseString(
        """{"id": $id, "type": "products", "target": 103, "user": 2, "rating": 0, "content": "$text", "date": "2026-01-0$id", "status": "$status", "likes": []}"""
    )

    @Test
    fun theProductsCommentsShowAndACustomersCommentJoinsThem() {
        // Three published comments and one still waiting for review, which no other customer sees.
        startOnSeed { seed -> seed.add("comments", com.google.gson.JsonArray().apply {
            add(comment(1, "Heats fast", "approved")); add(comment(2, "Good spout", "approved"))
            add(comment(3, "Solid build", "approved")); add(comment(4, "Spam link", "pending"))
        }) }
        // start waits for the store's words, which the display_all lookup below depends on.
        val activity = start()
        signInSeededCustomer()
        homeTab(activity).navigate(R.id.productSheet, bundleOf("arg_title" to "Pour-over Kettle", "product" to BaseProduct(103), "is_digital_cards" to false))
        var screen: ProductDetailsFragment? = null
        // Takes the first RecyclerView under detailsList whose adapter is a CommentsAdapter and
        // maps its items to their content; first throws if there is none yet.
        val shownComments = { (views(screen!!.binding!!.detailsList).filterIsInstance<RecyclerView>().first { it.adapter is CommentsAdapter }.adapter as CommentsAdapter).items.map { (it as Comment).content } }
        runLooperUntil {
            screen = shown(activity.supportFragmentManager, ProductDetailsFragment::class.java)
            screen?.binding != null && shownComments().isNotEmpty()
        }
        // Expected newest id first, 3, 2, 1, with the pending comment 4 absent.
        assertEquals(listOf("Solid build", "Good spout", "Heats fast"), shownComments())

        val cell = views(screen!!.binding!!.detailsList).filterIsInstance<SendCommentCell>().first()
        cell.binding.commentInput.setText("Pours well")
        cell.binding.sendButton.performClick()
        // The wait ends when the sent text heads the list, and the toast confirms it was
        // published.
        runLooperUntil { shownComments().firstOrNull() == "Pours well" }
        assertEquals("The comment was published", ShadowToast.getTextOfLatestToast())
        picture(activity.window.decorView, "product-comments")

        // The link is found by the store's own display_all word from the home block, so it follows
        // the seeded words.
        views(screen!!.binding!!.detailsList).filterIsInstance<TextView>().first { it.text == screen!!.languageWords.blocks.home["display_all"] }.performClick()
        var all: AllCommentsFragment? = null
        runLooperUntil {
            all = shown(activity.supportFragmentManager, AllCommentsFragment::class.java)
            (all?.adapter?.itemCount ?: 0) >= 4
        }
        // Four items: the new comment ahead of the three approved ones, with the pending comment
        // still left out.
        assertEquals(listOf("Pours well", "Solid build", "Good spout", "Heats fast"), all!!.adapter.snapshot().items.map { it.content })
        picture(activity.window.decorView, "product-all-comments")
    }

    @Test
    fun aDigitalCardsStoreShowsAProductAsASheetThatAddsItToTheCart() {
        // The store's product details type is digital cards.
        startOnSeed { seed -> seed.getAsJsonObject("schema").getAsJsonObject("components_style")
            .add("product_details", JsonParser.parseString("""{"type": "digital_cards"}""")) }
        val activity = start()
        val component = (RuntimeEnvironment.getApplication() as AppConfig).generatedComponent() as AppComponent
        val carts = component.provideAccountRepository()
        // The sheet needs a stored cart to add to; first()!! throws if generateCart yields no
        // cart.
        call { (component.cartDataStoreProvider.get() as CartDataStore).saveCart(carts.generateCart().first()!!.data!!) }

        // A product cell of the home page opens the sheet.
        var cells = emptyList<View>()
        // Polls the home page's recycler for product cells, matched by a class simple name prefix,
        // until at least one shows.
        runLooperUntil {
            cells = shown(activity.supportFragmentManager, HomePageFragment::class.java)?.binding?.recyclerView
                ?.let { views(it) }.orEmpty().filter { it.javaClass.simpleName.startsWith("ProductCellView") }
            cells.isNotEmpty()
        }
        // Clicks the cell holding a TextView with exactly that text; first throws if no cell has
        // it.
        cells.first { views(it).any { v -> v is TextView && v.text == "Pour-over Kettle" } }.performClick()
        var sheet: ProductDetailsDigitalCardsSheetFragment? = null
        runLooperUntil {
            sheet = shown(activity.supportFragmentManager, ProductDetailsDigitalCardsSheetFragment::class.java)
            // The wait ends only once the description has loaded, so the name assertion reads a
            // filled sheet.
            sheet?.binding?.productDescription?.text?.toString() == "Gooseneck 1L"
        }
        assertEquals("Pour-over Kettle", sheet!!.binding!!.productName.text.toString())
        // The add button carries the store's word for it.
        val word = sheet!!.sharedDependency.languageWords().pages.cart["add_to_cart"].orEmpty()
        assertEquals(true, word.isNotEmpty() && word == sheet!!.binding!!.addToCartBar.binding.primaryButton.text.toString())
        // The sheet is a dialog, so the picture comes from its own window, not the activity's.
        picture(sheet!!.dialog!!.window!!.decorView, "product-digital-cards-sheet")

        sheet!!.binding!!.addToCartBar.binding.primaryButton.performClick()
        // Reads the stored cart on each call and reduces its items to product id and quantity
        // pairs.
        val items = { runBlocking { carts.getCart().first()?.data?.items.orEmpty() }.map { it.productId to it.quantity } }
        // Waits both for the stored item and for the sheet to close, so the assertion sees the
        // final cart.
        runLooperUntil { items().isNotEmpty() && shown(activity.supportFragmentManager, ProductDetailsDigitalCardsSheetFragment::class.java) == null }
        assertEquals(listOf(103L to 1), items())
    }

    /**
     * Pre-order walk: the view itself first, then each child's subtree in child order; a view that
     * is not a group yields only itself.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
}
