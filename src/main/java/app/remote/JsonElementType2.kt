package app.remote

import app.reflect.TypeTokenBase
import com.google.gson.JsonObject

/**
 * Used by the parse step to turn the fetched payload into a JsonObject.
 */
class JsonElementType2 : TypeTokenBase<JsonObject>()
