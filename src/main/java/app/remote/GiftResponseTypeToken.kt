/*
 * Keeps ResponseModel<GiftModel> as a full generic type for Gson deserialization.
 */
package app.remote

import com.google.gson.reflect.TypeToken
import com.elmerio.models.GiftModel
import com.elmerio.models.ResponseModel

class GiftResponseTypeToken : TypeToken<ResponseModel<GiftModel>>()
