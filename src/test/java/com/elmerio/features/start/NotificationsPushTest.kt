package com.elmerio.features.start

import android.Manifest
import android.widget.TextView
import androidx.core.view.descendants
import app.loading.NotificationClickListener
import app.util.AppComponent
import com.elmerio.R
import com.elmerio.StartTest.Companion.call
import com.elmerio.bases.RefusalMessageTest.Companion.tapAccountRow
import com.elmerio.StartTest.Companion.raisesNothing
import com.elmerio.StartTest.Companion.runLooperUntil
import com.elmerio.StartTest.Companion.shown
import com.elmerio.StartTest.Companion.signInSeededCustomer
import com.elmerio.StartTest.Companion.startAndWaitForMain
import com.elmerio.features.mainActivity.MainActivity
import com.elmerio.features.store.CatalogSupport.openTab
import com.elmerio.features.store.notifications.NotificationsFragment
import com.elmerio.features.store.orderDetails.OrderDetailsFragment
import com.elmerio.features.store.productDetails.ProductDetailsFragment
import com.elmerio.features.store.productsCategory.ProductsCategoryFragment
import com.elmerio.utils.AppConfig
import com.google.gson.JsonParser
import com.onesignal.notifications.INotification
import com.onesignal.notifications.INotificationClickEvent
import com.onesignal.notifications.INotificationClickResult
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.app.Instrumentation
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.lang.reflect.Proxy

