/*
 * Captures the generic type of a response wrapping a raw JSON object, for Gson parsing.
 */
package app.remote

import com.google.gson.reflect.TypeToken
import com.google.gson.JsonObject
import com.elmerio.models.ResponseModel

class ResponseModelTypeToken : TypeToken<ResponseModel<JsonObject>>() {}
