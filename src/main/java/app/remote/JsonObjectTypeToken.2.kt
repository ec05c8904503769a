package app.remote

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

/**
 * Subclassing keeps the generic type JsonObject available at runtime for parsing.
 */
class JsonObjectTypeToken : TypeToken<JsonObject>()
