/*
 * Captures ResponseListModel<OfferModel?>? so Gson can deserialize offer list responses.
 */
package app.remote

import com.google.gson.reflect.TypeToken
import com.elmerio.models.OfferModel
import com.elmerio.models.ResponseListModel

internal class OfferListTypeToken : TypeToken<ResponseListModel<OfferModel?>?>()
