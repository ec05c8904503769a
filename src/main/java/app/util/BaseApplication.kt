/*
 * Wires the app to a locale delegate and a generated dependency component. The base context,
 * application context and configuration changes all pass through the locale delegate. The first
 * onCreate pulls the settings manager out of the component and stores it on this instance, which
 * is cast to AppConfig, so a concrete subclass must implement AppConfig.
 */
package app.util

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import com.elmerio.utils.AppConfig
import com.zeugmasolutions.localehelper.LocaleHelperApplicationDelegate
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import di.AppComponentSupplier

abstract class BaseApplication : Application(), GeneratedComponentManager<Any> {
    private val localeHelper = LocaleHelperApplicationDelegate()

    private var injected = false

    private val componentManager = ApplicationComponentManager(AppComponentSupplier(this, 12))

    override fun generatedComponent(): Any {
        return componentManager.generatedComponent()
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(localeHelper.attachBaseContext(base))
    }

    override fun getApplicationContext(): Context = localeHelper.getApplicationContext(super.getApplicationContext())

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        localeHelper.onConfigurationChanged(this)
    }

    override fun onCreate() {
        // The flag limits the settings lookup to the first onCreate call. It runs before
        // super.onCreate, so the settings manager is already set when the platform's creation work
        // runs.
        if (!injected) {
            injected = true
            val component = componentManager.generatedComponent() as AppSingletonComponent
            (this as AppConfig).settingsManager = (component as AppComponent).settingsManagerProvider.get() as StoreSettingsReader
        }
        super.onCreate()
    }
}
