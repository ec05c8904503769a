package app.remote

import com.google.gson.reflect.TypeToken
import com.elmerio.models.ResponseModel
import com.elmerio.models.appArchitecture.SchemaModel

/**
 * Gson type token for ResponseModel<SchemaModel>, used to parse remotely fetched schema JSON.
 */
class SchemaResponseType2 : TypeToken<ResponseModel<SchemaModel>>()
