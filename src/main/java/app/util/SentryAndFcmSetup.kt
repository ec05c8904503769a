package app.util

import android.app.Application
import io.sentry.Sentry
import io.sentry.android.core.SentryAndroidOptions

/**
 * The options the application starts Sentry with. The DSN and the SDK's switches come from the
 * manifest's io.sentry.* meta-data, which SentryAndroid reads before this runs; nothing here
 * overrides them.
 */
class SentryAndFcmSetup(private val application: Application) : Sentry.OptionsConfiguration<SentryAndroidOptions> {
    override fun configure(options: SentryAndroidOptions) {
    }
}
