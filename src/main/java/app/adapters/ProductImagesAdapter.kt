/*
 * Feeds a product's media carousel, repeating the list when it holds more than one entry.
 * updateItems replaces the media and the corner flags together, then redraws. Binding reads them
 * to pick the entry by wrapping the position, round its corners, set its play and 3D overlays by
 * media type, and wire taps. Taps go out through onItemClick with a position, the media entry and
 * the name of a ProductDetailsFragment callback type, so the receiver tells zoom from 3D by that
 * string.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.util.DimensionUnit
import app.util.applyDimensionUnit
import app.util.load
import app.util.roundCorners
import app.util.setOnClick
import app.views.ProductImageHolder
import com.elmerio.features.store.productDetails.ProductDetailsFragment
import com.elmerio.R
import com.elmerio.models.BaseProduct

class ProductImagesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = arrayListOf<BaseProduct.Image>()
    /**
     * The arguments are the position, the tapped media entry and a callback type name.
     */
    var onItemClick: ((Int, Any?, String) -> Unit)? = null
    var roundCorners = false
    var roundAllCorners = false

    fun updateItems(newList: ArrayList<BaseProduct.Image>, roundCorners: Boolean, roundAllCorners:Boolean){
        this.roundCorners = roundCorners
        this.roundAllCorners = roundAllCorners
        items.clear()
        items.addAll(newList)
        notifyDataSetChanged()
    }

    // A single image is shown once; otherwise the list is repeated endlessly
    override fun getItemCount(): Int {
        return if (items.size == 1) 1 else if (items.isEmpty()) 0 else Int.MAX_VALUE
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = (holder as ProductImageHolder)
        // Wraps the unbounded position onto the list: with 3 items, position 7 shows index 1.
        val item = items[position % items.size]
        val roundAllCorners = roundAllCorners
        val roundCorners = roundCorners
        // Zoom reports the raw adapter position (7 in that example), while the 3D callback always
        // reports 0.
        h.onZoom = { image -> onItemClick?.invoke(position, image, ProductDetailsFragment.ProductCallbackType.Zoom.name) }
        h.on3d = { image -> onItemClick?.invoke(0, image, ProductDetailsFragment.ProductCallbackType.Show3D.name) }
        // 8 dp converted into pixels for the current display.
        val radius = 8f.applyDimensionUnit(DimensionUnit.DP)
        h.binding.ivImage.load(item.url)
        // With roundCorners off, no rounding call is made. Otherwise only the right-hand corners
        // are rounded, unless roundAllCorners is set.
        if (roundCorners){
            if (roundAllCorners)
                h.binding.ivImage.roundCorners(radius, radius)
            else
                h.binding.ivImage.roundCorners(topRight = radius, bottomRight = radius)
        }
        // Overlay visibility is set per type because recycled holders keep the state left by the
        // previous item; other types hide the play overlay.
        when(item.type){
            BaseProduct.ImageType.Video -> {
                h.binding.btnPlayOverlay.isVisible = false
                h.binding.iv3d.isVisible = false
            }
            BaseProduct.ImageType.PlayableVideo -> {
                h.binding.btnPlayOverlay.isVisible = true
                h.binding.iv3d.isVisible = false
            }
            BaseProduct.ImageType.Image3D ->{
                h.binding.btnPlayOverlay.isVisible = false
                h.binding.iv3d.isVisible = true
            }
            else -> {
                h.binding.btnPlayOverlay.isVisible = false
            }
        }
        // This runs for every type after the when, so the 3D icon's visibility is finally decided
        // here.
        h.binding.iv3d.apply {
            isVisible = item.type == BaseProduct.ImageType.Image3D
        }
        // Tapping the image or the play overlay zooms, and only the 3D icon opens the 3D view.
        h.binding.root.setOnClick {
            h.onZoom.invoke(item)
        }
        h.binding.iv3d.setOnClick {
            h.on3d.invoke(item)
        }
        h.binding.btnPlayOverlay.setOnClickListener {
            h.onZoom.invoke(item)
        }
    }

    /**
     * viewType is ignored, since every entry uses the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ProductImageHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.image_icons,
                parent,
                false
            )
        )
    }
}
