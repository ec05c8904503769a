package app.remote

import app.reflect.TypeTokenBase
import com.elmerio.models.Page
import com.elmerio.models.ResponseModel

/**
 * Type token for parsing a response model that wraps a Page.
 */
class PageResponseType : TypeTokenBase<ResponseModel<Page>>()
