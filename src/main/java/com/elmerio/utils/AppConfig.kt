package com.elmerio.utils

import android.os.SystemClock
import com.elmerio.R
import app.util.BaseApplication
import app.util.SentryAndFcmSetup
import app.util.StoreSettingsReader
import io.sentry.android.core.M_2
import io.sentry.android.core.Q_2
import io.sentry.android.core.performance.c_2
import io.sentry.android.core.z_2
import javax.inject.Inject
import app.analytics.ActivityLifecycleTracker
import app.analytics.SiftLifecycleCallbacks
import push.OneSignalProvider
import startup.StartupInitializer

class AppConfig : BaseApplication() {

  @Inject
  lateinit var settingsManager: StoreSettingsReader

  override fun onCreate() {
    // Marks the application start time once for Sentry's app start metrics
    val uptimeMillis = SystemClock.uptimeMillis()
    // The start time is set only while its field is still 0, so a later onCreate never moves the
    // recorded start.
    val appStartSpan = c_2.b().d
    if (appStartSpan.f == 0L) {
      appStartSpan.c(uptimeMillis)
      z_2.j()
    }
    // Runs before the settings read below, since settingsManager is an @Inject field and is only
    // set once the base class has run.
    super.onCreate()
    val settings = settingsManager.settings
    // Falls back to the bundled resource id when the settings, or any link in the chain, are null.
    val onesignalAppId = settings?.externalServices?.onesignal?.services?.onesignal?.onesignalAppId ?: getString(R.string.onesignal_app_id)
    OneSignalProvider.oneSignal.initWithContext(this, onesignalAppId)

    StartupInitializer.initialize(applicationContext)
    val sentryAndFcmSetup = SentryAndFcmSetup(this)
    Q_2.b(this, M_2(0), sentryAndFcmSetup)
    registerActivityLifecycleCallbacks(ActivityLifecycleTracker(0))
    registerActivityLifecycleCallbacks(SiftLifecycleCallbacks())
    c_2.c(this)
  }
}
