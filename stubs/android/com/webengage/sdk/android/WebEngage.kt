// Stand-in for WebEngage's com.webengage.sdk.android.WebEngage, Analytics and User; WebEngage is not on Maven Central.
// Records nothing.
package com.webengage.sdk.android

class WebEngage private constructor() {
    private val analytics = Analytics()
    private val user = User()

    fun analytics(): Analytics = analytics

    fun user(): User = user

    /**
     * Push data passed here is dropped without showing anything, whereas the WebEngage SDK builds
     * and shows its campaign notifications from it.
     */
    fun receive(data: Map<String, String>) {}

    fun setRegistrationID(token: String) {}

    companion object {
        private val instance = WebEngage()

        @JvmStatic
        fun get(): WebEngage = instance
    }
}

class Analytics {
    fun track(eventName: String, attributes: Map<String, Any>) {}

    fun screenNavigated(screenName: String) {}
}

class User {
    fun login(cuid: String) {}

    fun logout() {}

    fun setDevicePushOptIn(optIn: Boolean) {}

    fun setEmail(email: String) {}

    fun setFirstName(firstName: String) {}

    fun setLastName(lastName: String) {}

    fun setPhoneNumber(phoneNumber: String) {}

    fun setAttribute(attributeName: String, value: Any) {}
}
