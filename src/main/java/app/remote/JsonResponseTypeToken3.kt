package app.remote

import com.elmerio.models.ResponseModel
import com.google.gson.p_2
import com.google.gson.reflect.TypeToken

/**
 * The nested generic ResponseModel<p_2> survives erasure through this subclass.
 */
class JsonResponseTypeToken3 : TypeToken<ResponseModel<p_2>>()
