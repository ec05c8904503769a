package app.remote

import app.json.TypeTokenBase
import com.google.gson.JsonObject

/**
 * Gson type that keeps the response as a raw JSON object.
 */
class RawJsonTypeToken : TypeTokenBase<JsonObject>()
