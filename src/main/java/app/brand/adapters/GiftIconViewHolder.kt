/*
 * A row holder that shows a gift icon drawn from an icon font. Taps anywhere on the container are
 * forwarded through an OnClickDispatcher built with this holder and the code 2.
 */
package app.brand.adapters

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ItemTextIconsBinding
import app.productdetails.ProductDetailsCallback
import app.productdetails.OnClickDispatcher
import app.util.LayoutSize
import app.util.toSizeSpecWithDefaults

public class GiftIconViewHolder( val binding: ItemTextIconsBinding):RecyclerView.ViewHolder(binding.root) {
    /**
     * A public slot for callers; not read inside this class.
     */
    var callback: ProductDetailsCallback? = null

    init {

        val root = this.binding.root
        root.layoutParams = toSizeSpecWithDefaults(LayoutSize.FILL, LayoutSize.WRAP)

        val  binding1 = binding
        val giftIcon = binding1.btnSendGift
        // icon font glyph
        giftIcon.setText("\ue94d")

        // The listener sits on the whole container, not just the icon.
        binding1.container.setOnClickListener(OnClickDispatcher(this, 2))

    }
}
