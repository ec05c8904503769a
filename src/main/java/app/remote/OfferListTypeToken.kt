package app.remote

import app.reflect.TypeTokenBase
import com.elmerio.models.OfferModel
import com.elmerio.models.ResponseListModel

/**
 * Subclassing keeps the generic list type available at runtime for Gson.
 */
internal class OfferListTypeToken : TypeTokenBase<ResponseListModel<OfferModel?>?>()
