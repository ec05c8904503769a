package dalvilin

import android.os.Build
import app.loyalty2.MixedItemsAdapter
import app.util.AppStyleConfig
import com.elmerio.features.store.loyaltyProgram.subControllers.subControllers.DalviLinDetailsFragment
import com.elmerio.models.LoyaltyProgram

/**
 * Lazy values of `DalviLinDetailsFragment`, selected by [kind]: the currency, the items
 * adapters and the prize item read from the arguments (a default item when it is missing).
 */
internal class DalviLinDetailsProvider(
    private val kind: Int,
    private val fragment: DalviLinDetailsFragment
) : () -> Any? {

    /**
     * The result type depends on kind, so callers must cast it to the type their kind produces.
     */
    override fun invoke(): Any? = when (kind) {
        // Reads the current value once; later currency changes are not reflected in this lazy
        // value.
        0 -> fragment.currencyDataStore.sarFlowA.flow.value as String

        // Kinds 1 and 2 each get their own new adapter instance built from the same inputs.
        1, 2 -> MixedItemsAdapter(fragment.languageWords, AppStyleConfig.showCustomFields)

        else -> fragment.arguments?.let {
            // Below API 33 only the deprecated untyped getParcelable exists; missing arguments or
            // key fall back to an empty PrizeItem.
            if (Build.VERSION.SDK_INT >= 33) it.getParcelable("prize_item", LoyaltyProgram.PrizeItem::class.java)
            else it.getParcelable<LoyaltyProgram.PrizeItem>("prize_item")
        } ?: LoyaltyProgram.PrizeItem()
    }
}
