package app.remote

import com.google.gson.reflect.TypeToken
import com.google.gson.JsonObject

/**
 * Captures plain JsonObject as a reflected type for APIs that require a Type.
 * Subclassing keeps the generic type JsonObject available at runtime for parsing.
 */
class JsonObjectTypeToken : TypeToken<JsonObject>()
