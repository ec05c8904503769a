/*
 * Handles three fragment events. A fragment result and a swipe refresh both force a profile reload
 * through the fragment's view model. An activity result with a data uri copies the content to a
 * file and compresses it on the fragment's lifecycle scope.
 */
package app.ui.lambda

import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.util.FileUtils as ContentUtils
import com.elmerio.features.store.profile.ProfileFragment
import dagger.hilt.android.internal.managers.ViewComponentManager
import kotlinx.coroutines.launch

class ProfileCallbacks(val fragment: ProfileFragment) :
    ActivityResultCallback<ActivityResult>, FragmentResultListener, SwipeRefreshLayout.OnRefreshListener {

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        fragment.createViewModel().loadProfile(true)
    }

    override fun onActivityResult(result: ActivityResult) {
        val uri = result.data?.data
        // A result without a data uri, or a fragment no longer attached to a context, does
        // nothing.
        uri?.let {
            fragment.context?.let { ctx ->
                val file = ContentUtils.copyUriToFile(ctx, it)
                // Throws ClassCastException if the fragment context is not a Hilt
                // FragmentContextWrapper.
                val contextWrapper = ctx as ViewComponentManager.FragmentContextWrapper
                fragment.lifecycleScope.launch { loadProfileImage(contextWrapper, file, fragment, uri) }
            }
        }
    }

    override fun onRefresh() {
        fragment.createViewModel().loadProfile(true)
    }
}
