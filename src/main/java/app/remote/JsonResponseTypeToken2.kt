package app.remote

import app.json.TypeTokenBase
import com.google.gson.l_2
import com.elmerio.models.ResponseModel

/**
 * Wraps the l_2 payload in ResponseModel for Gson parsing.
 */
class JsonResponseTypeToken2 : TypeTokenBase<ResponseModel<l_2>>()
