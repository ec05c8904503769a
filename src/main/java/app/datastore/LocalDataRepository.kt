package app.datastore

/**
 * Holds only the manager; it exposes no operations of its own.
 */
class LocalDataRepository(private val dataStoreManager: DataStoreManager) {
}
