/*
 * Opens the wish list from the account row after seeding users[0]'s wishlist and the notify
 * sheet's words. It then polls with runLooperUntil against the activity's fragment manager. The
 * lambdas re-read the list fragment, its adapter's names and its ProductCellView2 cells on every
 * call, because the fragment and its views change as the list reloads. The steps go in order:
 * check the list, open and dismiss the notify sheet, unlike on the product screen and go back,
 * then unlike from the remaining cell.
 */
package com.elmerio.features.store.wishList

import android.view.View
import android.widget.TextView
import androidx.core.view.children
import app.product.like.ProductCellView2
import backend.StoreBackend
import com.elmerio.StartTest.Companion.runLooperUntil
import com.elmerio.StartTest.Companion.shown
import com.elmerio.StartTest.Companion.signInSeededCustomer
import com.elmerio.StartTest.Companion.startAndWaitForMain
import com.elmerio.bases.RefusalMessageTest.Companion.tapAccountRow
import com.elmerio.features.store.notifyMe.NotifyMeSheetFragment
import com.elmerio.features.store.picture
import com.elmerio.features.store.storeWords
import com.elmerio.features.store.productDetails.ProductDetailsFragment
import com.elmerio.features.store.startOnSeed
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The wish list from the account tab: the customer's two liked products are listed (an id the store
 * doesn't have is left out), the sold-out one's button opens the notify sheet, a tapped one opens its
 * product screen, and a product unliked there or in the list leaves the list at once.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class WishListTest {

    /**
     * Stops the backend after each test so the next test can start its own.
     */
    @After
    fun stop() = StoreBackend.stop()

    @Test
    fun aListedProductOpensAndUnlikedOnesLeaveTheList() {
        // The wishlist holds three ids, and the words stored here are the ones the notify sheet
        // reads.
        startOnSeed { seed ->
            seed.getAsJsonArray("users")[0].asJsonObject.add("wishlist", JsonParser.parseString("[101, 104, 999]"))
            storeWords(seed, "pages", "products", "notify_availability_title" to "Back in stock?", "notify_availability_subtitle" to "We tell you when it is", "notify_availability" to "Notify me")
        }
        val activity = startAndWaitForMain()
        signInSeededCustomer()
        val fm = activity.supportFragmentManager
        tapAccountRow(activity, "Wish list")

        val list = { shown(fm, WishListFragment::class.java) }
        val names = { list()?.wishListAdapter?.items?.map { it.name } }
        val cells = { list()?.binding?.itemList?.children?.filterIsInstance<ProductCellView2>()?.toList().orEmpty() }
        // Finds a cell by its title view's text; first throws if no cell has that name.
        val cell = { name: String -> cells().first { it.findViewById<TextView>(com.elmerio.R.id.productCell2Title)?.text == name } }
        // Waits until the adapter and the views both count two, so the 999 id has been dropped and
        // both cells are laid out.
        runLooperUntil { names()?.size == 2 && cells().size == 2 }
        assertEquals(listOf("Ethiopia Beans", "Hand Grinder"), names())
        picture(activity.window.decorView, "wish-list")
        // The sold-out grinder's button asks to be told when it is back.
        cell("Hand Grinder").findViewById<View>(com.elmerio.R.id.productCell2AddToCart)!!.performClick()
        // The sheet counts as ready once its binding exists.
        runLooperUntil { shown(fm, NotifyMeSheetFragment::class.java)?.binding != null }
        picture(shown(fm, NotifyMeSheetFragment::class.java)!!.dialog!!.window!!.decorView, "notify-sheet")
        shown(fm, NotifyMeSheetFragment::class.java)!!.dismiss()

        cell("Ethiopia Beans").performClick()
        val screen = { shown(fm, ProductDetailsFragment::class.java) }
        runLooperUntil { screen()?.binding?.productName?.text?.toString() == "Ethiopia Beans" && screen()?.binding?.likeButton?.text == "\u2665" }
        screen()!!.binding!!.likeButton.performClick()
        // The unlike is confirmed through the view model's isFavorite before going back.
        runLooperUntil { screen()?.viewModel?.isFavorite?.value == false }
        activity.onBackPressedDispatcher.onBackPressed()
        // Back on the list, only the grinder remains, in both the adapter and the cells.
        runLooperUntil { names() == listOf("Hand Grinder") && cells().size == 1 }

        // The remaining cell's own like button unlikes it straight from the list.
        cells()[0].btnLike!!.performClick()
        runLooperUntil { names()?.isEmpty() == true }
    }
}
