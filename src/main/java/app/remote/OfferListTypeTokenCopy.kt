/*
 * Captures the same ResponseListModel<OfferModel?>? type as OfferListTypeToken, for Gson.
 */
package app.remote

import com.google.gson.reflect.TypeToken
import com.elmerio.models.OfferModel
import com.elmerio.models.ResponseListModel

internal class OfferListTypeTokenCopy : TypeToken<ResponseListModel<OfferModel?>?>()
