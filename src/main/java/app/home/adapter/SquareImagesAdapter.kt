/*
 * Binds a list of PhotoItem entries into one of two holder kinds: a FrameCardBinding-based
 * SquareImageViewHolder or a PriceBinding-based SquareScrollViewHolder, chosen for the whole list
 * by titleDesign. The design fields are read at two different times. imageDimensionDesign,
 * countDesign and scrollType go to holder constructors only when holders are created, while
 * titleDesign and countDesign are read again on each bind to place, style and size the title. Each
 * bind loads or clears the image, shows or hides the title from the item's link label, and
 * installs a click handler that forwards the item and its position to itemClickListener.
 */
package app.home.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import app.home.sections.SectionCallback as CallbackHandler
import com.elmerio.models.HomePageModel.CountSquareImagesDesign
import com.elmerio.models.HomePageModel.ImageDimensionDesign
import com.elmerio.models.HomePageModel.PhotoItem
import com.elmerio.models.HomePageModel.SquareImagesDesign
import com.elmerio.models.HomePageModel.SquareScrollType
import androidx.core.content.ContextCompat
import app.databinding2.PriceBinding as CircleImageBinding
import app.databinding2.FrameCardBinding
import app.util.DimensionUnit
import app.util.UiFactory
import app.util.applyConstraintSet
import app.util.applyDimensionUnit
import app.util.dpToPx
import app.util.getCornerRadiiForLocale
import app.util.loadImage
import app.util.setOnClick
import app.home.widgets.SquareImageViewHolder
import app.home.widgets.SquareScrollViewHolder

class SquareImagesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backing list that every bind and click reads by position. No method here calls a notify
     * method, so callers that change it must notify the adapter themselves.
     */
    val items = arrayListOf<PhotoItem>()
    override fun getItemCount() = items.size
    /**
     * Ids are the positions themselves, so they identify slots, not items. After an insert at
     * index 0, the item that had id 0 is reported with id 1.
     */
    override fun getItemId(position: Int): Long = position.toLong()
    var itemClickListener : CallbackHandler? = null
    var titleDesign : SquareImagesDesign? = SquareImagesDesign.TitleUp
    var imageDimensionDesign : ImageDimensionDesign? = ImageDimensionDesign.Horizontal
    var countDesign: CountSquareImagesDesign?  = CountSquareImagesDesign.Double
    var scrollType : SquareScrollType? = SquareScrollType.Vertical


    /**
     * Every position gets the same view type: 1 when titleDesign is Circle, and 0 otherwise, null
     * included. The number indexes SquareViewType.entries in both onBindViewHolder and
     * onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val shape : Int =  if (titleDesign == SquareImagesDesign.Circle)
             1
        else
            0
        return shape
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(SquareViewType.entries[getItemViewType(position)]){
            SquareViewType.Square ->{
                val  item : PhotoItem = items[position]

                // A holder of the other kind is left unbound instead of throwing a
                // ClassCastException.
                val or: SquareImageViewHolder = holder as? SquareImageViewHolder ?: return

                 // Snapshot of the mutable field, so every check in this bind sees one value.
                 val titleDesign = titleDesign
                val binding = or.binding

                    val     imageUrl = item.image
                    // With no image URL, the recycled view's previous image is cleared.
                    if (imageUrl != null) {
                        binding.rounderImage.loadImage(imageUrl)
                    } else {
                        binding.rounderImage.setImageDrawable(null)
                    }

                    // The title shows only when the label is non-empty and titleDesign is not
                    // TitleNone. A null link or a null label falls into the hide branch.
                    val title = item.link?.label
                        if (!title.isNullOrEmpty() && titleDesign != SquareImagesDesign.TitleNone){
                            // The 8dp corner radius is converted to pixels for the title
                            // background, which gets a 1dp stroke in a resource color and a white
                            // fill.
                            val radius = 8f.applyDimensionUnit(DimensionUnit.DP)
                            val drawable = UiFactory.createRoundedDrawable(
                                1f.dpToPx(),
                                ContextCompat.getColor(binding.root.context, 2131099825),
                                fillColor = Color.WHITE
                            )
                            // Round the title's outer corners and pin it to the matching edge
                            when (titleDesign) {
                                SquareImagesDesign.TitleUp -> {
                                    // TitleUp gives the radius to the last two corner arguments
                                    // and pins titleAnchor's top to mainView's top. Any other
                                    // design except Circle, null included, gives it to the first
                                    // two and pins to the bottom instead. Circle leaves the radii
                                    // unset.
                                    drawable.setCornerRadii(getCornerRadiiForLocale(0f, 0f, radius, radius))
                                    binding.mainView.applyConstraintSet(binding.titleAnchor.id, binding.mainView.id, ConstraintSet.TOP, ConstraintSet.TOP, 0)
                                }
                                SquareImagesDesign.TitleNone -> binding.tvTitle.setVisibility(View.GONE)
                                SquareImagesDesign.Circle -> Unit
                                else -> {
                                    drawable.setCornerRadii(getCornerRadiiForLocale(radius, radius, 0f, 0f))
                                    binding.mainView.applyConstraintSet(binding.titleAnchor.id, binding.mainView.id, ConstraintSet.BOTTOM, ConstraintSet.BOTTOM, 0)
                                }
                            }
                            binding.tvTitle.background = drawable
                            // Start and end constraints are reapplied on every bind, so a recycled
                            // view still stretches the title across mainView.
                            binding.mainView.applyConstraintSet(binding.tvTitle.id, binding.mainView.id, ConstraintSet.END, ConstraintSet.END, 0)
                            binding.mainView.applyConstraintSet(binding.tvTitle.id, binding.mainView.id, ConstraintSet.START, ConstraintSet.START, 0)
                            binding.tvTitle.setVisibility(View.VISIBLE)
                            binding.tvTitle.text = item.link?.label


                        }
                        else{
                            // Hiding here matters for recycled views that showed a title for an
                            // earlier item.
                            binding.tvTitle.setVisibility(View.GONE)
                        }


                val root =binding.root
                // The lambda captures the position at bind time and reads items[position] when
                // tapped. It therefore reports whatever item occupies that index at tap time.
                root.setOnClick {
                    itemClickListener?.onItemClick(items[position], position)
                }

            }
            SquareViewType.Circle -> {
                val item : PhotoItem = items[position]
                // As in the square branch, a holder of the wrong kind is skipped silently.
                val vh : SquareScrollViewHolder = (holder as? SquareScrollViewHolder) ?: return
                 val titleDesign = titleDesign
                val count = countDesign
                val binding = vh.binding

                val imageUrl = item.image
                if (imageUrl != null) binding.rounderImage.loadImage(imageUrl)
                else binding.rounderImage.setImageDrawable(null)

                val title=  item.link?.label
                // Same rule as the square title: a missing or empty label, or TitleNone, hides the
                // title.
                if (title.isNullOrEmpty() || titleDesign == SquareImagesDesign.TitleNone) {
                     binding.tvTitle.setVisibility(View.GONE)
                    } else {
                    binding.tvTitle.setVisibility(View.VISIBLE)
                    binding.tvTitle.text = item.link?.label?: ""


                    // Show TextView for Circle
                        val minSize = when (count) {
                            CountSquareImagesDesign.Single  -> 14f
                            CountSquareImagesDesign.Double -> 12f
                            CountSquareImagesDesign.Triple -> 10f
                            CountSquareImagesDesign.Quadruple -> 9f
                            else -> 14f
                        }
                    binding.tvTitle.textSize = minSize
                }

                val root =binding.root
                root.setOnClick {
                    itemClickListener?.onItemClick(items[position], position)                   }
            }
        }
    }

    /**
     * viewType is the value from getItemViewType. The current design fields are handed to the
     * holder constructors here and are not passed again on bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(SquareViewType.entries[viewType]){
            SquareViewType.Square -> {
                val binding =  FrameCardBinding.inflate(LayoutInflater.from(parent.context),parent,false)

                SquareImageViewHolder(binding,imageDimensionDesign,countDesign,scrollType)
            }
            SquareViewType.Circle ->{
                val binding =  CircleImageBinding.inflate(LayoutInflater.from(parent.context),parent,false)
                SquareScrollViewHolder(binding, scrollType )

            }
        }
    }

}
