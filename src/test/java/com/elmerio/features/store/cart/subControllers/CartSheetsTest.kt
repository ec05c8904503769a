/*
 * Runs two Robolectric tests that start the app against StoreBackend on a free port, show a cart
 * sheet over the main activity and pump the looper until the sheet reacts. The coupon test catches
 * the fragment result the sheet posts on submit, while the date test reads the web view's last
 * loaded URL through its Robolectric shadow. Each test stops the backend afterwards, so every test
 * starts its own server.
 */
package com.elmerio.features.store.cart.subControllers

import androidx.core.os.bundleOf
import app.util.AppStyleConfig
import backend.StoreBackend
import com.elmerio.StartTest.Companion.runLooperUntil
import com.elmerio.StartTest.Companion.startAndWaitForMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The cart's small sheets in the started app: the coupon sheet hands the typed code back to the
 * screen that opened it; the date sheet shows a date option's booking page under its title.
 */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp-xxhdpi")
class CartSheetsTest {

    @After
    fun stop() = StoreBackend.stop()

    private fun start() = run {
        // Port 0 lets the server pick a free port; baseUrl is set before startup so the app's
        // client talks to that server.
        AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
        startAndWaitForMain()
    }

    @Test
    fun theCouponSheetHandsTheTypedCodeBackAndCloses() {
        val activity = start()
        var applied: String? = null
        // Registered before the sheet is shown, so the result posted on submit cannot slip past
        // unheard.
        activity.supportFragmentManager.setFragmentResultListener(Constants.RESULTS_CODE.ON_APPLY_COUPON, activity) { _, result ->
            applied = result.getString("coupon")
        }
        val sheet = AddCouponSheetFragment().apply { arguments = bundleOf("couponCode" to "") }
        sheet.show(activity.supportFragmentManager, "AddCouponSheetFragment")
        // The binding stays null until the sheet's view is created on a later looper pass after
        // show.
        runLooperUntil { sheet.binding != null }
        sheet.binding!!.inputField.setText("FLAT20")
        com.elmerio.features.store.picture(sheet.binding!!.root, "coupon-sheet")
        assertEquals("Apply", sheet.binding!!.submitButton.text)
        sheet.binding!!.submitButton.performClick()
        // Waits for both the result and the dismissal, since they can land on different looper
        // passes.
        runLooperUntil { applied != null && !sheet.isAdded }
        assertEquals("FLAT20", applied)
        assertFalse(sheet.isAdded)
    }

    @Test
    fun theDateSheetLoadsTheBookingPageUnderItsTitle() {
        val activity = start()
        // Built from the same baseUrl, so the later equality check compares exact strings.
        val url = AppStyleConfig.baseUrl + "cart/booking/product/301"
        val sheet = DateWebViewSheetFragment().apply {
            arguments = bundleOf(Constants.EXTRAS.URL to url, Constants.EXTRAS.TITLE to "Pick a date")
        }
        sheet.show(activity.supportFragmentManager, "DateWebViewSheetFragment")
        // The web view exists before it loads, so the wait is on the shadow's recorded URL rather
        // than on the view.
        runLooperUntil { sheet.binding?.webView?.let { shadowOf(it).lastLoadedUrl } != null }
        assertEquals(url, shadowOf(sheet.binding!!.webView).lastLoadedUrl)
        assertEquals("Pick a date", sheet.binding!!.textView.text.toString())
        com.elmerio.features.store.picture(sheet.binding!!.root, "date-sheet")
        // The close mark has a size; the divider is a line under it, not the sheet's whole height.
        sheet.binding!!.run { assertTrue(iconView.width > 0 && view.height < iconView.height && view.top >= iconView.bottom) }
    }
}
