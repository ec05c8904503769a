package com.elmerio.utils

import com.elmerio.R
import app.util.BaseApplication
import app.util.SentryAndFcmSetup
import app.util.StoreSettingsReader
import com.onesignal.OneSignal
import io.sentry.android.core.AndroidLogger
import io.sentry.android.core.SentryAndroid
import io.sentry.android.core.performance.AppStartMetrics
import javax.inject.Inject
import app.analytics.ActivityLifecycleTracker
import app.analytics.SiftLifecycleCallbacks
import com.google.firebase.FirebaseApp

class AppConfig : BaseApplication() {

  @Inject
  lateinit var settingsManager: StoreSettingsReader

  override fun onCreate() {
    // Marks the application start time once for Sentry's app start metrics
    // The start time is set only while its field is still 0, so a later onCreate never moves the
    // recorded start.
    val appStartSpan = AppStartMetrics.getInstance().applicationOnCreateTimeSpan
    if (appStartSpan.startUptimeMs == 0L) {
      // Sets the start at its own uptime and records whether the app launched in the foreground.
      AppStartMetrics.onApplicationCreate(this)
    }
    // Runs before the settings read below, since settingsManager is an @Inject field and is only
    // set once the base class has run.
    super.onCreate()
    val settings = settingsManager.settings
    // Falls back to the bundled resource id when the settings, or any link in the chain, are null.
    val onesignalAppId = settings?.externalServices?.onesignal?.services?.onesignal?.onesignalAppId ?: getString(R.string.onesignal_app_id)
    OneSignal.initWithContext(this, onesignalAppId)

    FirebaseApp.initializeApp(applicationContext)
    val sentryAndFcmSetup = SentryAndFcmSetup(this)
    SentryAndroid.init(this, AndroidLogger(), sentryAndFcmSetup)
    registerActivityLifecycleCallbacks(ActivityLifecycleTracker(0))
    registerActivityLifecycleCallbacks(SiftLifecycleCallbacks())
    AppStartMetrics.onApplicationPostCreate(this)
  }
}
