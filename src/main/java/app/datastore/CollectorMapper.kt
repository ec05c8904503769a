/*
 * Transforms each value an upstream flow produces and passes the result to a delegate
 * FlowCollector, using one conversion chosen by the integer mode fixed at construction. Each emit
 * call casts the value to the type its mode expects, converts it, and calls delegate.emit at most
 * once, so a wrong input type fails with a cast exception inside emit. Modes 16, 17, 18 and 22
 * change the incoming objects' lists in place before forwarding them, so upstream holders of those
 * objects see the change. Modes 11, 12, 14 and the fallback branch can drop a value, and mode 15
 * can throw instead of emitting.
 */
package app.datastore

import app.remote.BranchInactiveFilter
import app.remote.InactiveBranchFilter
import app.remote.InactiveBranchFilter2
import com.google.gson.JsonObject
import com.elmerio.models.Branch
import com.elmerio.models.GenerateCart
import com.elmerio.models.LoginModel
import com.elmerio.models.OnDeleteModel
import com.elmerio.models.ResponseListModel
import com.elmerio.models.ResponseModel
import com.elmerio.models.StoreCategory
import java.util.Date
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.FlowCollector

/**
 * The generic casts such as Set<String> are unchecked, so an element of another type fails only
 * when it is used, not at the cast.
 */
