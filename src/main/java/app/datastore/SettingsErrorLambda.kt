package app.datastore

import app.dates.SentryLogAction
import com.google.gson.JsonSyntaxException
import com.elmerio.models.SettingsModel
import io.sentry.K0_2
import io.sentry.SentryLevel
import yi.j_2

/**
 * Catch handler for the settings flow: reports JSON syntax errors to Sentry and
 * always emits a defaulted [SettingsModel] so callers never see the error.
 */
class SettingsErrorLambda(
    private val owner: SettingsRepository,
) : suspend (j_2, Throwable) -> Unit {

    override suspend fun invoke(
        collector: j_2,
        error: Throwable,
    ) {
        // Only JSON syntax errors are reported; other failures are swallowed silently.
        if (error is JsonSyntaxException) {
            K0_2.k(SentryLogAction(7, SentryLevel.ERROR, error))
        }
        // Emits after any error, so collectors continue with a default model instead of failing.
        collector.emit(SettingsModel())
    }
}
