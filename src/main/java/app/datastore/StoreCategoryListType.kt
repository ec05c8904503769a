/*
 * Captures the generic type ArrayList<StoreCategory> so that Gson can deserialize category lists.
 */
package app.datastore

import com.elmerio.models.StoreCategory
import com.google.gson.reflect.TypeToken

class StoreCategoryListType : TypeToken<ArrayList<StoreCategory>>()
