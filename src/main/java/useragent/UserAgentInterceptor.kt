package useragent

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the device's HTTP agent string as the User-Agent of every request.
 */
class UserAgentInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val userAgent = System.getProperty("http.agent").orEmpty()
        return chain.proceed(chain.request().newBuilder().header("User-Agent", userAgent).build())
    }
}
