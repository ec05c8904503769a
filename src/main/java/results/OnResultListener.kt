package results

import androidx.activity.result.ActivityResultCallback

/** The answer of a request for permissions (permission to granted), handed to [onPermissionsResult]. */
interface OnResultListener : ActivityResultCallback<Map<String, Boolean>> {
    fun onPermissionsResult(item: Any)
    override fun onActivityResult(result: Map<String, Boolean>) = onPermissionsResult(result)
}
