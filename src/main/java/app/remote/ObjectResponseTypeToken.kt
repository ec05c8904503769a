/*
 * Captures ResponseModel<Any> as a runtime Type for Gson parsing of untyped payloads.
 */
package app.remote

import com.google.gson.reflect.TypeToken
import com.elmerio.models.ResponseModel

class ObjectResponseTypeToken : TypeToken<ResponseModel<Any>>()
