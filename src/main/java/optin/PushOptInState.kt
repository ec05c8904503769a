package optin

import org.json.JSONException
import org.json.JSONObject

/**
 * Represents a push Opt-in state.
 *
 * @property id identifier of the state
 * @property token push token
 * @property optedIn push opt-in state
 */
class PushOptInState(
    val id: String,
    val token: String,
    val optedIn: Boolean
) {

    /**
     * Produces an object of the form {"id": ..., "token": ..., "optedIn": true}.
     */
    @Throws(JSONException::class)
    fun toJSONObject(): JSONObject = JSONObject()
        .put("id", id)
        .put("token", token)
        .put("optedIn", optedIn)
}
