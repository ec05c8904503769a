package app.remote

import app.json.TypeTokenBase
import com.google.gson.l_2
import com.elmerio.models.ResponseModel

/**
 * Same ResponseModel<l_2> shape as JsonResponseTypeToken2, kept as a separate class.
 */
class JsonResponseAltTypeToken : TypeTokenBase<ResponseModel<l_2>>()
