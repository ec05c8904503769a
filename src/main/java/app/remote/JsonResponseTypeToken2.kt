package app.remote

import com.google.gson.reflect.TypeToken
import com.google.gson.l_2
import com.elmerio.models.ResponseModel

/**
 * Wraps the l_2 payload in ResponseModel for Gson parsing.
 */
class JsonResponseTypeToken2 : TypeToken<ResponseModel<l_2>>()
