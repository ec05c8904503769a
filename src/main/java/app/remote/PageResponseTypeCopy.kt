package app.remote

import app.reflect.TypeTokenBase
import com.elmerio.models.Page
import com.elmerio.models.ResponseModel

/**
 * Type token for a Page response model; PageFlowCollector parses with it.
 */
class PageResponseTypeCopy : TypeTokenBase<ResponseModel<Page>>()
