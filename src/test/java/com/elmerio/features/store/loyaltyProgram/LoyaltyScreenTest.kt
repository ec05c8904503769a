package com.elmerio.features.store.loyaltyProgram

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import api.ProductApi
import api.StoreApi
import app.util.AppComponent
import backend.StoreBackend
import com.elmerio.R
import com.elmerio.StartTest.Companion.call
import com.elmerio.StartTest.Companion.homeTab
import com.elmerio.StartTest.Companion.raisesNothing
import com.elmerio.StartTest.Companion.runLooperUntil
import com.elmerio.StartTest.Companion.shown
import com.elmerio.StartTest.Companion.signInSeededCustomer
import com.elmerio.StartTest.Companion.startAndWaitForMain
import com.elmerio.features.start.CurrencyPricesTest
import com.elmerio.features.store.loyaltyProgram.cells.PrizeTermsCell
import com.elmerio.features.store.loyaltyProgram.subControllers.subControllers.DalviLinDetailsFragment
import com.elmerio.features.store.loyaltyProgram.subControllers.subControllers.termsMaxCouponAmount
import com.elmerio.features.store.loyaltyProgram.subControllers.subControllers.termsMinOrderAmount
import com.elmerio.features.store.loyaltyProgram.subControllers.subControllers.layoutTermsConditions
import com.elmerio.features.store.loyaltyProgram.subControllers.subControllers.descriptionView
import com.elmerio.features.store.picture
import com.elmerio.features.store.startOnSeed
import com.elmerio.utils.AppConfig
import com.google.gson.JsonParser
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
import ui.loyalty.PrizeView

