/*
 * Captures ResponseModel<GiftModel> so Gson can deserialize a single gift response.
 */
package app.remote

import com.google.gson.reflect.TypeToken
import com.elmerio.models.GiftModel
import com.elmerio.models.ResponseModel

class GiftResponseType2 : TypeToken<ResponseModel<GiftModel>>()
