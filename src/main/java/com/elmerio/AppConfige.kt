/*
 * Sets up app-wide services at startup: Sentry first, then a separate WebView data directory for
 * any secondary process on Android P and newer, then AppsFlyer, started or stopped according to
 * the stored app settings. getProcessName finds the current process by matching its pid.
 */
package com.elmerio

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.util.Log
import android.webkit.WebView
import com.appsflyer.AppsFlyerLib
import dagger.hilt.android.HiltAndroidApp
import io.sentry.android.core.AndroidLogger
import io.sentry.android.core.SentryAndroid
import monitoring.SentryOptionsConfiguration
import settings.Singleton
import startup.AppsFlyerStartListener
import startup.BaseApplication

@HiltAndroidApp
class AppConfige : BaseApplication() {

    override fun onCreate() {
        super.onCreate()
        val config = SentryOptionsConfiguration(this)
        // Sentry is initialized before the other steps so that a crash in them can still be
        // reported.
        SentryAndroid.init(this, AndroidLogger(), config)
        // setDataDirectorySuffix exists only from API 28, and from that level on WebView will not
        // share one data directory between processes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Find the name of the current process
            val proccessName = getProcessName()
            // Any process other than the main one gets its own WebView data directory
            if (null != proccessName && "com.elmerio.automation_app" != proccessName) {
                WebView.setDataDirectorySuffix(proccessName)
            }
        }

        val mAppSetting = Singleton.getInstance().getAppSetting(applicationContext)
        // The chained safe calls yield null if any link is null, and null == false is false, so
        // only a non-blank ID takes this branch.
        if (mAppSetting.services?.appsFlayer?.appId?.isNullOrBlank() == false) {
            Log.d("test3", "the app has appsFlayerAppId")
            AppsFlyerLib.getInstance().init(mAppSetting.services?.appsFlayer?.appId, null, this)
            AppsFlyerLib.getInstance().start(this, mAppSetting.services?.appsFlayer?.appId, AppsFlyerStartListener(this))
        }else{
            Log.d("test3", "the app has not appsFlayerAppId")
            AppsFlyerLib.getInstance().stop(true, this)
        }
    }

    private fun getProcessName(): String? {
        // Using the ActivityManager instance:
        val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

        for (processInfo in manager.runningAppProcesses) {
            if (processInfo.pid == android.os.Process.myPid()) {
                return processInfo.processName
            }
        }

        return null
    }

}
