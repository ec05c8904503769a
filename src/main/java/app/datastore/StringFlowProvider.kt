package app.datastore

import com.elmerio.models.Branch
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class StringFlowProvider(private val stringFlow: DataStoreManager) {

    val gson = Gson()

    /**
     * The empty string default marks an absent value and emits null instead of a default branch.
     */
    fun languageFlow(): Flow<Branch?> =
        stringFlow.observeValue(DataStoreManager.branch, "").map { json ->
            if (json.length != 0) gson.fromJson(json, Branch::class.java) else null
        }

    /** The kept branch, as the menu's branch bar reads it. */
    fun branchFlow(): Flow<Branch?> = languageFlow()
}
