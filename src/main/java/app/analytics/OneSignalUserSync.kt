package app.analytics

import com.elmerio.models.User
import com.onesignal.OneSignal

/**
 * Keeps OneSignal's user in step with the signed-in customer: login by id, tags, push opt-in.
 */
class OneSignalUserSync {
    fun addTag(key: String, value: String) {
        OneSignal.User.addTag(key, value)
    }

    fun loginUser(user: User) {
        // A user without an id is not logged in to OneSignal.
        user.id?.let { OneSignal.login(it.toString()) }
    }

    fun optInPushSubscription() {
        OneSignal.User.pushSubscription.optIn()
    }
}
