/*
 * Gson type token for ResponseModel<Any>, leaving the payload type open.
 */
package app.remote

import com.google.gson.reflect.TypeToken
import com.elmerio.models.ResponseModel

class ObjectResponseType2 : TypeToken<ResponseModel<Any>>()
