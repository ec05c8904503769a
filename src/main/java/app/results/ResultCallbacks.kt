package app.results

import androidx.activity.result.ActivityResultCallback
import app.util.openUrl
import com.elmerio.features.store.orderDetails.subControllers.OrderProductOptionsSheetFragment

/**
 * Permission results of the screens; [kind] 1 is the order product options sheet's file download:
 * once the storage permission is granted the file kept in the sheet's defaultValue is opened.
 */
class ResultCallbacks(private val target: Any, private val kind: Int) : ActivityResultCallback<Map<String, Boolean>> {
    override fun onActivityResult(result: Map<String, Boolean>) {
        when (kind) {
            1 -> with(target as OrderProductOptionsSheetFragment) {
                if (result.values.all { it } && defaultValue.isNotEmpty()) requireContext().openUrl(defaultValue)
            }
        }
    }
}
