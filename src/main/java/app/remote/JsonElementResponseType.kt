/*
 * Captures the JsonObject type as a TypeToken for Gson deserialization.
 */
package app.remote

import com.google.gson.reflect.TypeToken
import com.google.gson.JsonObject

class JsonElementResponseType : TypeToken<JsonObject>()
