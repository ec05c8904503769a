/*
 * Gson type token whose captured type is JsonObject.
 */
package app.remote

import com.google.gson.reflect.TypeToken

class JsonElementType : TypeToken<com.google.gson.JsonObject>()
