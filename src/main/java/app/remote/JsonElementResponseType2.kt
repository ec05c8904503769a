package app.remote

import com.google.gson.p_2
import com.elmerio.models.ResponseModel
import com.google.gson.reflect.TypeToken

/**
 * Captures ResponseModel<p_2> so the payload stays an unparsed JSON tree.
 */
class JsonElementResponseType2 : TypeToken<ResponseModel<p_2>>()
