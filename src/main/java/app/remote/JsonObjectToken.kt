/*
 * Gson type token that decodes a response as a raw JsonObject.
 */
package app.remote

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

class JsonObjectToken : TypeToken<JsonObject>()
