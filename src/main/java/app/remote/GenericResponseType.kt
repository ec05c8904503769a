package app.remote

import com.elmerio.models.ResponseModel
import reflection.TypeTokenBase

/**
 * Response whose data stays untyped, as Gson's default maps and lists.
 */
class GenericResponseType : TypeTokenBase<ResponseModel<Any>>()
