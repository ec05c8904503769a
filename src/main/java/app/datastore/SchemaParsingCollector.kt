/*
 * Turns the stored schema JSON into a SchemaModel for the downstream collector. It falls back to
 * the bundled schema from MockDataLoader when nothing is stored or when parsing fails, and it
 * saves that fallback only when parsing fails.
 */
package app.datastore

import com.google.gson.JsonSyntaxException
import com.elmerio.models.appArchitecture.SchemaModel
import kotlinx.coroutines.flow.FlowCollector
import Gg.MockDataLoader

class SchemaParsingCollector(
    val downstream: FlowCollector<Any?>,
    val store: SchemaPrefsRepository
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val json = value as String
        // An empty string counts as no stored schema, so the bundled schema is emitted but not
        // saved.
        val schema = if (json.isEmpty()) {
            MockDataLoader.loadAppSchema(store.context)
        } else {
            try {
                store.gson.f(SchemaModel::class.java, json)
            } catch (e: JsonSyntaxException) {
                // The stored schema cannot be parsed: clear it and persist the bundled one instead
                store.dataStoreManager.saveValue(DataStoreManager.schema, "")
                val mock = MockDataLoader.loadAppSchema(store.context)
                store.saveSchema(mock)
                mock
            }
        } as SchemaModel
        downstream.emit(schema)
    }
}
