/*
 * Gson TypeToken keeping ResponseModel<SchemaModel>'s generic type; loadAppSchema uses it.
 */
package app.util

import com.elmerio.models.ResponseModel
import com.elmerio.models.appArchitecture.SchemaModel
import com.google.gson.reflect.TypeToken

class SchemaResponseType : TypeToken<ResponseModel<SchemaModel>>()
