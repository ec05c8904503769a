/*
 * Captures ResponseModel<OnDeleteModel>; CachedFetchCollector2 parses both cached and fresh JSON
 * with it.
 */
package app.remote

import com.elmerio.models.OnDeleteModel
import com.elmerio.models.ResponseModel
import com.google.gson.reflect.TypeToken

class DeleteResponseType : TypeToken<ResponseModel<OnDeleteModel>>()
