/*
 * Converts OneSignal notifications into NotificationAlert objects through the shared
 * parseNotification and routes them. A received notification goes onto the app event bus marked as
 * foreground. An opened one is also posted to the bus when the main activity is alive; otherwise
 * SplashActivity is launched in a fresh task with the alert as an extra.
 */
package com.elmerio.appTool

import android.content.Context
import android.content.Intent
import com.google.gson.Gson
import com.onesignal.OSNotification
import com.onesignal.OSNotificationOpenedResult
import com.onesignal.OSNotificationReceivedEvent
import com.onesignal.OneSignal
import com.elmerio.controller.activities.splashActivity.SplashActivity
import com.elmerio.model.NotificationAlert
import com.elmerio.model.singleton.AppSettingsHolder
import events.AppEventBus
import org.json.JSONException
import text.StringUtils

class NotificationReceivedHandler(val context: Context) : OneSignal.OSNotificationOpenedHandler,
    OneSignal.OSRemoteNotificationReceivedHandler {

    companion object {

        //handel the result json object into class
        fun parseNotification(result: OSNotification?): NotificationAlert? {
            var notificationAlert: NotificationAlert? = null
            try {
                notificationAlert =
                    Gson().e(NotificationAlert::class.java, result?.additionalData?.let { StringUtils.jsonToString(it) })
                // getLong and getString throw JSONException on a missing or mistyped key, and the
                // empty catch then returns the alert already built above without additionalData.
                result?.additionalData?.let {
                    notificationAlert!!.additionalData = NotificationAlert.AdditionalData(
                        it.getLong("id"),
                        it.getString("type")
                    )
                }
            } catch (ex: JSONException) {
            }
            // The result may be null, so both callers guard it with a safe call.
            return notificationAlert
        }
    }



    override fun notificationOpened(result: OSNotificationOpenedResult?) {
        var notification = parseNotification(result?.notification)
        notification?.let {
            if (AppSettingsHolder.getInstance().isMainActivityLife()) {
                //if the app on the foreground dispatch the notification to the app
                notification?.let {
                    // The value false here, against true in remoteNotificationReceived, lets
                    // subscribers tell a tapped notification from one that has just arrived.
                    it.isForeground = false
                    AppEventBus.getDefault().post(it)
                }
            }

            else {
                //if the app on the background open the splash activity
                val intent = Intent(context, SplashActivity::class.java)
                // NEW_TASK is required to start an activity from a non-activity context, and
                // CLEAR_TASK then drops the existing task so the app restarts from the splash
                // screen.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra("notification", notification)
                context.startActivity(intent)
            }
        }
    }

    override fun remoteNotificationReceived(context: Context?, event: OSNotificationReceivedEvent?) {


        //handel the notification json object into class

        val json = event?.notification?.let { parseNotification(it) }
        json?.let {
            //mark the notification as foreground
            it.isForeground = true
            AppEventBus.getDefault().post(it)
        }
    }
}
