package app.remote

import app.reflect.TypeTokenBase
import com.google.gson.JsonObject

/**
 * Subclassing captures the JsonObject target type for Gson deserialization at runtime.
 */
class JsonElementResponseType : TypeTokenBase<JsonObject>()
