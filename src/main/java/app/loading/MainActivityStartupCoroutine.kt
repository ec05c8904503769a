/*
 * Startup for the main activity fetches settings, waits, then registers the "action" result
 * handler. Unless maintenance is on, it publishes any parsed deep link, subscribes to AppsFlyer
 * deep links, dispatches Adjust links and checks for a notification intent.
 */
package app.loading

import androidx.lifecycle.lifecycleScope
import app.deeplink.dispatchAdjustDeepLink
import app.deeplink.parseDeepLink
import app.deeplink.DeepLinkResultListener
import androidx.core.os.bundleOf
import com.appsflyer.AppsFlyerLib
import com.elmerio.features.mainActivity.MainActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun MainActivity.runStartup() {
    settingsManager.fetchSettings()
    delay(350L)
    supportFragmentManager.setFragmentResultListener(
        "action",
        this,
        MainActivityResultHandler(this)
    )
    // Null settings count as not in maintenance. Only an explicit true skips the deep-link and
    // notification steps.
    if (settingsManager.settings?.maintenance != true) {
        val deepLinking = parseDeepLink(intent)
        if (deepLinking != null) {
            supportFragmentManager.setFragmentResult(
                "deep_linking",
                bundleOf(Pair("deep_linking", deepLinking))
            )
        }
        AppsFlyerLib.getInstance().subscribeForDeepLink(
            DeepLinkResultListener(this)
        )
        dispatchAdjustDeepLink()
        lifecycleScope.launch { handleNotificationIntent() }
    }
}
