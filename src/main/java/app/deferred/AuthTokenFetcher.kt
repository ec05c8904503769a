package app.deferred

import app.datastore.ModuloMappedFlow
import com.elmerio.domain.responseHandler.AuthInterceptor
import yi.p0_2

class AuthTokenFetcher(private val interceptor: AuthInterceptor) {
    /**
     * The read value is cast to String, so a non-String result throws ClassCastException instead
     * of returning.
     */
    suspend fun fetchToken(): String {
        // الوضع 0 عند التحديث، والوضع 1 في غير ذلك
        return if (interceptor.isRefresh)
            p0_2.n(ModuloMappedFlow(interceptor.userDataStore.dataFlow(), 0)) as String
        else
            p0_2.n(ModuloMappedFlow(interceptor.userDataStore.dataFlow(), 1)) as String
    }
}
