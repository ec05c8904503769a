package api

import Vi.a_2
import Vi.b_2
import Vi.f_2
import Vi.o_2
import Vi.s_2
import Vi.t_2
import com.google.gson.p_2

/**
 * Address endpoints return raw JSON, parsed by callers.
 */
interface AddressApi {
    //Address
    @f_2("branches")
    suspend fun getBranches(): p_2
    
    @b_2("address/{location_id}")
    suspend fun deleteAddress(@s_2("location_id") locationId: Long): p_2
    
    /**
     * soft is sent as an integer query flag alongside the path id.
     */
    @Vi.p_2("address/location/{location_id}")
    suspend fun updateLocationAddress(
        @s_2("location_id") locationId: Long,
        @t_2("soft") soft: Int,
        @a_2 body: HashMap<String, Any>
    ): p_2
    
    @o_2("address/location")
    suspend fun addLocationAddress(@a_2 body: HashMap<String, Any>): p_2
    
    @f_2("address")
    suspend fun getAddresses(): p_2
    
    /**
     * Cart id is typed Any and is written into the path with toString().
     */
    @o_2("cart/{cart}/assign-shipping")
    suspend fun assignShipping(@s_2("cart") cart: Any, @a_2 body: HashMap<String, Any>): p_2
}
