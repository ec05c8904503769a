/*
 * A one-argument callback. Code 0 opens the product sheet for p1 as a BaseProduct. Any other code
 * treats p1 as an Int layout mode: 0 sets layout mode false, 1 sets it true, and any other value
 * does nothing.
 */
package app.brand.details

import com.elmerio.features.store.brandDetails.BrandDetailsFragment
import com.elmerio.models.BaseProduct

public class BrandProductClickAction(
    val fragment: BrandDetailsFragment,
    val reflection: Int
) : Function1<Any?, Unit> {
    public override fun invoke(p1: Any?) {
        when (reflection) {
            0 -> fragment.openProductSheet(p1 as BaseProduct)
            else -> {
                val layoutMode: Int = p1 as Int
                if (layoutMode != 0) {
                    if (layoutMode == 1) {
                        fragment.setLayoutMode(true)
                    }
                } else {
                    fragment.setLayoutMode(false)
                }
            }
        }

    }
}
