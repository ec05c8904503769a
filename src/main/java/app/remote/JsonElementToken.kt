/*
 * Captures the JsonObject type for Gson to deserialize into.
 */
package app.remote

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

class JsonElementToken : TypeToken<JsonObject>()
