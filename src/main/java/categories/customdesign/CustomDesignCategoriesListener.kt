/*
 * Handles two fragment events: pull-to-refresh and the result of a permission request. A refresh
 * reloads the view model with its flag set to true. When every requested permission is granted,
 * the fragment opens the QR screen with a localized title. Otherwise the user is asked again
 * through a message shown over the root layout. Confirming that message relaunches the same
 * permission request.
 */
package categories.customdesign

import androidx.lifecycle.lifecycleScope
import app.util.requestPermissions
import androidx.core.os.bundleOf
import com.elmerio.features.store.categories.subControllers.CustomDesignCategoriesFragment
import com.elmerio.R
import kotlinx.coroutines.launch
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.activity.result.ActivityResultCallback
import helpers.getWord

class CustomDesignCategoriesListener(
    private val categoriesFragment: CustomDesignCategoriesFragment
) : ActivityResultCallback<Map<String, Boolean>>, SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        categoriesFragment.viewModel.load(true)
    }

    /**
     * The result maps each requested permission to its granted flag.
     */
    override fun onActivityResult(item: Map<String, Boolean>) {
        // no result was returned, or at least one requested permission was denied
        if (item.let { it.isEmpty() || it.containsValue(false) }) {
            // If the binding or its root layout is already gone, nothing is shown and the method
            // just returns.
            categoriesFragment.binding?.rootLayout?.let {
                categoriesFragment.activity?.requestPermissions(
                    categoriesFragment.permissions, it,
                    categoriesFragment.languageWords.getWord("get_camera_permission")
                ) {
                    categoriesFragment.permissionLauncher.launch(categoriesFragment.permissions)
                }
            }
            return
        }
        // Navigation runs in a coroutine tied to the fragment's lifecycle, so it is dropped if
        // that scope is cancelled first.
        categoriesFragment.lifecycleScope.launch {
            val screenTitle = categoriesFragment.languageWords.getWord("title_qr_code")
            val navigateBundle = bundleOf("arg_title" to screenTitle)
            categoriesFragment.navigate(R.id.homeQrFragment, navigateBundle)
        }
    }

}
