package app.loading

import app.data.UiAction
import com.elmerio.features.mainActivity.MainActivity

class MainActivityCallback(
        val activity: MainActivity,
        val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            // Kind 0 treats the value as a UiAction; every other kind treats it as a
            // permission-denial list and repeats the request.
            0 -> activity.handleAction(value as UiAction)
            else -> {
                // The denied permissions are not used; the whole permission set is requested again
                value as ArrayList<*>
                activity.permissionLauncher.launch(activity.permissions)
            }
        }
    }
}
