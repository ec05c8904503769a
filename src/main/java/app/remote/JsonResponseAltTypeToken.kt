package app.remote

import com.google.gson.reflect.TypeToken
import com.google.gson.l_2
import com.elmerio.models.ResponseModel

/**
 * Same ResponseModel<l_2> shape as JsonResponseTypeToken2, kept as a separate class.
 */
class JsonResponseAltTypeToken : TypeToken<ResponseModel<l_2>>()
