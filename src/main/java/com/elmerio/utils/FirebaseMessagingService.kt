/*
 * On each push message, asks the shared BufferPool whether it can handle the data map; if it can,
 * the data goes to the shared SvgDrawableTranscoder's handlePushPayload and the method returns,
 * otherwise only maps whose "source" is "webengage" reach WebEngage. New tokens go to WebEngage
 * first and then to the MoEFireBaseHelper instance in d. Each shared instance is created on first
 * use with a null check, a lock on its class and a second null check.
 */
package com.elmerio.utils

import com.google.firebase.messaging.RemoteMessage
import com.moengage.firebase.MoEFireBaseHelper
import com.webengage.sdk.android.WebEngage
import io.sentry.hints.i
import messaging.BufferPool
import transcoding.SvgDrawableTranscoder

class FirebaseMessagingService : com.google.firebase.messaging.FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val notificationData = remoteMessage.data
        // The second null check inside the lock stops two threads that both saw null from
        // installing two different instances.
        val pushHelper = BufferPool.instance ?: synchronized(BufferPool::class.java) {
            (BufferPool.instance ?: BufferPool(0)).also { BufferPool.instance = it }
        }
        if (pushHelper.canHandlePayload(notificationData)) {
            if (MoEFireBaseHelper.d == null) {
                synchronized(MoEFireBaseHelper::class.java) {
                    if (MoEFireBaseHelper.d == null) {
                        MoEFireBaseHelper.d = MoEFireBaseHelper()
                    }
                }
            }
            val fireBaseHelper = MoEFireBaseHelper.d as MoEFireBaseHelper
            // Any Exception thrown while building or running the handler is caught here, so it
            // never leaves onMessageReceived.
            try {
                val payloadHandler = SvgDrawableTranscoder.instance ?: synchronized(SvgDrawableTranscoder::class.java) {
                    (SvgDrawableTranscoder.instance ?: SvgDrawableTranscoder()).also { SvgDrawableTranscoder.instance = it }
                }
                payloadHandler.handlePushPayload(applicationContext, notificationData)
            } catch (e: Exception) {
                i.n(1, e, null, { "$fireBaseHelper: failed to handle push payload" }, 4)
            }
            // Returning here means a payload accepted by BufferPool is never also passed to
            // WebEngage.
            return
        }
        // Maps with no "source" entry or another value fall through, and the method does nothing
        // with them.
        if (notificationData.containsKey("source") && "webengage" == notificationData["source"]) {
            WebEngage.get().receive(notificationData)
        }
    }

    override fun onNewToken(token: String) {
        WebEngage.get().setRegistrationID(token)
        if (MoEFireBaseHelper.d == null) {
            synchronized(MoEFireBaseHelper::class.java) {
                if (MoEFireBaseHelper.d == null) {
                    MoEFireBaseHelper.d = MoEFireBaseHelper()
                }
            }
        }
        val fireBaseHelper = MoEFireBaseHelper.d as MoEFireBaseHelper
        fireBaseHelper.w(applicationContext, token)
    }
}
