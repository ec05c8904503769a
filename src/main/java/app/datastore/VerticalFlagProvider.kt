package app.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class VerticalFlagProvider(private val dataStore: DataStoreManager) {

    /**
     * Defaults to "Vertical" when nothing is stored; 4 selects the CategoryFlow mapping.
     */
    fun verticalFlow(): Flow<ListType> =
        dataStore.observeValue(DataStoreManager.listType, "Vertical").map { ListType.valueOf(it) }

    /** Stores the list type picked on a list's arrangement switch, by name as [verticalFlow] reads it. */
    suspend fun saveListType(listType: ListType) = dataStore.saveValue(DataStoreManager.listType, listType.name)
}
