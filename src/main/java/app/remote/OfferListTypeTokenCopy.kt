package app.remote

import app.reflect.TypeTokenBase
import com.elmerio.models.OfferModel
import com.elmerio.models.ResponseListModel

/**
 * Same target type as OfferListTypeToken; either can supply the runtime type.
 */
internal class OfferListTypeTokenCopy : TypeTokenBase<ResponseListModel<OfferModel?>?>()
