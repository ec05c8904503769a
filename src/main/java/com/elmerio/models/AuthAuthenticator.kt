/*
 * Supplies OkHttp with an Authenticator that refreshes the session when a server rejects a request
 * and then retries that request with the new token. On a challenge, authenticate blocks the
 * calling thread while it builds a separate Retrofit client and collects the refreshToken flow. It
 * then saves the returned tokens in userDataStore and copies the failed request with a new
 * Authorization header. userDataStore is the state this class shares with the interceptors and
 * with later requests.
 */
package com.elmerio.models

import app.datastore.UserPreferencesRepository

import app.util.AppStyleConfig
import app.util.StoreSettingsReader

import retrofit2.Retrofit

import retrofit2.converter.gson.GsonConverterFactory

import com.google.gson.GsonBuilder
import com.google.gson.Strictness
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.domain.responseHandler.AuthInterceptor
import com.elmerio.domain.responseHandler.ExceptionInterceptor
import com.elmerio.domain.responseHandler.HttpRequestHeaders

import io.sentry.okhttp.SentryOkHttpInterceptor

import okhttp3.Authenticator
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

import app.data.CustomFieldMapper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking

import app.remote.AuthRepository

import api.AuthApi

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class AuthAuthenticator(
    val userDataStore: UserPreferencesRepository,
    val settingsManager: StoreSettingsReader
) : CustomFieldMapper(), Authenticator {

    /**
     * Runs the flow in lifecycleScope and routes its start, each value, any failure and completion
     * to the given callbacks. The returned Job can be waited on or cancelled.
     */
    private fun <T> Flow<T>.collect(
        lifecycleScope: CoroutineScope,
        onDataReceived: (T?) -> Unit,
        onFail: (suspend (ApplicationError) -> Unit)? = null,
        onStartData: (() -> Unit)? = null,
        onCompletedData: (() -> Unit)? = null,
    ): Job {
        // flowOn moves only the upstream work to the IO dispatcher. The callbacks attached below
        // run in lifecycleScope's context.
        return this.flowOn(Dispatchers.IO)
            .onStart {
                onStartData?.invoke()
            }
            .catch { error ->
                onFail?.invoke(error as ApplicationError)
            }
            .onEach { response ->
                onDataReceived.invoke(response)
            }
            .onCompletion {
                onCompletedData?.invoke()
            }
            .launchIn(lifecycleScope)
    }

    /**
     * Builds a new Retrofit instance on every call, so each refresh attempt gets its own client.
     */
    private fun getRetrofit(): Retrofit {
        val builder = Retrofit.Builder()
        builder.client(provideOkHttpClient())
        builder.baseUrl(AppStyleConfig.baseUrl)
        // Lenient Gson accepts JSON that strict parsing would reject.
        builder.addConverterFactory(GsonConverterFactory.create(GsonBuilder().setStrictness(Strictness.LENIENT).create()))
        return builder.build()
    }

    fun getUserRepository(): AuthRepository {
        return AuthRepository(getRetrofit().create(AuthApi::class.java), null)
    }

    /**
     * The client has interceptors but no Authenticator, so a rejected refresh call does not
     * re-enter authenticate.
     */
    private fun provideOkHttpClient(): OkHttpClient {
        val builder: OkHttpClient.Builder =
            OkHttpClient.Builder()
        builder
            .addInterceptor(
                AuthInterceptor(
                    userDataStore,
                    true
                )
            )
            .addInterceptor(HttpRequestHeaders(settingsManager = settingsManager))
            .addInterceptor(ExceptionInterceptor(userDataStore))
            .addInterceptor(SentryOkHttpInterceptor())
        return builder.build()
    }

    // Blocks until the token refresh completes and returns the request to retry, or null.
    private fun sendRefreshToken(response: Response): Request? {
        var request: Request? = null
        // runBlocking does not return until the job launched into its scope finishes, so request
        // is set before it is read below.
        runBlocking {
            getUserRepository().refreshToken()
                .collect(
                    this,
                    { data ->
                        // The new tokens are stored before the retry, so later requests send them too.
                        val token = data?.get("token")?.asString
                        // The nested runBlocking makes the token save finish inside the callback,
                        // before the retry request is built.
                        runBlocking { userDataStore.saveTokens(token, data?.get("refresh_token")?.asString) }
                        request =
                            response.request.newBuilder()
                                .header("Authorization", "Bearer $token")
                                .build()
                    }
                )
        }

        // Returns null if the flow failed or emitted nothing, and OkHttp then gives up and hands
        // back the failed response.
        return request
    }

    /**
     * OkHttp calls this on the thread that received the challenge response, and that thread stays
     * blocked for the whole refresh.
     */
    override fun authenticate(route: Route?, response: Response): Request? {
        return sendRefreshToken(response)
    }
}
