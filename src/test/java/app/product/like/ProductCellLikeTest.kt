package app.product.like

import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import app.util.AppComponent
import app.util.AppStyleConfig
import backend.StoreBackend
import com.elmerio.R
import com.elmerio.StartTest.Companion.call
import com.elmerio.StartTest.Companion.homeTab
import com.elmerio.StartTest.Companion.runLooperUntil
import com.elmerio.StartTest.Companion.shown
import com.elmerio.StartTest.Companion.signInSeededCustomer
import com.elmerio.StartTest.Companion.startAndWaitForMain
import com.elmerio.features.store.homePage.HomePageFragment
import com.elmerio.features.store.productDetails.ProductDetailsFragment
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

/**
 * The like of a home section's product cell puts the product in the signed-in customer's wishlist at
 * the stand-in and shows it liked; the product screen then shows it liked too, and its like taken
 * back removes it from the wishlist.
 */
@RunWith(RobolectricTestRunner::class)
class ProductCellLikeTest {

    @After
    fun stop() = StoreBackend.stop()

    @Test
    fun cellLikeAddsToTheWishlistAndTheProductScreenRemovesIt() {
        AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
        val activity = startAndWaitForMain()
        signInSeededCustomer()
        val component = (RuntimeEnvironment.getApplication() as AppConfig).generatedComponent() as AppComponent
        val wishlist = { call { component.provideCategoriesRepository().wishlistPage(1, null).first()?.data.orEmpty().map { it.id } } }

        var cell: ProductCellView2? = null
        runLooperUntil {
            cell = shown(activity.supportFragmentManager, HomePageFragment::class.java)?.binding?.recyclerView
                ?.let { cells(it) }?.firstOrNull { it.btnLike?.isVisible == true }
            cell != null
        }
        assertTrue("no home cell shows its like", cell != null)
        val product = cell!!.findViewById<android.widget.TextView>(R.id.productCell2Title)!!.text.toString()
        cell!!.btnLike!!.performClick()
        runLooperUntil { wishlist().isNotEmpty() }
        val liked = wishlist()
        assertEquals(1, liked.size)
        assertTrue(cell!!.isLiked)

        val nav = homeTab(activity)
        nav.navigate(R.id.productSheet, bundleOf("arg_title" to "", "product" to BaseProduct(liked[0]), "is_digital_cards" to false))
        var screen: ProductDetailsFragment? = null
        runLooperUntil {
            screen = shown(activity.supportFragmentManager, ProductDetailsFragment::class.java)
            screen?.binding?.productName?.text?.toString() == product && screen?.binding?.likeButton?.text == "\u2665"
        }
        assertEquals("\u2665", screen!!.binding!!.likeButton.text.toString())
        screen!!.binding!!.likeButton.performClick()
        runLooperUntil { wishlist().isEmpty() }
        assertTrue(wishlist().isEmpty())
        assertFalse(screen!!.viewModel.isFavorite.value!!)
    }

    private fun cells(view: View): List<ProductCellView2> = when (view) {
        is ProductCellView2 -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { cells(view.getChildAt(it)) }
        else -> emptyList()
    }
}
