package app.datastore

import com.elmerio.models.StoreCategory

/**
 * The subclass exists so its type keeps the generic ArrayList<StoreCategory> argument for Gson.
 */
class StoreCategoryListType : v8.a_2<ArrayList<StoreCategory>>()
