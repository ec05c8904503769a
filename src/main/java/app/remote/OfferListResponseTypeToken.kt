package app.remote

import app.reflect.TypeTokenBase
import com.elmerio.models.OfferModel
import com.elmerio.models.ResponseListModel

/**
 * A named subclass keeps the generic argument ResponseListModel<OfferModel> readable at runtime.
 */
class OfferListResponseTypeToken : TypeTokenBase<ResponseListModel<OfferModel>>()
