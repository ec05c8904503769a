/*
 * Shows a brand's banner image in a card that fills the parent's width and wraps its height. The
 * card layout is inflated as a child of this view once, at construction.
 */
package app.views2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding2.LayoutBrandItemCardBinding
import app.util.LayoutSize
import app.util.loadImage
import app.util.toSizeSpecWithDefaults
import com.elmerio.models.Brand

class BrandBannerView(context: Context): ConstraintLayout(context) {
    val binding: LayoutBrandItemCardBinding = LayoutBrandItemCardBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        layoutParams = toSizeSpecWithDefaults(LayoutSize.FILL, LayoutSize.WRAP)
    }

    /**
     * A null brand leaves the view as it was. A null or empty banner hides the image; otherwise
     * the image is loaded and shown.
     */
    fun setData(brand: Brand?){
        brand?.let {
            if (brand.banner.isNullOrEmpty())
                binding.ivBrandBanner.visibility = View.GONE
            else
                binding.ivBrandBanner.apply {
                    loadImage(brand.banner)
                    visibility = View.VISIBLE
                }
        }
    }
}
