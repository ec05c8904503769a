package app.remote

import app.reflect.TypeTokenBase
import com.google.gson.JsonObject

/**
 * Captures JsonObject as a Gson target type through subclassing.
 */
class JsonElementType1 : TypeTokenBase<JsonObject>()
