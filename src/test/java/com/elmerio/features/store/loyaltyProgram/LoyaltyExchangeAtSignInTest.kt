/*
 * Drives a guest's sign-in from the loyalty screen through the real fragments under Robolectric,
 * then checks the outcome against the backend. A seeded customer with 130 points and a guest cart
 * holding two products start the test, and the loyalty screen's sign-in card leads through login
 * and verification. The test then waits for the cart to be assigned and the points to show, and
 * exchanges the only prize through its details fragment and confirmation sheet. Finally it reads
 * the customer's cart through the cart API, loads the checkout page with the stored token and
 * reads the points left. `all`, `await` and `rewards` are the polling helpers every step relies
 * on.
 */
package com.elmerio.features.store.loyaltyProgram

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.view.children
import androidx.fragment.app.Fragment
import api.CartApi
import app.datastore.CartRepository
import app.datastore.UserPreferencesRepository
import app.util.AppComponent
import app.util.AppStyleConfig
import com.google.gson.JsonParser
import backend.StoreBackend
import com.elmerio.R
import com.elmerio.StartTest.Companion.call
import com.elmerio.StartTest.Companion.homeTab
import com.elmerio.StartTest.Companion.keptCartId
import com.elmerio.StartTest.Companion.runLooperUntil
import com.elmerio.StartTest.Companion.shown
import com.elmerio.StartTest.Companion.startAndWaitForMain
import com.elmerio.features.authentication.login.LoginFragment
import com.elmerio.features.authentication.verification.VerificationFragment
import com.elmerio.features.store.loyaltyProgram.subControllers.ExchangePointsSheetFragment
import com.elmerio.features.store.loyaltyProgram.subControllers.exchangeBtn
import com.elmerio.features.store.loyaltyProgram.subControllers.subControllers.DalviLinDetailsFragment
import com.elmerio.features.store.loyaltyProgram.subControllers.subControllers.exchangeButton
import com.elmerio.features.store.loyaltyProgram.subControllers.subControllers.termsMinOrderAmount
import com.elmerio.features.store.picture
import com.elmerio.features.store.startOnSeed
import com.elmerio.utils.AppConfig
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ui.loyalty.PrizeView
import java.net.HttpURLConnection
import java.net.URL

