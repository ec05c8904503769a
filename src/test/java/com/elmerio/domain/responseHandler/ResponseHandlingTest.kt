/*
 * Each test takes the OkHttp client from the application's generated component. The token test
 * sends real calls to StoreBackend through the profile repository. The other tests add one last
 * interceptor that answers every request itself from a path-to-status table and records each path
 * sent. The app's own interceptors sit in front of that answering one, so the assertions see their
 * resends and the errors they throw. call, from StartTest, wraps each request.
 */
package com.elmerio.domain.responseHandler

import app.datastore.CartRepository
import app.datastore.UserPreferencesRepository
import app.util.AppComponent
import app.util.AppStyleConfig
import backend.StoreBackend
import com.elmerio.StartTest.Companion.call
import com.elmerio.StartTest.Companion.signInSeededCustomer
import com.elmerio.utils.AppConfig
import kotlinx.coroutines.flow.first
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The app's HTTP client as the component builds it (interceptors and authenticator): how it meets
 * an expired session, a cart the store has moved, and the error answers the screens show.
 */
@RunWith(RobolectricTestRunner::class)
class ResponseHandlingTest {

    /**
     * Stops the backend after every test, although only the token test starts it.
     */
    @After
    fun stop() = StoreBackend.stop()

    /**
     * The getter is read again on each use, so every test reaches the component of the application
     * Robolectric built for that test.
     */
    private val component get() = (RuntimeEnvironment.getApplication() as AppConfig).generatedComponent() as AppComponent

    /** The app's client, with the store's answers (path to status and body) given in place of the network. */
    private fun clientAnswering(seen: MutableList<String>, answer: (String) -> Pair<Int, String>) =
        component.okHttpClient().newBuilder().addInterceptor { chain ->
            val path = chain.request().url.encodedPath.also { seen += it }
            // The interceptor never calls proceed, so no connection is opened. Its response goes
            // back up through the app's interceptors, which were added before it.
            val (code, body) = answer(path)
            // Response.Builder refuses to build without a message, hence the empty one. The body
            // is the answer's text as it stands.
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("")
                .body(body.toResponseBody()).build()
        }.build()

    /**
     * Port 1 on the loopback is never dialled, because the answering interceptor replies before
     * any connection is made.
     */
    private fun get(path: String) = Request.Builder().url("http://127.0.0.1:1/store/v1/$path").build()

    @Test
    fun anExpiredTokenIsRenewedAndARejectedRenewalIsAnAuthError() {
        // Starts the backend on the port it returns and points the app at it, so the repository's
        // calls reach it.
        AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
        signInSeededCustomer()
        val users = component.userDataStoreProvider.get() as UserPreferencesRepository
        val auth = component.provideProductRepository()

        // Saves an access token the backend won't take, with no second token. The profile call
        // still succeeds, so the client renewed the token, and the stored token is no longer the
        // saved one.
        val renewed = call { users.saveTokens("expired", null); auth.getUserProfile() }
        assertEquals("Sara", renewed.data?.firstName)
        assertNotEquals("expired", call { users.getToken(false)!! })

        // With a second token the backend refuses, the renewal fails and the call throws. The auth
        // error carries withNavigate set to true.
        val rejected = call { users.saveTokens("expired", "revoked"); runCatching { auth.getUserProfile() }.exceptionOrNull()!! }
        assertEquals(ErrorType.Network.ClientSide.AuthError, (rejected as ApplicationError).errorType)
        assertEquals(true, rejected.errorData?.withNavigate)
    }

    @Test
    fun aMovedCartIsKeptAndTheRequestIsSentAgainToIt() {
        val seen = ArrayList<String>()
        // Only paths under cart/12/ answer 303 with the new cart id 40. Every other path,
        // including the resent request, answers 200.
        val client = clientAnswering(seen) { path ->
            if (path.contains("cart/12/")) 303 to """{"data":{"cart_id":40}}""" else 200 to """{"success":true}"""
        }
        val code = call { client.newCall(get("cart/12/items")).execute().use { it.code } }
        assertEquals(200, code)
        // There are exactly two requests: the original and one resend to cart 40, with the rest of
        // the path kept.
        assertEquals(listOf("/store/v1/cart/12/items", "/store/v1/cart/40/items"), seen)
        // The new id 40 is stored in the cart repository.
        assertEquals(40L, call { (component.cartDataStoreProvider.get() as CartRepository).cartItemsFlow().first() })
    }

    /** A cart request the store answers with 303 but no new cart id: the See Other error the screens show, sent once. */
    @Test
    fun aSeeOtherWithoutACartIdIsTheSeeOtherError() {
        val seen = ArrayList<String>()
        val client = clientAnswering(seen) { 303 to """{"success":false}""" }
        val error = call { runCatching { client.newCall(get("cart/12/items")).execute() }.exceptionOrNull() }
        // Falls back to the raw exception, or null, so a failure of the wrong kind shows in the
        // assertion message.
        assertEquals(ErrorType.Network.ClientSide.SeeOther, (error as? ApplicationError)?.errorType ?: error)
        // Only one path is recorded: without an id there is no cart to resend to.
        assertEquals(listOf("/store/v1/cart/12/items"), seen)
    }

    @Test
    fun errorAnswersBecomeTheErrorsTheScreensShow() {
        val client = clientAnswering(ArrayList()) { path ->
            when {
                path.endsWith("cart/assign") -> 404 to "{}"
                path.endsWith("profile/update") -> 422 to """{"error":{"fields":{"email":["The e-mail is taken"]}}}"""
                path.endsWith("checkout") -> 303 to """{"data":{"cart_id":41}}"""
                path.endsWith("teapot") -> 418 to "{}"
                else -> 503 to "{}"
            }
        }
        // Each request must throw, since the !! fails otherwise, and the failure must be an
        // ApplicationError.
        val error = { path: String -> call { runCatching { client.newCall(get(path)).execute() }.exceptionOrNull()!! } as ApplicationError }

        assertEquals(ErrorType.Network.ClientSide.CartAssignIssue, error("cart/assign").errorType)
        val refused = error("profile/update")
        // The error message is the first entry listed for the field in the 422 body.
        assertEquals(ErrorType.Network.ClientSide.BadRequest to "The e-mail is taken", refused.errorType to refused.errorMessage)
        val seeOther = error("checkout")
        // Unlike the cart/12 path above, the checkout path's 303 is not resent. It becomes the See
        // Other error, carrying 41 as the new cart id.
        assertEquals(ErrorType.Network.ClientSide.SeeOther to 41L, seeOther.errorType to seeOther.errorData?.newCartId)
        // 418 fits no case and gives UnexpectedResponseCode, while 503 from the else branch gives
        // ServerSideError.
        assertEquals(ErrorType.Network.UnexpectedResponseCode, error("teapot").errorType)
        assertEquals(ErrorType.Network.ServerSideError, error("home").errorType)
    }
}
