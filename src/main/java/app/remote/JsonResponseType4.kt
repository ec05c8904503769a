/*
 * Captures ResponseModel<JsonObject> as a Gson TypeToken, keeping its generic argument.
 */
package app.remote

import com.google.gson.reflect.TypeToken
import com.google.gson.JsonObject
import com.elmerio.models.ResponseModel

class JsonResponseType4 : TypeToken<ResponseModel<JsonObject>>()
