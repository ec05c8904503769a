/*
 * Captures the generic ResponseListModel<Brand> type so Gson can deserialize brand lists.
 */
package app.remote

import com.google.gson.reflect.TypeToken
import com.elmerio.models.Brand
import com.elmerio.models.ResponseListModel

class BrandListResponseType : TypeToken<ResponseListModel<Brand>>()
