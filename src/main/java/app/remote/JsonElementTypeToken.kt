/*
 * Gson type token for reading a response as a JsonObject.
 */
package app.remote

import com.google.gson.reflect.TypeToken
import com.google.gson.JsonObject

class JsonElementTypeToken : TypeToken<JsonObject>()
