package categories.customdesign

import androidx.lifecycle.lifecycleScope
import app.util.requestPermissions
import bundles.bundleOf
import com.elmerio.features.store.categories.subControllers.CustomDesignCategoriesFragment
import com.elmerio.elmerio.prime.R
import kotlinx.coroutines.launch
import refresh.RefreshListener
import results.OnResultListener
import helpers.getWord

/**
 * Handles pull-to-refresh and the result of the permission request for the scanner screen.
 */
class CustomDesignCategoriesListener(
    private val categoriesFragment: CustomDesignCategoriesFragment
) : OnResultListener, RefreshListener {

    override fun onRefresh() {
        categoriesFragment.viewModel.fetchCategories(true)
    }

    /**
     * The cast assumes the result is a map of permission to granted flag; any other type throws.
     */
    override fun onPermissionsResult(item: Any) {
        // at least one requested permission was denied
        if ((item as Map<*, *>).containsValue(false)) {
            // If the root layout is gone, nothing is shown and the scanner is not opened either.
            categoriesFragment.baseContentLayoutLayoutBinding?.rootLayout?.let {
                categoriesFragment.activity?.requestPermissions(
                    categoriesFragment.permissions, it,
                    categoriesFragment.languageWords.getWord("get_camera_permission") as String
                ) {
                    categoriesFragment.permissionLauncher.launch(categoriesFragment.permissions)
                }
            }
            return
        }
        // Navigation only happens when every permission was granted.
        categoriesFragment.lifecycleScope.launch {
            val screenTitle = categoriesFragment.languageWords.getWord("title_qr_code")
            val navigateBundle = bundleOf("arg_title" to screenTitle)
            categoriesFragment.navigateTo(R.id.FR_Scanning, navigateBundle)
        }
    }

}
