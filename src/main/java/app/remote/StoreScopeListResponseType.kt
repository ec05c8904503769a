/*
 * Gson type token that captures ResponseListModel<StoreScope> for generic deserialisation.
 */
package app.remote

import com.elmerio.models.ResponseListModel
import com.elmerio.models.StoreScope
import com.google.gson.reflect.TypeToken

class StoreScopeListResponseType : TypeToken<ResponseListModel<StoreScope>>()
