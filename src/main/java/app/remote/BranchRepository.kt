package app.remote

import api.AddressApi
import app.data.CustomFieldMapper
import app.datastore.CartRepository
import app.storage.JsonCache
import com.elmerio.models.Branch
import com.elmerio.models.ResponseListModel
import com.elmerio.models.ResponseModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import com.google.gson.JsonObject

class BranchRepository(
    val branchesApi: AddressApi,
    private val settingsStore: JsonCache?,
    private val cartDataStore: CartRepository,
) : CustomFieldMapper() {

    /** The stored cart, whose id the branch's shipping is assigned to. */
    val cartStore get() = cartDataStore

    /** Tells the cart the shipping of the picked [branch] (its pickup, or delivery to an address). */
    fun assignShipping(branch: Branch): Flow<JsonObject?> = toFlow(null, null) { BranchShippingLambda(this, branch)() }

    /** The store's branches without the inactive ones (CollectorMapper kind 17's step; that file is not in the build). */
    fun getBranches(): Flow<ResponseListModel<Branch>?> = toFlow<ResponseListModel<Branch>>(null, null) { branchesApi.getBranches() }
        .onEach { it?.data?.removeAll(BranchInactiveFilter) }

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

    /** Saves a new address of the user named [name] at the point; the answer holds the saved address. */
    @Suppress("UNCHECKED_CAST")
    fun addAddress(name: String, lat: Double, lng: Double): Flow<ResponseModel<Branch>?> =
        toFlow(null, null) { branchesApi.addLocationAddress(buildLocationParams(name, lat, lng) as HashMap<String, Any>) }

    /** Moves or renames the saved address [id]; the answer holds the changed address. */
    @Suppress("UNCHECKED_CAST")
    fun updateAddress(id: Long, name: String, lat: Double, lng: Double): Flow<ResponseModel<Branch>?> =
        toFlow(null, null) { branchesApi.updateLocationAddress(id, 1, buildLocationParams(name, lat, lng) as HashMap<String, Any>) }
}
