/*
 * Captures the same ResponseModel<GiftModel> type as GiftResponseType2 for Gson deserialization.
 */
package app.remote

import com.google.gson.reflect.TypeToken
import com.elmerio.models.GiftModel
import com.elmerio.models.ResponseModel

class GiftSingleResponseType : TypeToken<ResponseModel<GiftModel>>()
