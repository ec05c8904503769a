package app.home.widgets

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.util.getScreenSize
import app.util.loadImage
import app.views.InjectableConstraintLayout
import com.google.android.material.imageview.ShapeableImageView
import com.elmerio.models.HomePageModel
import com.elmerio.models.appArchitecture.AppData

/**
 * Slider view whose image, indicator and design fields stay null until something assigns them.
 */
class PhotosSliderView(context: Context, mode:Int) : InjectableConstraintLayout(context,mode) {

    /**
     * Must be set before it is read, or access throws UninitializedPropertyAccessException.
     */
    lateinit var appData: AppData

    var image: ShapeableImageView? = null
    var indicator: View? = null
    var photosSliderDesign:HomePageModel.PhotosSliderDesign?= null

    /** How tall a slide is for its width, by the section's image dimension. */
    private var heightRatio = 0.5

    /** A slide of a photos slider of the given design, its height set by [dimension]. */
    constructor(
        context: Context,
        design: HomePageModel.PhotosSliderDesign?,
        dimension: HomePageModel.ImageDimensionDesign?
    ) : this(context, 0) {
        photosSliderDesign = design
        heightRatio = when (dimension) {
            HomePageModel.ImageDimensionDesign.Vertical -> 1.25
            HomePageModel.ImageDimensionDesign.Small -> 1 / 3.0
            HomePageModel.ImageDimensionDesign.Large -> 0.75
            else -> 0.5
        }
        // The Sides design shows a part of the neighbouring slides, so a slide is narrower than the list.
        val width = getScreenSize().second * (if (design == HomePageModel.PhotosSliderDesign.Sides) 0.85 else 1.0)
        layoutParams = RecyclerView.LayoutParams(width.toInt(), (width * heightRatio).toInt())
        image = ShapeableImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
        addView(image, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** Shows the slide's photo; [looping] is whether the slider cycles through more than one. */
    fun setData(item: HomePageModel.PhotoItem, looping: Boolean) {
        // With no image URL, the recycled slide's previous image is cleared.
        item.image?.let { image?.loadImage(it) } ?: image?.setImageDrawable(null)
        indicator?.visibility = if (looping) View.VISIBLE else View.GONE
    }

}