/**
 * Notifications: a tapped inbox row is marked read at the stand-in (the seed's customer has one
 * unread and one read notification); the app asks for the notification permission once the tabs
 * are up; a tapped push of each kind the app names (product, category, an order) opens its screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class NotificationsPushTest {

    @After
    fun stop() = StartSupport.stop()

    private fun readFlags(): List<Int> = call {
        val component = (RuntimeEnvironment.getApplication() as AppConfig).generatedComponent() as AppComponent
        component.provideStoreSettingsRepository().storeApi.getNotifications(1, 20)
    }.getAsJsonArray("data").map { it.asJsonObject.get("read").asInt }

    /** The seed's customer with one read and one unread notification (its link names a product). */
    private fun startWithNotifications() = StartSupport.startOnSeed { seed ->
        seed.getAsJsonArray("users")[0].asJsonObject.add("notifications", JsonParser.parseString("""[
            {"id": 901, "note": "Your order was shipped", "read": 1, "agoTime": "2026-12-01 10:00:00", "type": {"id": 1, "name": "order", "reference_id": 5}, "status": {"id": 3, "name": "Shipped"}},
            {"id": 902, "note": "Your rating was published", "read": 0, "link": "https://store.example/en/p-104", "agoTime": "2026-12-02 10:00:00", "type": {"id": 2, "name": "rating", "reference_id": 6}}]"""))
    }

    private fun inbox(activity: MainActivity) = shown(activity.supportFragmentManager, NotificationsFragment::class.java)?.binding?.recyclerView

    /** The account tab's "Notifications" row tapped; the inbox shows its two rows. */
    private fun openInbox(activity: MainActivity) {
        tapAccountRow(activity, "Notifications")
        runLooperUntil { (inbox(activity)?.childCount ?: 0) == 2 }
    }

    @Test
    fun aTappedInboxRowIsMarkedRead() {
        startWithNotifications()
        val activity = startAndWaitForMain()
        // The tab host tells the activity it is up a second after its start.
        runLooperUntil { shadowOf(activity).lastRequestedPermission != null }
        assertTrue(shadowOf(activity).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.POST_NOTIFICATIONS))
        signInSeededCustomer()
        openInbox(activity)
        val list = { inbox(activity) }
        StartSupport.picture(activity.window.decorView, "notifications-inbox")
        val texts = list()!!.descendants.filterIsInstance<TextView>().map { it.text.toString() }.toList()
        assertTrue(texts.toString(), "Order rated #6" in texts && "Order #5" in texts && "Order status changed (Shipped)\nYour order was shipped" in texts)
        assertEquals(listOf(0, 1), readFlags())
        // The newest (unread) notification leads the list.
        list()!!.getChildAt(0).performClick()
        runLooperUntil { readFlags() == listOf(1, 1) }
        assertEquals(listOf(1, 1), readFlags())
        // Its store link goes out as a VIEW intent, which the system hands to the running activity (singleTask).
        val link = shadowOf(activity).nextStartedActivity
        assertEquals(activity.javaClass.name, activity.packageManager.resolveActivity(link, 0)?.activityInfo?.name)
        Instrumentation().callActivityOnNewIntent(activity, link)
        val product = { shown(activity.supportFragmentManager, ProductDetailsFragment::class.java) }
        runLooperUntil { product()?.binding?.productName?.text?.toString() == "Hand Grinder" }
        assertEquals(104L, product()?.productId)
        StartSupport.picture(activity.window.decorView, "inbox-row-product")
    }

    @Test
    fun backFromARowsProductAndATabSwitchShowTheInboxAgain() {
        startWithNotifications()
        val activity = startAndWaitForMain()
        signInSeededCustomer()
        openInbox(activity)
        // The newest row's store link, handed back to the running activity, opens its product.
        inbox(activity)!!.getChildAt(0).performClick()
        Instrumentation().callActivityOnNewIntent(activity, shadowOf(activity).nextStartedActivity)
        runLooperUntil { shown(activity.supportFragmentManager, ProductDetailsFragment::class.java)?.binding?.productName?.text?.toString() == "Hand Grinder" }
        // The inbox's view is made again (back, then a tab switch) and shows its rows; its pages are
        // not handed to the list a second time, which would raise on the main thread.
        raisesNothing {
            activity.onBackPressedDispatcher.onBackPressed()
            runLooperUntil { (inbox(activity)?.childCount ?: 0) == 2 && shown(activity.supportFragmentManager, ProductDetailsFragment::class.java) == null }
            assertEquals(2, inbox(activity)?.childCount)
            openTab(activity, R.id.home_navigation)
            runLooperUntil { inbox(activity) == null }
            openTab(activity, R.id.additional_navigation)
            runLooperUntil { (inbox(activity)?.childCount ?: 0) == 2 }
            assertEquals(2, inbox(activity)?.childCount)
        }
    }

    private fun push(type: String, id: Long): INotificationClickEvent {
        val data = JSONObject().put("type", type).put("id", id)
        val notification = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(INotification::class.java)) { _, method, _ ->
            if (method.name == "getAdditionalData") data else null
        } as INotification
        return object : INotificationClickEvent {
            override val notification = notification
            override val result: INotificationClickResult get() = throw UnsupportedOperationException()
        }
    }

    @Test
    fun eachKindOfPushOpensItsScreen() {
        StartSupport.startOnSeed { }
        val activity = startAndWaitForMain()
        // A push's tap comes from the push service (none here): its click listener is called as it would call it.
        val listener = NotificationClickListener(activity)
        listener.onClick(push("product", 102))
        runLooperUntil { shown(activity.supportFragmentManager, ProductDetailsFragment::class.java)?.productId == 102L }
        assertEquals(102L, shown(activity.supportFragmentManager, ProductDetailsFragment::class.java)?.productId)
        listener.onClick(push("category", 11))
        runLooperUntil { shown(activity.supportFragmentManager, ProductsCategoryFragment::class.java) != null }
        assertEquals("11", shown(activity.supportFragmentManager, ProductsCategoryFragment::class.java)?.arguments?.getString("item_id"))
        listener.onClick(push("order", 5))
        runLooperUntil { shown(activity.supportFragmentManager, OrderDetailsFragment::class.java) != null }
        assertEquals(5L, shown(activity.supportFragmentManager, OrderDetailsFragment::class.java)?.arguments?.getLong("order_id"))
    }
}
