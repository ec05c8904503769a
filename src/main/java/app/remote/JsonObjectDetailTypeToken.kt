/*
 * Gson type token that carries JsonObject as a reflective Type.
 */
package app.remote

import com.google.gson.reflect.TypeToken
import com.google.gson.JsonObject

class JsonObjectDetailTypeToken : TypeToken<JsonObject>()
