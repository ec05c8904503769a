/*
 * Captures ResponseModel<Page> as a full generic type so Gson can deserialize it.
 */
package app.remote

import com.google.gson.reflect.TypeToken
import com.elmerio.models.Page
import com.elmerio.models.ResponseModel

class PageResponseType : TypeToken<ResponseModel<Page>>()
