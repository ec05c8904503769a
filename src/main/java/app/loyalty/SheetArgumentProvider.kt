/*
 * Supplies sheet inputs by kind: 0 gives the current sarFlow value, 1 the cart items, 2 the total
 * amount, and any other kind the product count. The last three come from the fragment's arguments.
 */
package app.loyalty

import android.os.Build
import com.elmerio.features.store.loyaltyProgram.LoyaltyProgramSheetFragment
import com.elmerio.models.CartItem

internal class SheetArgumentProvider(private val fragment: LoyaltyProgramSheetFragment, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> fragment.currencyDataStore.state.sarFlow.value
            // Android 13 and above uses the typed getParcelableArrayList overload, and older
            // versions use the untyped one.
            1 -> { fragment.arguments?.let { args -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) args.getParcelableArrayList("cart_items", CartItem::class.java) else args.getParcelableArrayList("cart_items") } }
            // With no arguments this gives null. With arguments but no key, it gives 0.0, and
            // getInt below gives 0.
            2 -> fragment.arguments?.getDouble("total_amount")
            else -> fragment.arguments?.getInt("no_of_products")
        }
    }
}