/**
 * A guest with two products in the cart signs in from the loyalty screen's sign-in card: the cart
 * becomes the customer's, the prize exchanged from the screen lands on it, and placing that order
 * takes the prize's points.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class LoyaltyExchangeAtSignInTest {

    /**
     * Each test starts its own backend, so it is stopped after each one, whether the test passed
     * or failed.
     */
    @After
    fun stop() = StoreBackend.stop()

    /**
     * Depth-first: the view itself comes first if it is of the type, then each child's matches in
     * child order. A view that is neither a match nor a group adds nothing.
     */
    private fun <T : View> all(view: View, type: Class<T>): List<T> =
        (if (type.isInstance(view)) listOf(type.cast(view)!!) else emptyList()) +
            ((view as? ViewGroup)?.children?.flatMap { all(it, type) }?.toList() ?: emptyList())

    /**
     * Spins the looper until `find` returns a fragment whose view exists. It then calls `find`
     * once more and assumes it still returns a non-null fragment.
     */
    private fun <F : Fragment> await(find: () -> F?): F {
        runLooperUntil { find()?.view != null }
        return find()!!
    }

    /** Opens the rewards tab (a later load of the program selects the earn tab again). */
    private fun rewards(screen: LoyaltyProgramFragment?): List<PrizeView> {
        // Clicks the second tab only while exactly two tabs exist and it isn't already selected.
        // This lets polling loops call it repeatedly without re-clicking.
        screen?.binding?.firstTabs?.takeIf { it.tabCount == 2 && it.selectedTabPosition != 1 }?.getTabAt(1)?.view?.performClick()
        // Returns an empty list while the list is hidden or the screen is absent, so callers can
        // keep polling until prizes appear.
        return screen?.binding?.secondaryList?.takeIf { it.visibility == View.VISIBLE }?.let { all(it, PrizeView::class.java) }.orEmpty()
    }

    @Test
    fun prizeExchangedAfterSignInIsOnTheCustomersCartAndItsOrderTakesThePoints() {
        // 130 points minus the prize's cost must leave the 30 checked at the end, so the order has
        // to take 100 points.
        startOnSeed { it.getAsJsonArray("users")[0].asJsonObject.addProperty("loyalty_program_points", 130) }
        val activity = startAndWaitForMain()
        val component = (RuntimeEnvironment.getApplication() as AppConfig).generatedComponent() as AppComponent
        val carts = component.cartDataStoreProvider.get() as CartRepository
        // The guest cart the app keeps from start. It is the id the customer's cart must still
        // carry after sign-in.
        val guestCart = keptCartId()
        val cartApi = component.retrofit().create(CartApi::class.java)
        // Adds products 102 and 103 with quantity 1 each to the guest cart before any sign-in.
        call { listOf(102L, 103L).forEach { cartApi.addCartItem(guestCart, it, hashMapOf("quantity" to 1)) } }

        homeTab(activity).navigate(R.id.loyaltyFragment)
        val loyalty = await { shown(activity.supportFragmentManager, LoyaltyProgramFragment::class.java) }
        // A hidden footer plus listed prizes marks the guest state with the program loaded.
        runLooperUntil { loyalty.binding!!.footerLayout.visibility == View.GONE && rewards(loyalty).isNotEmpty() }
        picture(loyalty.binding!!.root.rootView, "loyalty-guest")
        loyalty.binding!!.loginView.performClick()
        val login = await { shown(activity.supportFragmentManager, LoginFragment::class.java) }
        // The phone input is a container, so the first EditText found inside it takes the number.
        all(login.binding!!.phoneInput, EditText::class.java).first().setText("500000001")
        login.binding!!.loginButton.performClick()
        val verification = await { shown(activity.supportFragmentManager, VerificationFragment::class.java) }
        // The code the backend recorded for the same number with the +966 prefix.
        verification.binding!!.pinView.setText(StoreBackend.running().sentCode("+966500000001"))
        verification.binding!!.btnConfirm.performClick()

        // Signed in: the cart is assigned to the customer and the screen shows her points.
        var prizes: List<PrizeView> = emptyList()
        // `prizes` is reassigned on each pass, so after the loop it holds the list from the pass
        // that met the condition.
        runLooperUntil {
            val screen = shown(activity.supportFragmentManager, LoyaltyProgramFragment::class.java)
            prizes = rewards(screen)
            // All three must hold at once: the cart is assigned, the screen shows the seeded 130
            // points, and prizes are listed again after the reload.
            call { carts.cartFlow().first() }?.isAssign == true && screen?.binding?.emptyView?.text?.toString() == "130" && prizes.isNotEmpty()
        }
        // `single()` also asserts that the program offers exactly one prize.
        prizes.single().binding.pointsView.performClick()
        val details = await { shown(activity.supportFragmentManager, DalviLinDetailsFragment::class.java) }
        assertEquals("Minimum order", details.binding!!.termsMinOrderAmount.binding.titleView.text.toString())
        details.binding!!.exchangeButton.performClick()
        // The confirmation is looked up by tag in the details fragment's own child manager, not
        // the activity's.
        val confirm = await { details.childFragmentManager.findFragmentByTag("ExchangePointsDialog") as? ExchangePointsSheetFragment }
        picture(confirm.binding!!.root.rootView, "loyalty-exchange-sheet")
        confirm.binding!!.exchangeBtn.performClick()

        // A lambda, so each call fetches the current cart afresh for polling and the asserts.
        val customersCart = { call { cartApi.getLatestCart("current_cart", "test") }.getAsJsonObject("data") }
        runLooperUntil { customersCart().getAsJsonObject("loyalty_program")?.get("prize")?.isJsonObject == true }
        // The customer's cart keeps the guest cart's id, so the cart was assigned rather than
        // replaced.
        assertEquals(guestCart, customersCart().get("id").asLong)
        assertEquals(5L, customersCart().getAsJsonObject("loyalty_program").getAsJsonObject("prize").get("id").asLong)

        // The payment page's load places the order (a web page's own request, made here directly).
        val token = call { (component.userDataStoreProvider.get() as UserPreferencesRepository).loginTokenFlow().first() }
        // Reading `responseCode` sends the GET. The order is placed by this request alone.
        val page = URL(AppStyleConfig.baseUrl + "checkout/$guestCart").openConnection() as HttpURLConnection
        page.setRequestProperty("Authorization", "Bearer $token")
        assertEquals(200, page.responseCode)
        val points = URL(AppStyleConfig.baseUrl + "profile/loyalty/points").openConnection() as HttpURLConnection
        points.setRequestProperty("Authorization", "Bearer $token")
        // 130 seeded minus 30 left means placing the order took 100 points.
        assertEquals(30L, JsonParser.parseString(points.inputStream.reader().readText()).asJsonObject.getAsJsonObject("data").get("points").asLong)
    }
}
