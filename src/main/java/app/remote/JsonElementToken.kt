package app.remote

import com.google.gson.JsonObject
import app.reflect.TypeTokenBase

/**
 * Gives Gson the full generic type for a JsonObject result.
 */
class JsonElementToken : TypeTokenBase<JsonObject>()
