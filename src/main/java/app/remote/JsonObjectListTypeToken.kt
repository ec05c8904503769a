/*
 * Supplies a Gson Type for JsonObject through an anonymous subclass.
 */
package app.remote

import com.google.gson.reflect.TypeToken
import com.google.gson.JsonObject

class JsonObjectListTypeToken : TypeToken<JsonObject>()
