package actions

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.elmerio.bases.BaseFragment
import kotlinx.coroutines.CoroutineScope

// Navigates from the screen: through actionId when given, else straight to destinationId. An
// actionId that names the container of the tabs' nav hosts navigates the host shown there (from the
// tab host) or the screen's own host (from a screen in a tab) to destinationId.
class FragmentNavigationTask(
    private val actionId: Int?,
    private val fragment: BaseFragment<*, *>,
    private val destinationId: Int,
    private val args: Bundle?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val host = fragment.childFragmentManager.fragments
            .firstOrNull { it is NavHostFragment && it.id == actionId && !it.isDetached } as NavHostFragment?
        if (host != null) return host.navController.navigate(destinationId, args)
        val own = fragment.parentFragment as? NavHostFragment
        if (own != null && own.id == actionId) return own.navController.navigate(destinationId, args)
        fragment.findNavController().navigate(actionId ?: destinationId, args)
    }
}
