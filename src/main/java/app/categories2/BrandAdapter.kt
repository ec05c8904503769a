/*
 * Binds brand cards from category settings, with item diffing left to the callback passed in. Each
 * bind reads the shared design kept on CategoryDiffCallback and writes its grid frame type back
 * into CategoryDiffCallback.selectedFrame. It then shapes the card's corners, loads the image,
 * sets the caption and attaches a click handler that gets the holder and the brand.
 */
package app.categories2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.callbacks3.CallbackDispatcher
import app.databinding2.CardImageBinding
import app.productlist.ProductClickHandler
import app.util.DimensionUnit
import app.util.applyDimensionUnit
import app.util.loadImage
import com.elmerio.models.CustomCategoriesModel
import ui.categories.BrandViewHolder

class BrandAdapter(diffCallback: DiffUtil.ItemCallback<CustomCategoriesModel.CategorySettings>) :
    ListAdapter<CustomCategoriesModel.CategorySettings, RecyclerView.ViewHolder>(diffCallback) {
    var clickListener: CallbackDispatcher? = null
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates BrandViewHolder.
        with(holder as BrandViewHolder) {
            val defaultDesign = CategoryDiffCallback.defaultDesign
            // CategoryDiffCallback.areContentsTheSame compares this recorded frame with the
            // design's current one. After a bind the two match until defaultDesign is replaced.
            CategoryDiffCallback.selectedFrame = defaultDesign.grid?.selectedGridFrameEdges
            getItem(position)?.let { brand ->
                clickCallback = clickListener
                binding.apply {
                    // Sharp gives radius 0, Corner gives 8dp and Circle gives 250dp. A null frame
                    // leaves whatever radius the card already had.
                    when (defaultDesign.grid?.selectedGridFrameEdges) {
                        CustomCategoriesModel.FrameType.Sharp -> card.radius = 0f
                        CustomCategoriesModel.FrameType.Corner -> card.radius =
                            applyDimensionUnit(8f, DimensionUnit.DP)

                        CustomCategoriesModel.FrameType.Circle -> card.radius =
                            applyDimensionUnit(250f, DimensionUnit.DP)

                        else -> {}
                    }
                    ivBrand.loadImage(brand.image)
                    // A missing link or label gives an empty caption, not the text "null".
                    caption.text = brand.link?.label.orEmpty()
                    container.setOnClickListener(ProductClickHandler(29, this@with, brand))
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BrandViewHolder(
            CardImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }
}
