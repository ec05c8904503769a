/*
 * Reads the first element of the user data store's flow, wrapped with index 0 or 1 depending on
 * the interceptor's refresh flag.
 */
package app.deferred

import app.datastore.ModuloMappedFlow
import com.elmerio.domain.responseHandler.AuthInterceptor
import kotlinx.coroutines.flow.first

class AuthTokenFetcher(private val interceptor: AuthInterceptor) {
    suspend fun fetchToken(): String {
        // الوضع 0 عند التحديث، والوضع 1 في غير ذلك
        return if (interceptor.isRefresh)
            // first() suspends until an element arrives, and the cast throws if that element is
            // not a String.
            ModuloMappedFlow(interceptor.userDataStore.dataFlow(), 0).first() as String
        else
            ModuloMappedFlow(interceptor.userDataStore.dataFlow(), 1).first() as String
    }
}
