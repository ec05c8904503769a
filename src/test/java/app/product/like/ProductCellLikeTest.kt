package app.product.like

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import app.util.AppComponent
import backend.StoreBackend
import com.elmerio.R
import com.elmerio.StartTest.Companion.call
import com.elmerio.StartTest.Companion.homeTab
import com.elmerio.StartTest.Companion.runLooperUntil
import com.elmerio.StartTest.Companion.shown
import com.elmerio.StartTest.Companion.signInSeededCustomer
import com.elmerio.StartTest.Companion.startAndWaitForMain
import com.elmerio.features.store.homePage.HomePageFragment
import com.elmerio.features.store.picture
import com.elmerio.features.store.productDetails.ProductDetailsFragment
import com.elmerio.features.store.productsCategory.ProductsCategoryFragment
import com.elmerio.features.store.startOnSeed
import com.elmerio.features.store.storeWords
import com.elmerio.models.BaseProduct
import com.elmerio.utils.AppConfig
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The styled product cells of a home slider's "show all" list show each product's name and price
 * (a sold-out one its notify-me instead of the add button); a cell's like puts the product in the
 * signed-in customer's wishlist at the stand-in; the product screen then shows it liked, and its
 * like taken back removes it. The seed renames and reprices the beans, so the cell's words can
 * only come from the app reading the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ProductCellLikeTest {

    @After
    fun stop() = StoreBackend.stop()

    @Test
    fun cellLikeAddsToTheWishlistAndTheProductScreenRemovesIt() {
        startOnSeed { seed ->
            seed.getAsJsonArray("products")[0].asJsonObject.apply { addProperty("name", "Yirga Beans"); addProperty("price", 55) }
            storeWords(seed, "pages", "products", "out_of_stock" to "Sold out", "notify_availability" to "Notify me")
            // The "fit" button cell: its like is the accent one, wired by the cell.
            seed.getAsJsonObject("schema").getAsJsonObject("components_style").getAsJsonObject("product_cell").addProperty("button_type", "fit")
        }
        val activity = startAndWaitForMain()
        signInSeededCustomer()
        val component = (RuntimeEnvironment.getApplication() as AppConfig).generatedComponent() as AppComponent
        val wishlist = { call { component.provideCategoriesRepository().wishlistPage(1, null).first()?.data.orEmpty().map { it.id } } }

        var showAll: View? = null
        runLooperUntil {
            val list = shown(activity.supportFragmentManager, HomePageFragment::class.java)?.binding?.recyclerView
            showAll = list?.let { (0 until it.childCount).map { i -> it.getChildViewHolder(it.getChildAt(i)) } }
                ?.filterIsInstance<app.home.sections.ProductSectionHolder>()
                ?.firstOrNull { it.binding.primaryTextView.text == "Best sellers" }?.binding?.secondaryTextView?.takeIf { it.isShown }
            showAll != null
        }
        showAll!!.performClick()
        val cell = { name: String -> shown(activity.supportFragmentManager, ProductsCategoryFragment::class.java)?.view
            ?.let { cells(it) }?.firstOrNull { it.findViewById<TextView>(R.id.tvMainTitle)?.text == name } }
        runLooperUntil { cell("Yirga Beans") != null && cell("Hand Grinder") != null }
        picture(activity.window.decorView, "product-cells")
        val beans = cell("Yirga Beans")!!
        assertTrue(beans.findViewById<TextView>(R.id.tvPrice)!!.text.contains("55"))
        assertEquals(View.INVISIBLE, cell("Hand Grinder")!!.findViewById<View>(R.id.iconButton)!!.visibility)
        assertEquals("Notify me", cell("Hand Grinder")!!.findViewById<TextView>(R.id.iconNotifyMe)!!.text.trim().dropLast(1).toString())

        // A sold-out product without notify dims its cell; the cell bound again (recycled) to an available one is not dimmed.
        val grinder = cell("Hand Grinder")!!
        grinder.setData(BaseProduct(104).apply { isAvailable = false })
        assertEquals(0.5f, grinder.alpha)
        grinder.setData(BaseProduct(104).apply { isAvailable = true })
        assertEquals(1f, grinder.alpha)
        listOfNotNull(beans.btnLikeAccent, beans.btnLikeBasic).single { it.isShown }.performClick()
        runLooperUntil { wishlist().isNotEmpty() }
        assertEquals(listOf(101L), wishlist())
        assertTrue(beans.isLiked)

        val nav = homeTab(activity)
        nav.navigate(R.id.productSheet, bundleOf("arg_title" to "", "product" to BaseProduct(101), "is_digital_cards" to false))
        var screen: ProductDetailsFragment? = null
        runLooperUntil {
            screen = shown(activity.supportFragmentManager, ProductDetailsFragment::class.java)
            screen?.binding?.productName?.text?.toString() == "Yirga Beans" && screen?.binding?.likeButton?.text == "\u2665"
        }
        assertEquals("\u2665", screen!!.binding!!.likeButton.text.toString())
        screen!!.binding!!.likeButton.performClick()
        runLooperUntil { wishlist().isEmpty() }
        assertTrue(wishlist().isEmpty())
        assertFalse(screen!!.viewModel.isFavorite.value!!)
    }

    private fun cells(view: View): List<ProductCellView> = when (view) {
        is ProductCellView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { cells(view.getChildAt(it)) }
        else -> emptyList()
    }
}
