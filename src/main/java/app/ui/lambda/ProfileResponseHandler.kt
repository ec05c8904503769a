/*
 * Reacts to profile results on a view model, with the branch chosen by kind. A response with a
 * user posts its message and then an update-success event. A JSON result posts a fixed success
 * event. Any other kind launches a user update task in the view model's scope.
 */
package app.ui.lambda

import androidx.lifecycle.viewModelScope
import app.data.ErrorMessageEvent
import com.google.gson.JsonObject
import com.elmerio.features.store.profile.ProfileViewModel
import com.elmerio.models.ResponseModel
import com.elmerio.models.User
import kotlinx.coroutines.launch

class ProfileResponseHandler(val viewModel: ProfileViewModel, val kind: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (kind) {
            0 -> {
                // Nothing is posted when data is null. The message event always precedes the
                // success event.
                with(result as ResponseModel<*>) { (data as User?)?.let { this@ProfileResponseHandler.viewModel.postMessage(ErrorMessageEvent(this.message)); this@ProfileResponseHandler.viewModel.postEvent(PostUpdateProfileSuccess(it)) } }
            }
            1 -> {
                val action = UpdateSuccessAction
                result as JsonObject
                this.viewModel.postEvent(action)
            }
            else -> {
                ((result as ResponseModel<*>).data as User?)?.let { this.viewModel.viewModelScope.launch(block = UserUpdateTask(this.viewModel, it, null)) }
            }
        }
    }
}
