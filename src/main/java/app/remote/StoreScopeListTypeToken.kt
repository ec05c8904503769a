/*
 * Captures ResponseListModel<StoreScope> as a runtime Type; StoreScopeFlowEmitter parses with it.
 */
package app.remote

import com.google.gson.reflect.TypeToken
import com.elmerio.models.ResponseListModel
import com.elmerio.models.StoreScope

class StoreScopeListTypeToken : TypeToken<ResponseListModel<StoreScope>>()
