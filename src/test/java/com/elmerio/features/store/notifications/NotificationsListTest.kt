package com.elmerio.features.store.notifications

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.navigation.fragment.NavHostFragment
import api.ProductApi
import app.datastore.UserPreferencesRepository
import app.notifications3.NotificationsAdapter
import app.remote.AuthRepository
import app.util.AppComponent
import app.util.AppStyleConfig
import backend.StoreBackend
import com.elmerio.R
import com.elmerio.StartTest.Companion.runLooperUntil
import com.elmerio.StartTest.Companion.startAndWaitForMain
import com.elmerio.models.AuthModel
import com.elmerio.utils.AppConfig
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The notifications list as the account tab opens it: an order the customer placed left a
 * notification at the stand-in, and the list shows it.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationsListTest {

    @After
    fun stop() = StoreBackend.stop()

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> view.children.flatMap { texts(it) }.toList()
        else -> emptyList()
    }

    @Test
    fun notificationsListShowsTheOrderNotification() {
        AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
        val activity = startAndWaitForMain()
        val component = (RuntimeEnvironment.getApplication() as AppConfig).generatedComponent() as AppComponent
        runBlocking {
            // A guest's quick checkout places the order; the customer then signs in with the same phone.
            component.retrofit().create(ProductApi::class.java).quickCheckout(hashMapOf("agreement" to true, "full_phone" to "966501234567",
                "full_name" to "Sara Ali", "product_ids" to listOf(102)))
            val auth = component.provideProductRepository()
            val phone = AuthModel(phoneNum = "501234567")
            auth.authService.sendVerification("mobile", AuthRepository.buildAuthParams(phone, null))
            phone.code = StoreBackend.running().sentCode("+966501234567")
            (component.userDataStoreProvider.get() as UserPreferencesRepository).saveLogin(auth.verifyCode(phone).first()!!)
        }

        val tab = NavHostFragment.create(R.xml.additional_navigation)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        tab.navController.navigate(R.id.notificationFragment)
        var screen: NotificationsFragment? = null
        runLooperUntil {
            screen = tab.childFragmentManager.fragments.firstOrNull() as? NotificationsFragment
            (screen?.binding?.recyclerView?.adapter?.itemCount ?: 0) > 0
        }
        // The list's rows, as the screen's adapter makes and binds them.
        val list = screen!!.binding!!.recyclerView
        val adapter = list.adapter as NotificationsAdapter
        assertEquals(1, adapter.itemCount)
        val row = adapter.onCreateViewHolder(list, 0)
        adapter.onBindViewHolder(row, 0)
        assertTrue(texts(row.itemView).any { "Order #" in it && "was received" in it })
        // The row's title names the order's number, and its status is the order's.
        val number = Regex("Order #(\\d+)").find(texts(row.itemView).joinToString())!!.groupValues[1]
        assertTrue(row.binding.priceView.text.toString(), row.binding.priceView.text.endsWith("#$number"))
        assertTrue(texts(row.itemView).any { "(Awaiting payment)" in it })
    }
}
