package app.remote

import app.reflect.TypeTokenBase
import com.elmerio.models.ResponseModel
import com.elmerio.models.appArchitecture.SchemaModel

/**
 * Names the ResponseModel<SchemaModel> type so Gson can decode the schema.
 */
class SchemaResponseType2 : TypeTokenBase<ResponseModel<SchemaModel>>()
