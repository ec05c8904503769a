package app.datastore

class VerticalFlagProvider(private val dataStore: DataStoreManager) {

    /**
     * Defaults to "Vertical" when nothing is stored; 4 selects the CategoryFlow mapping.
     */
    fun verticalFlow(): CategoryFlow = CategoryFlow(
        dataStore.observeValue(DataStoreManager.listType, "Vertical"),
        4
    )
}
