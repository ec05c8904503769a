/*
 * A no-argument function object whose result depends on kind. It returns target cast to a specific
 * fragment, resolves a nested DispatchLambda into a ViewModelStoreOwner, or does a small read or
 * encoding on target. Every branch casts target without a check, so a target of the wrong type
 * throws instead of yielding null. The owner kinds (1, 3, 5, 11, 13, 15, 17, 22, 24, 28) take
 * another DispatchLambda as target and call it. The secondary constructor fixes kind at 25 and
 * stores the attribute value as target.
 */
package app.teldemex

import androidx.lifecycle.ViewModelStoreOwner
import app.attribute.UserAttributeValue
import app.config.NamedValue
import app.conversion.Converters
import app.core.UserAttributeHandler
import app.geometry.PackedValue
import app.json.JsonCodec
import app.node.ChildNode
import app.node.ChildNodeKeys
import app.node.ContentBindingBase
import app.node.ParentNode
import app.node.ParentNodeKeys
import app.runtime.ValueState
import app.serialization.KeyValueSerializer
import app.serialization.TextSerializer
import app.state.ValueHolder
import app.state.defaultValue
import com.elmerio.features.menuTheme.teldeMexSheet.TeldeMexBottomSheetFragment
import com.elmerio.features.menuTheme.hostBranches.HostBranchesFragment
import com.elmerio.features.menuTheme.hostMenu.HostMenuFragment
import com.elmerio.features.menuTheme.menu.MenuFragment
import com.elmerio.features.store.loyaltyProgram.subControllers.ExchangePointsSheetFragment
import com.elmerio.features.store.loyaltyProgram.subControllers.HowToEarnPointsSheetFragment
import com.elmerio.features.store.loyaltyProgram.subControllers.SelectPrizeFragment
import com.elmerio.features.store.loyaltyProgram.subControllers.subControllers.DalviLinDetailsFragment
import com.elmerio.features.store.map.MapFragment
import com.elmerio.features.store.search.AlertDeleteSearchHistorySheetFragment
import com.elmerio.features.store.search.SearchFragment
import java.util.zip.ZipInputStream
import search.coroutines.SearchFragmentThunk

class DispatchLambda(val target: Any?, val kind: Int) : () -> Any? {

    // Builds the log message for an attribute value rejected by the handler.
    constructor(handler: UserAttributeHandler, value: UserAttributeValue) : this(value, 25)

    override fun invoke(): Any? {
        return when (kind) {
            0 -> target as TeldeMexBottomSheetFragment
            1 -> {
                // Owner kinds run the nested lambda first and then cast its result. That result
                // must be a ViewModelStoreOwner, such as a fragment, or the cast throws.
                val owner = (target as DispatchLambda).invoke() as ViewModelStoreOwner
                owner
            }
            2 -> target as AlertDeleteSearchHistorySheetFragment
            3 -> {
                val owner = (target as DispatchLambda).invoke() as ViewModelStoreOwner
                owner
            }
            4 -> target as SearchFragment
            5 -> {
                val owner = (target as DispatchLambda).invoke() as ViewModelStoreOwner
                owner
            }
            6 -> {
                val fragment = (target as SearchFragmentThunk).fragment
                fragment
            }
            7 -> {
                // Passes the holder's current value through the shared converter and returns the
                // converted result.
                val a = Converters.convert((target as ValueHolder).current())
                a
            }
            8 -> {
                defaultValue
                // Returns the state's current value, which must be a PackedValue or the cast
                // throws.
                val a = (target as ValueState<*>).value as PackedValue
                a
            }
            9 -> {
                // Advances the zip stream to its next entry. It returns null once no entries
                // remain and may throw an IOException on read errors.
                val a = (target as ZipInputStream).getNextEntry()
                a
            }
            10 -> target as HostBranchesFragment
            11 -> {
                val owner = (target as DispatchLambda).invoke() as ViewModelStoreOwner
                owner
            }
            12 -> target as ExchangePointsSheetFragment
            13 -> {
                val owner = (target as DispatchLambda).invoke() as ViewModelStoreOwner
                owner
            }
            14 -> target as HowToEarnPointsSheetFragment
            15 -> {
                val owner = (target as DispatchLambda).invoke() as ViewModelStoreOwner
                owner
            }
            16 -> target as SelectPrizeFragment
            17 -> {
                val owner = (target as DispatchLambda).invoke() as ViewModelStoreOwner
                owner
            }
            18 -> {
                // Looks up the parent node's local value under the parent key and passes on
                // whatever lookup returns.
                val result = (target as ParentNode).locals.lookup(ParentNodeKeys.KEY)
                result
            }
            19 -> {
                (target as ContentBindingBase).invoke()
                // Runs the binding only for its effect; this branch always returns true.
                true
            }
            20 -> {
                val result = (target as ChildNode).locals.lookup(ChildNodeKeys.KEY)
                result
            }
            21 -> target as HostMenuFragment
            22 -> {
                val owner = (target as DispatchLambda).invoke() as ViewModelStoreOwner
                owner
            }
            23 -> target as DalviLinDetailsFragment
            24 -> {
                val owner = (target as DispatchLambda).invoke() as ViewModelStoreOwner
                owner
            }
            25 -> {
                // Builds the alias rejection message by appending the tracked attribute value to a
                // fixed prefix.
                val a = "Core_UserAttributeHandler setAlias() : Not a valid unique id. Tracked Value: " + (target as UserAttributeValue).value
                a
            }
            26 -> {
                // Encodes the string map as JSON with text keys and values, then wraps it in a
                // one-element list named updatedIdentifiers. A map of two identifiers therefore
                // yields a list with a single entry, not two.
                @Suppress("UNCHECKED_CAST")
                val a = JsonCodec.Default.encode(
                    KeyValueSerializer(TextSerializer, TextSerializer),
                    target as Map<String, String>
                )
                listOf(NamedValue("updatedIdentifiers", a))
            }
            27 -> target as MenuFragment
            // Kind 28 unwraps a nested lambda. Every other unlisted kind, including negative ones,
            // falls through to the map-fragment cast below.
            28 -> {
                val owner = (target as DispatchLambda).invoke() as ViewModelStoreOwner
                owner
            }
            else -> target as MapFragment
        }
    }
}
