/*
 * A RecyclerView holder around an offer-header binding that, once at creation, sizes its root to
 * fill the parent's width and wrap its content's height.
 */
package app.brand.adapters

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.OfferHeaderBindingBase
import app.util.LayoutSize
import app.util.createLinearLayoutParams

public class BrandBannerViewHolder(val binding:OfferHeaderBindingBase):
    RecyclerView.ViewHolder(binding.root ){
    init {

        binding.root.setLayoutParams(
            createLinearLayoutParams(
                LayoutSize.FILL,
                LayoutSize.WRAP
            )
        )

    }

}
