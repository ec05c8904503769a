package app.util

import com.elmerio.models.ResponseModel
import com.elmerio.models.appArchitecture.SchemaModel
import json.TypeTokenBase

/**
 * Keeps the generic type so ResponseModel<SchemaModel> parses intact.
 */
class SchemaResponseType : TypeTokenBase<ResponseModel<SchemaModel>>()
