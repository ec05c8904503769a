package app.views

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ImageIconsBinding
import com.elmerio.models.BaseProduct

/**
 * Page of the product image pager; the adapter sets what a zoom or a 3D tap does on each bind.
 */
class ProductImageHolder(val binding: ImageIconsBinding) : RecyclerView.ViewHolder(binding.root) {
    var onZoom: (BaseProduct.Image) -> Unit = {}
    var on3d: (BaseProduct.Image) -> Unit = {}
}
