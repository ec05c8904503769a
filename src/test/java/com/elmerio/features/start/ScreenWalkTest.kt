/*
 * Walks the app screen by screen by tapping controls, and checks each screen for touch faults. The
 * local screen helper waits for a fragment and an optional readiness predicate, takes a picture
 * and adds faults(window, name) to one list, so a single run reports every screen before the final
 * assert. faults walks the view tree outside scrolling containers, and reached does a top-down hit
 * test at each control's centre. isWithin lets a hit on the control's own child or parent still
 * count.
 */
package com.elmerio.features.start

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.HorizontalScrollView
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.view.allViews
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.elmerio.R
import com.elmerio.StartTest.Companion.runLooperUntil
import com.elmerio.StartTest.Companion.shown
import com.elmerio.StartTest.Companion.startAndWaitForMain
import com.elmerio.features.authentication.login.LoginFragment
import com.elmerio.features.store.CatalogSupport
import com.elmerio.features.store.cart.CartFragment
import com.elmerio.features.store.categories.subControllers.DefaultCategoriesFragment
import com.elmerio.features.store.homePage.HomePageFragment
import com.elmerio.features.store.orders.OrdersFragment
import com.elmerio.features.store.productDetails.ProductDetailsFragment
import com.elmerio.features.store.productsCategory.ProductsCategoryFragment
import com.elmerio.features.store.selectLanguage.SelectLanguageSheetFragment
import com.elmerio.features.store.settings.SettingsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * A walk from the start on a small phone (360 x 740 dp), by touches at the controls' places: the tabs, a category's
 * products, a product, the cart, the orders, the account, its language sheet (then dismissed) and its sign-in form.
 * On each screen every shown control (a view with a click listener) outside a scrolling list has a size, lies in
 * the window and is the view a touch at its centre reaches.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
class ScreenWalkTest {

    @After
    fun stop() = StartSupport.stop()

    @Test
    fun eachTabAndItsFirstStepsAreUsableByTouchOnASmallPhone() {
        StartSupport.startOnSeed {}
        val activity = startAndWaitForMain()
        val window = activity.window.decorView
        val faults = mutableListOf<String>()
        // A ready predicate is needed where the fragment appears before its rows do, as on the
        // categories and products screens.
        fun <F : Fragment> screen(type: Class<F>, name: String, ready: (F) -> Boolean = { true }): F {
            val shownScreen = CatalogSupport.waitFor(activity, type)
            runLooperUntil { ready(shownScreen) }
            CatalogSupport.picture(window, "walk-$name")
            faults += faults(window, name)
            return shownScreen
        }
        // The bottom navigation's item views carry the ids of the graphs they open, so
        // findViewById on the window finds the tab.
        fun tab(graphId: Int) = CatalogSupport.tap(window.findViewById<View>(graphId)!!)

        screen(HomePageFragment::class.java, "home")
        tab(R.id.categories_navigation)
        val rows = { categories: DefaultCategoriesFragment -> categories.requireView().findViewById<RecyclerView>(R.id.recyclerView4)!! }
        // Waits for more than two rows, so getChildAt(2), the third row, exists when it is tapped.
        CatalogSupport.tap(rows(screen(DefaultCategoriesFragment::class.java, "categories") { rows(it).childCount > 2 }).getChildAt(2))
        // Takes the first product title that is shown; the wait ends once one is shown.
        val cell = { products: ProductsCategoryFragment -> products.requireView().allViews.firstOrNull { it.id == R.id.tvMainTitle && it.isShown } }
        CatalogSupport.tap(cell(screen(ProductsCategoryFragment::class.java, "category-products") { cell(it) != null })!!)
        screen(ProductDetailsFragment::class.java, "product")

        tab(R.id.cart_navigation)
        screen(CartFragment::class.java, "cart")
        tab(R.id.my_orders_navigation)
        screen(OrdersFragment::class.java, "orders")
        tab(R.id.additional_navigation)
        val settings = screen(SettingsFragment::class.java, "account")
        val language = { settings.binding!!.recyclerView.allViews.firstOrNull { (it as? TextView)?.text?.toString() == "Language" } }
        runLooperUntil { language() != null }
        CatalogSupport.tap(language()!!)
        // The sheet counts as ready only once its radio group has options.
        runLooperUntil { (shown(activity.supportFragmentManager, SelectLanguageSheetFragment::class.java)?.binding?.radioGroup?.childCount ?: 0) > 0 }
        val sheet = shown(activity.supportFragmentManager, SelectLanguageSheetFragment::class.java)!!
        // The sheet lives in its own dialog window, so it is checked against that window's bounds,
        // not the activity's.
        val sheetWindow = sheet.dialog!!.window!!.decorView
        CatalogSupport.picture(sheetWindow, "walk-language-sheet")
        faults += faults(sheetWindow, "language sheet")
        // Dismissed so the tap on the settings sign-in view below is not made behind the sheet.
        sheet.dismiss()
        CatalogSupport.tap(settings.binding!!.loginView)
        screen(LoginFragment::class.java, "sign-in")
        assertEquals(emptyList<String>(), faults)
    }

