/*
 * Holds a DataStoreManager for callers and has no methods of its own.
 */
package app.datastore

class LocalDataRepository(val dataStoreManager: DataStoreManager) {
}
