package app.loading

import androidx.lifecycle.lifecycleScope
import app.deeplink.DeepLinkParser
import app.deeplink.DeepLinkResultListener
import app.util.BundleUtils
import com.appsflyer.AppsFlyerLib
import com.elmerio.features.mainActivity.MainActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun MainActivity.runStartup() {
    settingsManager.fetchSettings()
    // Waits 350 ms after fetching settings before registering the "action" result listener.
    delay(350L)
    supportFragmentManager.g0(
        "action",
        this,
        MainActivityResultHandler(this)
    )
    // A null settings or maintenance flag counts as not in maintenance, so deep links are handled
    // unless maintenance is true.
    if (settingsManager.settings?.maintenance != true) {
        val deepLinking = DeepLinkParser.parseDeepLink(this, intent)
        if (deepLinking != null) {
            supportFragmentManager.f0(
                BundleUtils.bundleOf(Pair("deep_linking", deepLinking)),
                "deep_linking"
            )
        }
        AppsFlyerLib.getInstance().subscribeForDeepLink(
            DeepLinkResultListener(this)
        )
        DeepLinkParser.dispatchAdjustDeepLink(this)
        // Notification handling runs in its own coroutine so its 500 ms delay does not hold up the
        // rest of startup.
        lifecycleScope.launch { handleNotificationIntent() }
    }
}
