/*
 * Holds ResponseListModel<OfferModel> as a full generic type for Gson parsing.
 */
package app.remote

import com.google.gson.reflect.TypeToken
import com.elmerio.models.OfferModel
import com.elmerio.models.ResponseListModel

class OfferListResponseTypeToken : TypeToken<ResponseListModel<OfferModel>>()
