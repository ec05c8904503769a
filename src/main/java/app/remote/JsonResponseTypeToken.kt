/*
 * Captures ResponseModel<JsonObject> as a runtime Type; JsonResponseEmitter parses with it.
 */
package app.remote

import com.google.gson.reflect.TypeToken
import com.google.gson.JsonObject
import com.elmerio.models.ResponseModel

class JsonResponseTypeToken : TypeToken<ResponseModel<JsonObject>>()
