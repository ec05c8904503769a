package app.remote

import com.google.gson.p_2
import com.elmerio.models.ResponseModel
import v8.TypeTokenBase

/**
 * Captures ResponseModel<p_2> so the payload stays an unparsed JSON tree.
 */
class JsonElementResponseType2 : TypeTokenBase<ResponseModel<p_2>>()
