/*
 * Captures ResponseModel<JsonObject>, a response wrapper whose payload stays raw JSON for later
 * inspection.
 */
package app.remote

import com.google.gson.JsonObject
import com.elmerio.models.ResponseModel
import com.google.gson.reflect.TypeToken

class JsonResponseType3 : TypeToken<ResponseModel<JsonObject>>()
