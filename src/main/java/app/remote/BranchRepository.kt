package app.remote

import api.AddressApi
import app.data.CustomFieldMapper
import app.datastore.CartRepository
import app.storage.JsonCache
import com.elmerio.models.Branch
import com.elmerio.models.ResponseListModel
import kotlinx.coroutines.flow.Flow

class BranchRepository(
    val branchesApi: AddressApi,
    private val settingsStore: JsonCache?,
    private val cartDataStore: CartRepository,
) : CustomFieldMapper() {

    fun getBranches(): Flow<ResponseListModel<Branch>?> = toFlow(null, null) { branchesApi.getBranches() }

    /** The user's saved addresses, read as branches of the address kind. */
    fun getMyAddress(): Flow<ResponseListModel<Branch>?> = toFlow(null, null) { branchesApi.getAddresses() }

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
