package app.loading

import com.elmerio.features.mainActivity.MainActivity
import kotlinx.coroutines.CoroutineScope

/**
 * The activity's start once its content is set: settings, the action listener, deep links and a
 * notification it was opened from.
 */
class MainActivityLambda(val activity: MainActivity) {
    suspend operator fun invoke(scope: CoroutineScope) {
        activity.runStartup()
    }
}
