/*
 * Gson TypeToken subclass that resolves to the JsonObject type.
 */
package app.remote

import com.google.gson.reflect.TypeToken
import com.google.gson.JsonObject

class JsonObjectTypeToken2 : TypeToken<JsonObject>()
