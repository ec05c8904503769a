package app.ui.lambda

import com.elmerio.features.store.profile.ProfileViewModel
import com.elmerio.models.User
import kotlinx.coroutines.CoroutineScope

/**
 * Keeps the user a profile answer carries ([ProfileResponseHandler]'s last kind); the third
 * argument is the continuation the handler passes as null.
 */
class UserUpdateTask(
    private val viewModel: ProfileViewModel,
    private val user: User,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.userDataStore.saveUser(user)
}
