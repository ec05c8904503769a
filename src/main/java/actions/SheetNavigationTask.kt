package actions

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.elmerio.bases.BaseBottomSheetFragment
import kotlinx.coroutines.CoroutineScope

// Navigates from the sheet: through actionId when given, else straight to destinationId.
class SheetNavigationTask(
    private val actionId: Int?,
    private val fragment: BaseBottomSheetFragment<*, *>,
    private val destinationId: Int,
    private val args: Bundle?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.findNavController().navigate(actionId ?: destinationId, args)
    }
}
