/*
 * Adds a bearer Authorization header to each request passing through, with the token read from the
 * user preferences store; isRefresh is passed to getToken unchanged.
 */
package com.elmerio.domain.responseHandler

import app.datastore.UserPreferencesRepository
import java.io.IOException
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor(
    val userDataStore: UserPreferencesRepository,
    val isRefresh: Boolean = false
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // runBlocking holds the OkHttp call thread until the store returns; a null token still
        // yields the header, with nothing after "Bearer ".
        val token =  runBlocking { userDataStore.getToken(isRefresh) }

        val request = chain
            .request()
            .newBuilder()
            .addHeader("Authorization", "Bearer ${token.orEmpty()}")
            .build()

        return chain.proceed(request)
    }

}