@Suppress("UNCHECKED_CAST")
class CollectorMapper(
    @JvmField val delegate: FlowCollector<Any?>,
    @JvmField val mode: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // A null cart emits -1, so downstream code can tell it apart from a real count of
                // zero.
                delegate.emit((value as GenerateCart?)?.count ?: -1)
            }
            1 -> {
                delegate.emit((value as GenerateCart?)?.cartId ?: 0L)
            }
            2 -> {
                // Strings that are not valid longs are dropped silently, so {"12", "x"} emits
                // [12].
                val alteredSet = (value as Set<String>).mapNotNull { branchRecord ->
                    branchRecord.toLongOrNull()
                }
                delegate.emit(ArrayList(alteredSet))
            }
            3 -> {
                // Does the same as mode 2, emitting a new ArrayList.
                val alteredSet = (value as Set<String>).mapNotNull { branchRecord ->
                    branchRecord.toLongOrNull()
                }
                delegate.emit(ArrayList(alteredSet))
            }
            4 -> {
                val longValue = (value as Number).toLong()
                delegate.emit(if (longValue != 0L) longValue else 0L)
            }
            5 -> {
                // Unlike modes 2 and 3, emits the mapNotNull result directly instead of copying it
                // into an ArrayList.
                val alteredSet = (value as Set<String>).mapNotNull { branchRecord ->
                    branchRecord.toLongOrNull()
                }
                delegate.emit(alteredSet)
            }
            6 -> {
                val name = value as String?
                val listType = ListType.entries.firstOrNull { listTypeName ->
                    listTypeName.name == name
                } ?: ListType.Vertical
                delegate.emit(listType)
            }
            7 -> {
                // The number is read as milliseconds since the epoch, as java.util.Date expects.
                delegate.emit(Date((value as Number).toLong()))
            }
            8 -> {
                delegate.emit((value as LoginModel?)?.refreshToken)
            }
            9 -> {
                delegate.emit((value as LoginModel?)?.token)
            }
            10 -> {
                // Emits true only for a non-null, non-empty string.
                delegate.emit(!(value as String?).isNullOrEmpty())
            }
            11 -> {
                // Packed float size to a pixel size; nothing is emitted for sizes below half a pixel
                val packed = (value as K0.f_2).a
                var size: Any? = null
                // The K0.f_2.c value maps straight to P4.i.c, bypassing the half-pixel check.
                if (packed == K0.f_2.c) {
                    size = P4.i.c
                } else if (K0.f_2.e(packed) >= 0.5 && K0.f_2.c(packed) >= 0.5) {
                    val width = K0.f_2.e(packed)
                    val widthDimension: P4.c_2 =
                        if (!width.isInfinite() && !width.isNaN()) P4.a_2(K0.f_2.e(packed).roundToInt()) else P4.b_2.a
                    val height = K0.f_2.c(packed)
                    val heightDimension: P4.c_2 =
                        if (!height.isInfinite() && !height.isNaN()) P4.a_2(K0.f_2.c(packed).roundToInt()) else P4.b_2.a
                    size = P4.i(widthDimension, heightDimension)
                }
                if (size != null) {
                    delegate.emit(size)
                }
            }
            12 -> {
                // Packed constraints to a pixel size; nothing is emitted when either bound is zero
                val packed = (value as u1.a_2).a
                var size: P4.i? = null
                if (u1.a_2.h(packed) != 0 && u1.a_2.g(packed) != 0) {
                    val widthDimension: P4.c_2 =
                        if (u1.a_2.d(packed)) P4.a_2(u1.a_2.h(packed)) else P4.b_2.a
                    val heightDimension: P4.c_2 =
                        if (u1.a_2.c(packed)) P4.a_2(u1.a_2.g(packed)) else P4.b_2.a
                    size = P4.i(widthDimension, heightDimension)
                }
                if (size != null) {
                    delegate.emit(size)
                }
            }
            13 -> {
                val source = value as M3.a0_2
                // Requires source.b.i_2 to be a yi.k0_2; any other type throws ClassCastException.
                val upstream = source.b.i_2 as yi.k0_2
                val flow = yi.A_2(yi.C_2(M3.Y_2(source, null), upstream), M3.Z_2(0, source, null))
                val parent = source.a
                delegate.emit(M3.U0_2(flow, parent.b, parent.c, Ke.F_2(source, 7)))
            }
            14 -> {
                (value as Pair<*, *>).second?.also {
                    delegate.emit(it)
                }
            }
            15 -> {
                val state = value as l2.a0_2
                // An l2.S_2 state is rethrown through its b field, so the failure reaches the
                // collector's caller.
                if (state is l2.S_2) {
                    throw state.b
                }
                if (state !is l2.b_2) {
                    if (state is l2.O_2 || state is l2.c0_2) {
                        throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    }
                    throw NoWhenBranchMatchedException()
                }
                // Only an l2.b_2 state reaches this line, and its b field is forwarded.
                delegate.emit(state.b)
            }
            16 -> {
                val addressData = (value as ResponseModel<*>).data as OnDeleteModel?
                val addresses: ArrayList<Branch> = addressData?.addresses ?: ArrayList()
                addresses.removeAll(InactiveBranchFilter)
                delegate.emit(addresses)
            }
            17 -> {
                val responseListModel = value as ResponseListModel<Branch>
                // Filtering mutates the response's own list; the same model object is emitted
                // afterward.
                responseListModel.data?.also { addressList ->
                    addressList.removeAll(BranchInactiveFilter)
                }
                delegate.emit(responseListModel)
            }
            18 -> {
                val responseModel = value as ResponseListModel<Branch>
                responseModel.data?.also { addressList ->
                    addressList.removeAll(InactiveBranchFilter2)
                }
                delegate.emit(responseModel)
            }
            19 -> {
                delegate.emit((((value as ResponseModel<*>).data as JsonObject?)?.let {
                    // A missing data object or cart_id key emits 0L.
                    it.get("cart_id")?.asLong
                } ?: 0L))
            }
            20 -> {
                delegate.emit((((value as ResponseModel<*>).data as JsonObject?)?.let {
                    it.get("cart_id")?.asLong
                } ?: 0L))
            }
            21 -> {
                delegate.emit((((value as ResponseModel<*>).data as JsonObject?)?.let {
                    // Reads the nested cart.id; a missing data, cart or id emits 0L.
                    it.getAsJsonObject("cart")?.let { jsonElement ->
                        jsonElement.get("id")?.asLong
                    }
                } ?: 0L))
            }
            22 -> {
                // Moves the "offers" category to the front of the list
                val storeCategories = value as ResponseListModel<StoreCategory>
                for (category in storeCategories.data ?: ArrayList()) {
                    if (category.id == "offers") {
                        // Changing the list while looping over it is safe only because the loop
                        // breaks right after this change; without the break, the next iteration
                        // would fail.
                        storeCategories.data?.remove(category)
                        storeCategories.data?.add(0, category)
                        break
                    }
                }
                delegate.emit(storeCategories)
            }
            23 -> {
                delegate.emit(value as ResponseModel<*>)
            }
            else -> {
                // For any unlisted mode, non-null values pass through unchanged and null is
                // dropped.
                if (value != null) {
                    delegate.emit(value)
                }
            }
        }
    }
}
