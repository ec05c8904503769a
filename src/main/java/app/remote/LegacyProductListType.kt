/*
 * Lets Gson deserialize into ResponseListModel<LegacyProduct>, keeping the generic argument.
 */
package app.remote

import com.elmerio.models.LegacyProduct
import com.elmerio.models.ResponseListModel
import com.google.gson.reflect.TypeToken

class LegacyProductListType : TypeToken<ResponseListModel<LegacyProduct>>()
