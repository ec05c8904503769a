/*
 * Gson type token for a ResponseModel whose payload stays a JsonObject.
 */
package app.remote

import com.google.gson.reflect.TypeToken
import com.google.gson.JsonObject
import com.elmerio.models.ResponseModel

class JsonElementResponseTypeToken : TypeToken<ResponseModel<JsonObject>>()
