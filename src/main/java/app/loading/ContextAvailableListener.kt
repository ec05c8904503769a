package app.loading

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener
import activities.ActivityInjector
import com.elmerio.features.mainActivity.MainActivity

/**
 * Kind 0 injects the activity's fields from its component as soon as it has a context, once.
 */
class ContextAvailableListener(private val activity: MainActivity, private val kind: Int) : OnContextAvailableListener {
    private var injected = false

    override fun onContextAvailable(context: Context) {
        if (kind == 0 && !injected) {
            injected = true
            (activity.generatedComponent() as ActivityInjector).injectMainActivity(activity)
        }
    }
}
