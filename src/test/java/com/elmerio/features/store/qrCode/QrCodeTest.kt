package com.elmerio.features.store.qrCode

import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.util.AppStyleConfig
import backend.StoreBackend
import com.elmerio.R
import com.elmerio.StartTest.Companion.raisesNothing
import com.elmerio.StartTest.Companion.runLooperUntil
import com.elmerio.StartTest.Companion.shown
import com.elmerio.StartTest.Companion.startAndWaitForMain
import com.elmerio.features.store.CatalogSupport
import com.elmerio.features.store.homePage.HomePageFragment
import com.elmerio.features.store.search.views.CustomSearchView
import com.elmerio.models.BaseProduct
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The home toolbar's QR button opens the QR code screen; a code the camera reads (handed in here,
 * there is no camera) is looked up among the store's products and the product found is opened.
 */
@RunWith(RobolectricTestRunner::class)
class QrCodeTest {

    @After
    fun stop() = StoreBackend.stop()

    @Test
    fun toolbarOpensTheScannerAndAScannedCodeOpensItsProduct() {
        AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
        val activity = startAndWaitForMain()
        var home: HomePageFragment? = null
        runLooperUntil { home = shown(activity.supportFragmentManager, HomePageFragment::class.java); home?.view != null }
        var screen: QrCodeFragment? = null
        // The screen starts the camera as it opens (CameraX's provider declared; no camera here, so no preview): nothing is thrown.
        raisesNothing {
            search(home!!.requireView())!!.binding.btnQrCode.performClick()
            runLooperUntil { screen = shown(activity.supportFragmentManager, QrCodeFragment::class.java); screen != null }
            val settled = System.currentTimeMillis() + 3000
            runLooperUntil { System.currentTimeMillis() > settled }
            // Its flash, tapped without a back camera, does nothing either.
            CatalogSupport.tap(screen!!.binding!!.flashIcon)
        }
        val nav = screen!!.findNavController()
        assertEquals(R.id.homeQrFragment, nav.currentDestination?.id)

        // What the camera hands over once it reads a product's code (the seed's beans carry SKU BN-ETH).
        QrCodeCallback(screen!!).invoke("BN-ETH")
        runLooperUntil { nav.currentDestination?.id == R.id.productSheet }
        assertEquals(R.id.productSheet, nav.currentDestination?.id)
        val product = nav.currentBackStackEntry?.arguments?.getParcelable<BaseProduct>("product")
        assertEquals("Ethiopia Beans", product?.name)
    }

    private fun search(view: View): CustomSearchView? = when (view) {
        is CustomSearchView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { search(view.getChildAt(it)) }
        else -> null
    }
}
