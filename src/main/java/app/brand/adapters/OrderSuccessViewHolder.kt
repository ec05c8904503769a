/*
 * Holds the order button row that DelayedAnimationTask and SuccessAnimationListener animate
 * through its binding, with a nullable listener and one ActionCallback built from this holder and
 * 9.
 */
package app.brand.adapters

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ThreeTextBinding2
import app.payment.sheet.ActionCallback
import app.productdetails.ProductDetailsLambda
import app.util.LayoutSize
import app.util.createLinearLayoutParams

internal class OrderSuccessViewHolder(
    internal val binding: ThreeTextBinding2
) : RecyclerView.ViewHolder(binding.root) {

    var listener: ProductDetailsLambda? = null

    val clickHandler = ActionCallback(this, 9)

    init {
        binding.root.layoutParams = createLinearLayoutParams(
            width = LayoutSize.FILL,
            height = LayoutSize.WRAP
        )
    }
}
