/*
 * Gson type token that carries the generic ResponseModel<SchemaModel> type, which erasure would
 * otherwise hide.
 */
package app.remote

import com.elmerio.models.ResponseModel
import com.elmerio.models.appArchitecture.SchemaModel
import com.google.gson.reflect.TypeToken

class SchemaResponseType : TypeToken<ResponseModel<SchemaModel>>()
