package app.remote

import api.AddressApi
import app.data.CustomFieldMapper
import app.datastore.CartRepository
import app.storage.JsonCache

class BranchRepository(
    private val branchesService: AddressApi,
    private val settingsStore: JsonCache?,
    private val cartDataStore: CartRepository,
) : CustomFieldMapper() {

    /**
     * Keys are fixed: "name", "lat", "lng"; coordinates stay Doubles, not strings.
     */
    fun buildLocationParams(name: String, lat: Double, lng: Double): HashMap<String?, Any?> {
        return HashMap<String?, Any?>().apply {
            put("name", name)
            put("lat", lat)
            put("lng", lng)
        }
    }
}
