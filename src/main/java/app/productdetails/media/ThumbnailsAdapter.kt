/*
 * Shows the product's media as a strip of thumbnail cards and marks the one shown in the pager.
 * submitList replaces all items, and setCurrentPos moves the mark. onBindViewHolder draws each
 * card's rounded corners and its border, which is thicker and in the given strokeColor when
 * marked. It also shows a play or 3D badge by media type and hands taps to an
 * AttachmentClickListener with the adapter, holder and bound position.
 */
package app.productdetails.media

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.attachments.AttachmentClickListener
import app.databinding2.ImageCardBinding5
import app.util.DimensionUnit
import app.util.ImageLoader
import app.util.applyDimensionUnit
import app.util.getThemeColor
import com.elmerio.R
import com.elmerio.models.BaseProduct
import com.elmerio.models.BaseProduct.ImageType

class ThumbnailsAdapter(private val strokeColor: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val images = ArrayList<BaseProduct.Image?>()
    /**
     * Index of the marked thumbnail; it starts at the first one.
     */
    var selectedIndex = 0

    /** Whether the selected thumbnail is marked (there is no point with one picture). */
    var positionIndicatorVisibility = true

    /** Marks the thumbnail at [position] as the picture shown. */
    fun setCurrentPos(position: Int) {
        // Both the old and the new row are redrawn so the old one loses its thick border. Passing
        // the current position again just redraws that one row.
        val old = selectedIndex
        selectedIndex = position
        notifyItemChanged(old)
        notifyItemChanged(position)
    }

    /** Shows these thumbnails in place of the ones shown. */
    fun submitList(list: List<BaseProduct.Image?>) {
        images.clear()
        images.addAll(list)
        // A full redraw, since the new list may differ in any row. selectedIndex is left as it is.
        notifyDataSetChanged()
    }
    var thumbnailClickListener: ((Int) -> Unit)? = null


    override fun getItemCount(): Int {
        return images.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder,  @SuppressLint("RecyclerView") position: Int) {
        holder as ThumbnailViewHolder
        val image = images[position]
        // With positionIndicatorVisibility off, no card is marked, whatever selectedIndex holds.
        val isSelected = positionIndicatorVisibility && selectedIndex == position
        holder.binding.apply {
            avatarView.apply {
                ImageLoader.setCornerRadii(
                    avatarView,
                    8f.applyDimensionUnit(DimensionUnit.DP),
                    8f.applyDimensionUnit(DimensionUnit.DP),
                    8f.applyDimensionUnit(DimensionUnit.DP),
                    8f.applyDimensionUnit(DimensionUnit.DP)
                )
                // A marked card gets a 2dp border in the adapter's strokeColor. Any other card
                // gets 1dp in the theme's level_5 color.
                strokeWidth = if (isSelected) 2f.applyDimensionUnit(DimensionUnit.DP) else 1f.applyDimensionUnit(
                    DimensionUnit.DP
                )
                strokeColor = ColorStateList.valueOf(
                    if (isSelected) this@ThumbnailsAdapter.strokeColor else avatarView.getThemeColor(
                        R.color.level_5
                    )
                )
            }
            mLabel = image?.url


            when (image?.type) {
                ImageType.Video -> {
                    btnPlayOverlay.visibility = View.VISIBLE
                    iv3d.visibility = View.GONE
                }
                ImageType.Image -> {
                    btnPlayOverlay.visibility = View.GONE
                    iv3d.visibility = View.GONE
                }
                ImageType.Image3D -> {
                    btnPlayOverlay.visibility = View.GONE
                    iv3d.visibility = View.VISIBLE
                }

                else -> {

                }
            }

            iv3d.visibility = if (image?.type == ImageType.Image3D) View.VISIBLE else View.GONE

            // Marks every binding expression of the card as changed so they are evaluated again
            // for this image.
            invalidateAll()
        }
        holder.itemView.setOnClickListener(AttachmentClickListener(this, holder, position, 1))
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return ThumbnailViewHolder(ImageCardBinding5.inflate(layoutInflater, parent, false))

    }
}
