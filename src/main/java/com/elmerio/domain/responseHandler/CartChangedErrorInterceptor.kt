/*
 * Retries a cart request once against another cart when the server answers 303. The 303 body names
 * the cart to use. Its id is saved to the cart store and written into the URL in place of the old
 * cart id. The request is then sent again down the rest of the chain. The retried response is
 * returned as it is, so a second 303 is not followed.
 */
package com.elmerio.domain.responseHandler

import com.google.gson.Gson
import com.elmerio.models.appArchitecture.SeeOtherCartResponse
import app.datastore.CartRepository
import java.io.IOException
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

class CartChangedErrorInterceptor(
    private val gson: Gson,
    val cartDataStore: CartRepository
) : Interceptor {
    private val cartSegmentPathName: String = "cart"

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val originalResponse = chain.proceed(originalRequest)

        // isSuccessful is false for any code outside 200..299, so a 303 passes this test; only
        // URLs containing "cart/" are considered.
        if (!originalResponse.isSuccessful && originalResponse.request.url.toString().contains("cart/")) {
            if (originalResponse.code == 303) {
                // Peeking the body leaves it unconsumed, so the original response can still be
                // returned with its body afterwards.
                val body = originalResponse.peekBody(Long.MAX_VALUE).string() // TODO: Handle on empty error body
                // Convert the error body to SeeOtherCartResponse
                val betterErrorBody = gson.fromJson(body, SeeOtherCartResponse::class.java)

                // The safe calls cover a body that parses to null or has no data; with no cart id
                // the original 303 response is returned unchanged.
                val cartId = betterErrorBody?.data?.cartId
                val newUrlBuilder = originalRequest.url.newBuilder()
                val urlSegments = originalRequest.url.pathSegments

                if(cartId != null) {
                    val newId = cartId.toInt()

                    // Save the new cart id
                    runBlocking {
                        cartDataStore.saveCartId(newId)
                    }

                    // Build Url
                    for (segmentIndex in urlSegments.indices) {
                        if (cartSegmentPathName.equals(urlSegments[segmentIndex], ignoreCase = true)) {
                            if (segmentIndex + 1 < urlSegments.size) {
                                val oldId = urlSegments[segmentIndex + 1]
                                newUrlBuilder.setPathSegment(segmentIndex + 1, newId.toString())

                                break
                            }
                        }
                    }

                    // Resend the request
                    val newRequest = originalRequest.newBuilder()
                        .url(newUrlBuilder.build())
                        .build()


                    // The original response is closed before proceeding again.
                    originalResponse.close()
                    return chain.proceed(newRequest)
                }

            }
        }

        return originalResponse
    }
}
