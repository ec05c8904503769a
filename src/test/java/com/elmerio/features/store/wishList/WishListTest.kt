package com.elmerio.features.store.wishList

import androidx.navigation.fragment.NavHostFragment
import app.util.AppComponent
import app.util.AppStyleConfig
import backend.StoreBackend
import com.elmerio.R
import com.elmerio.StartTest.Companion.runLooperUntil
import com.elmerio.StartTest.Companion.signInSeededCustomer
import com.elmerio.StartTest.Companion.startAndWaitForMain
import com.elmerio.utils.AppConfig
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The wishlist as the account tab opens it: a product the seeded customer liked (through the app's
 * own wishlist call) is listed from the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class WishListTest {

    @After
    fun stop() = StoreBackend.stop()

    @Test
    fun wishlistShowsALikedProduct() {
        AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
        val activity = startAndWaitForMain()
        signInSeededCustomer()
        val liking = Thread {
            val component = (RuntimeEnvironment.getApplication() as AppConfig).generatedComponent() as AppComponent
            runBlocking { component.provideCategoriesRepository().addToWishlist(103).first() }
        }.apply { start() }
        runLooperUntil { !liking.isAlive }

        val tab = NavHostFragment.create(R.xml.additional_navigation)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        tab.navController.navigate(R.id.wishListFragment)
        var wishList: WishListFragment? = null
        val shown = { wishList?.binding?.itemList?.adapter?.itemCount ?: 0 }
        runLooperUntil {
            wishList = tab.childFragmentManager.fragments.firstOrNull() as? WishListFragment
            shown() > 0
        }
        val adapter = wishList!!.binding!!.itemList.adapter as app.productlist.ProductAdapter
        assertEquals(listOf("Pour-over Kettle"), adapter.items.map { it.name })
    }
}
