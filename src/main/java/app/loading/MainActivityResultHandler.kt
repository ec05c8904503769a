/*
 * Handles two kinds of result for the main activity: the outcome of a multi-permission request and
 * fragment results that carry a UiAction. A denied permission leads to asking again through
 * MainActivityCallback of kind 1, which relaunches the whole permission set. Full grant wires
 * OneSignal click handling and push opt-in. Fragment results are unpacked and passed to
 * handleAction.
 */
package app.loading

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentResultListener
import app.data.UiAction
import app.payment.sheet.ArgumentReader
import app.push.BufferPool
import app.util.requestPermissions
import com.elmerio.R
import com.elmerio.features.mainActivity.MainActivity
import com.onesignal.OneSignal
import com.webengage.sdk.android.WebEngage

class MainActivityResultHandler(
        val activity: MainActivity
) : ActivityResultCallback<Map<String, Boolean>>, FragmentResultListener {
    override fun onActivityResult(result: Map<String, Boolean>) {
        // An empty result map holds no false, so it takes the granted branch. With a null binding,
        // a denial does nothing.
        if (result.containsValue(false)) {
            activity.binding?.root?.let {
                activity.requestPermissions(
                        activity.permissions,
                        it,
                        activity.getString(R.string.permission_notification_message),
                        MainActivityCallback(activity, 1)
                )
            }
        } else {
            OneSignal.Notifications
                    .addClickListener(NotificationClickListener(activity))
            OneSignal.User.pushSubscription.id
            activity.viewModel.sendOneSignalToken(OneSignal.User.pushSubscription.id)
            WebEngage.get().user().setDevicePushOptIn(true)
            BufferPool.getInstance().onPushPermissionGranted(activity.applicationContext)
        }
    }

    override fun onFragmentResult(key: String, bundle: Bundle) {
        // Android 13 and above read through ArgumentReader, older versions through getParcelable
        // under "action". A missing or null action is dropped.
        val action = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) ArgumentReader.getAction(bundle) as Parcelable?
                else bundle.getParcelable<Parcelable>("action")) as UiAction?
        action?.also { activity.handleAction(it) }
    }
}