/**
 * The loyalty screen of a signed-in customer: her points, each prize's cost and no sign-in card; a
 * prize that is no product opens its details.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class LoyaltyScreenTest {

    @After
    fun stop() = StoreBackend.stop()

    private fun prizeViews(view: View): List<PrizeView> = when (view) {
        is PrizeView -> listOf(view)
        is ViewGroup -> view.children.flatMap { prizeViews(it) }.toList()
        else -> emptyList()
    }

    @Test
    fun signedInCustomerSeesHerPointsAndThePrizesCosts() {
        // Two prizes, the second dearer than the customer's 180 points.
        startOnSeed { seed ->
            seed.getAsJsonArray("users")[0].asJsonObject.addProperty("loyalty_program_points", 180)
            seed.getAsJsonObject("loyalty").getAsJsonArray("prizes")[0].asJsonObject.getAsJsonArray("items")
                .add(JsonParser.parseString("""{"id": 6, "name": "Free tote bag", "cost_points": "250", "key": "coupon_discount", "description": "A tote bag with an order", "order_minimum_amount": "0"}"""))
        }
        val activity = startAndWaitForMain()
        signInSeededCustomer()
        homeTab(activity).navigate(R.id.loyaltyFragment)

        var screen: LoyaltyProgramFragment? = null
        var prizes: List<PrizeView> = emptyList()
        runLooperUntil {
            screen = shown(activity.supportFragmentManager, LoyaltyProgramFragment::class.java)
            // The rewards tab (the second of the top tabs) shows the prizes; a later load of the
            // program selects the earn tab again.
            screen?.binding?.firstTabs?.takeIf { it.tabCount == 2 && it.selectedTabPosition != 1 }?.getTabAt(1)?.view?.performClick()
            prizes = screen?.binding?.secondaryList?.takeIf { it.visibility == View.VISIBLE }?.let { prizeViews(it) }.orEmpty()
            screen?.binding?.emptyView?.text?.toString() == "180" && prizes.size == 2
        }
        val binding = screen!!.binding!!
        picture(binding.root.rootView, "loyalty")
        assertEquals(View.GONE, binding.loginView.visibility)
        assertEquals(View.VISIBLE, binding.footerLayout.visibility)
        assertEquals("180", binding.emptyView.text.toString())
        assertEquals(listOf("100", "250"), prizes.map { it.binding.pointsView.getTitle().substringBefore(" ") })

        // The row of a prize that is no product opens the prize's details.
        prizes[1].performClick()
        var details: DalviLinDetailsFragment? = null
        runLooperUntil {
            details = shown(activity.supportFragmentManager, DalviLinDetailsFragment::class.java)
            details?.binding?.descriptionView?.text?.isNotEmpty() == true
        }
        picture(details!!.binding!!.root.rootView, "loyalty-prize-details")
        assertEquals("A tote bag with an order", details!!.binding!!.descriptionView.text.toString())
        // A zero minimum and no maximum at all: no terms.
        assertEquals(View.GONE, details!!.binding!!.layoutTermsConditions.visibility)
    }

    @Test
    fun aPullAfterAnOrderShowsTheNewPoints() {
        startOnSeed { seed -> seed.getAsJsonArray("users")[0].asJsonObject.addProperty("loyalty_program_points", 180) }
        val activity = startAndWaitForMain()
        signInSeededCustomer()
        homeTab(activity).navigate(R.id.loyaltyFragment)
        val points = { shown(activity.supportFragmentManager, LoyaltyProgramFragment::class.java)?.binding?.emptyView }
        runLooperUntil { points()?.text?.toString() == "180" && points()!!.isShown }
        val settled = System.currentTimeMillis() + 2000
        runLooperUntil { System.currentTimeMillis() > settled }
        val layout = shown(activity.supportFragmentManager, LoyaltyProgramFragment::class.java)!!.binding!!.refreshLayout
        val retrofit = ((RuntimeEnvironment.getApplication() as AppConfig).generatedComponent() as AppComponent).retrofit()
        repeat(2) {
            // A paid order of the kettle earns points at the store.
            val order = call { retrofit.create(ProductApi::class.java).quickCheckout(hashMapOf("agreement" to true, "full_phone" to "966500000001", "product_ids" to listOf(103))) }
            StoreBackend.running().markPaid(order.getAsJsonObject("data").get("id").asLong)
            val now = call { retrofit.create(StoreApi::class.java).getLoyaltyPoints() }.getAsJsonObject("data").get("points").asString
            pull(activity, points()!!, layout)
            // The new points show and the spinner stops, so the next pull works too.
            runLooperUntil { points()?.text?.toString() == now && !layout.isRefreshing }
            assertEquals(now, points()!!.text.toString())
            assertFalse(layout.isRefreshing)
        }
    }

    /** A store with no prizes (none left): a pull on the loyalty screen keeps it up and shows the customer's points again. */
    @Test
    fun aPullInAStoreWithoutPrizesShowsThePoints() {
        startOnSeed { seed ->
            seed.getAsJsonArray("users")[0].asJsonObject.addProperty("loyalty_program_points", 180)
            seed.getAsJsonObject("loyalty").add("prizes", JsonParser.parseString("[]"))
        }
        val activity = startAndWaitForMain()
        signInSeededCustomer()
        homeTab(activity).navigate(R.id.loyaltyFragment)
        val binding = { shown(activity.supportFragmentManager, LoyaltyProgramFragment::class.java)?.binding }
        runLooperUntil { binding()?.emptyView?.text?.toString() == "180" && binding()!!.emptyView.isShown }
        val settled = System.currentTimeMillis() + 2000
        runLooperUntil { System.currentTimeMillis() > settled }
        // The reload after the pull raises nothing (an app would close on it).
        raisesNothing {
            pull(activity, binding()!!.emptyView, binding()!!.refreshLayout)
            runLooperUntil { binding()?.emptyView?.text?.toString() == "180" && !binding()!!.refreshLayout.isRefreshing }
            val settledAgain = System.currentTimeMillis() + 1000
            runLooperUntil { System.currentTimeMillis() > settledAgain }
        }
        assertEquals("180", binding()!!.emptyView.text.toString())
        assertTrue(binding()!!.emptyView.isShown)
    }

    /** The customer pulls the page down from [from] (her points). */
    private fun pull(activity: android.app.Activity, from: View, layout: SwipeRefreshLayout) {
        val at = IntArray(2).also { from.getLocationInWindow(it) }
        val t = SystemClock.uptimeMillis()
        val touch = { action: Int, dy: Float -> activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(t, t, action, at[0] + 5f, at[1] + 5f + dy, 0)) }
        touch(MotionEvent.ACTION_DOWN, 0f)
        (1..10).forEach { touch(MotionEvent.ACTION_MOVE, it * 80f) }
        touch(MotionEvent.ACTION_UP, 800f)
        // The pull starts the spinner; Robolectric draws no frames, so the end of the spinner's move, which calls the
        // layout's refresh listener, is stood in for here.
        assertTrue(layout.isRefreshing)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /** In dollars (a dollar for four riyals) a prize of 45 riyals off an order of 110 reads 27.50 $ and 11.25 $ in its terms. */
    @Test
    fun inDollarsAPrizesTermsAreInDollars() {
        startOnSeed { seed ->
            CurrencyPricesTest.withCurrencies(seed)
            seed.getAsJsonObject("loyalty").getAsJsonArray("prizes")[0].asJsonObject.getAsJsonArray("items")[0].asJsonObject.apply {
                addProperty("order_minimum_amount", "110")
                addProperty("coupon_maximum_amount", "45")
            }
        }
        val activity = startAndWaitForMain()
        signInSeededCustomer()
        CurrencyPricesTest.pickDollars(activity)
        homeTab(activity).navigate(R.id.loyaltyFragment)
        var prizes: List<PrizeView> = emptyList()
        runLooperUntil {
            val binding = shown(activity.supportFragmentManager, LoyaltyProgramFragment::class.java)?.binding
            binding?.firstTabs?.takeIf { it.tabCount == 2 && it.selectedTabPosition != 1 }?.getTabAt(1)?.view?.performClick()
            prizes = binding?.secondaryList?.takeIf { it.visibility == View.VISIBLE }?.let { prizeViews(it) }.orEmpty()
            prizes.isNotEmpty()
        }
        prizes.single().performClick()
        val details = { shown(activity.supportFragmentManager, DalviLinDetailsFragment::class.java)?.binding }
        runLooperUntil { details()?.termsMaxCouponAmount?.isShown == true }
        val amount = { cell: PrizeTermsCell -> cell.binding.amountView.text.toString().filter { it.code !in 0x202a..0x202c } }
        assertEquals(listOf("27.50 $", "11.25 $"), listOf(amount(details()!!.termsMinOrderAmount), amount(details()!!.termsMaxCouponAmount)))
    }
}
