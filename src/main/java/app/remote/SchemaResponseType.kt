package app.remote

import com.elmerio.models.ResponseModel
import com.elmerio.models.appArchitecture.SchemaModel
import app.reflect.TypeTokenBase

/**
 * Supplies the generic type ResponseModel<SchemaModel> for Gson deserialization.
 */
class SchemaResponseType : TypeTokenBase<ResponseModel<SchemaModel>>()