    /**
     * The contents of these containers are not checked, because rows may lie partly outside the
     * window through scrolling.
     */
    private fun scrolls(view: View) = view is RecyclerView || view is ScrollView || view is NestedScrollView ||
        view is HorizontalScrollView || view is AbsListView || view is ViewPager2

    /** The shown controls of [window] outside its scrolling lists that are 0 px, off the window or under another view. */
    private fun faults(window: View, screen: String): List<String> {
        // Window coordinates start at (0, 0), matching getLocationInWindow below.
        val bounds = Rect(0, 0, window.width, window.height)
        val faults = mutableListOf<String>()
        fun visit(view: View) {
            // A hidden view is skipped along with its whole subtree, since isShown is false for
            // all its descendants.
            if (!view.isShown) return
            if (view.hasOnClickListeners()) {
                val place = IntArray(2).also { view.getLocationInWindow(it) }
                val rect = Rect(place[0], place[1], place[0] + view.width, place[1] + view.height)
                // getResourceEntryName throws for views without a resource id, so those are named
                // by class.
                val name = runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault(view.javaClass.simpleName)
                val reached = reached(window, rect.exactCenterX(), rect.exactCenterY())
                // Only the first matching case is reported, so each view gives at most one fault.
                when {
                    view.width == 0 || view.height == 0 -> faults += "$screen: $name is 0 px"
                    !bounds.contains(rect) -> faults += "$screen: $name lies off the screen at $rect"
                    // A hit on a child inside the control, or on a parent containing it, still
                    // counts as reaching it. For example, a clickable row whose centre lies on its
                    // own clickable icon is not a fault.
                    reached != null && reached !== view && !isWithin(reached, view) && !isWithin(view, reached) -> faults += "$screen: $name is under ${reached.javaClass.simpleName}"
                }
            }
            if (view is ViewGroup && !scrolls(view)) for (i in 0 until view.childCount) visit(view.getChildAt(i))
        }
        visit(window)
        return faults
    }

    /**
     * Walks the parent chain until it finds ancestor or reaches a parent that is not a View, such
     * as the window's root.
     */
    private fun isWithin(view: View, ancestor: View): Boolean {
        var parent = view.parent
        while (parent is View) { if (parent === ancestor) return true; parent = parent.parent }
        return false
    }

    /** The view a touch at ([x], [y]) goes to first: the topmost shown one there that takes clicks. */
    private fun reached(view: View, x: Float, y: Float): View? {
        if (!view.isShown) return null
        val place = IntArray(2).also { view.getLocationInWindow(it) }
        // Right and bottom edges are exclusive: for a view at x 0 with width 100, x = 100 misses.
        if (x < place[0] || y < place[1] || x >= place[0] + view.width || y >= place[1] + view.height) return null
        // Children are tried from last to first, because later children draw on top; the first one
        // that reaches a clickable view wins.
        if (view is ViewGroup) for (i in view.childCount - 1 downTo 0) reached(view.getChildAt(i), x, y)?.let { return it }
        // A view that does not take clicks returns null, so the search falls back to its parent.
        return if (view.isClickable) view else null
    }
}
