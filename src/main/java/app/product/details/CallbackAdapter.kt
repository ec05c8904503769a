/*
 * Forwards a three-argument callback to the holder's options view: kind 0 casts the arguments for
 * setOptionLocation, and any other kind casts them for updateOptionFile.
 */
package app.product.details

import com.elmerio.models.ImageModel
import java.io.File

class CallbackAdapter(val owner: ProductDetailsViewHolder, val kind: Int) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            0 -> owner.binding.optionsView.setOptionLocation(p1 as DoubleArray, p2 as String?, p3 as Long?)
            else -> owner.binding.optionsView.updateOptionFile(p1 as File?, p2 as ImageModel?, p3 as Long)
        }
    }
}
