/*
 * Type token giving Gson the ResponseModel<Any> type when parsing.
 */
package app.remote

import com.elmerio.models.ResponseModel
import com.google.gson.reflect.TypeToken

class ObjectResponseType : TypeToken<ResponseModel<Any>>()
