package app.remote

import com.elmerio.models.ResponseModel
import com.google.gson.p_2
import v8.TypeTokenBase

/**
 * The nested generic ResponseModel<p_2> survives erasure through this subclass.
 */
class JsonResponseTypeToken3 : TypeTokenBase<ResponseModel<p_2>>()
