package optin

import org.json.JSONException
import org.json.JSONObject

/**
 * Class contains the previous push Opt-in state and current push Opt-in state.
 *
 * @property previous previous [PushOptInState]
 * @property current current [PushOptInState]
 */
class OptInChange(
    val previous: PushOptInState,
    val current: PushOptInState
) {

    /**
     * Nests both states under "previous" and "current"; throws JSONException if either state
     * cannot be serialised.
     */
    @Throws(JSONException::class)
    fun toJSONObject(): JSONObject = JSONObject()
        .put("previous", previous.toJSONObject())
        .put("current", current.toJSONObject())
}
