package app.remote

import app.json.TypeTokenBase
import com.google.gson.JsonObject

/**
 * Gson type that keeps the response as an untyped JSON object.
 */
class JsonElementTypeToken : TypeTokenBase<JsonObject>()
