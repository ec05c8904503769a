/*
 * A full-width banner view that shows one image whose height comes from the screen width. The
 * constructor adds the image with fill-width, wrap-height params. setData then shows or hides the
 * view, sizes the image and picks the framed or edge-to-edge style, so the banner has its final
 * look only after setData runs.
 */
package app.home.sections

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.google.android.material.imageview.ShapeableImageView
import com.elmerio.R
import com.elmerio.models.HomePageModel
import app.util.DimensionUnit
import app.util.LayoutSize
import app.util.applyDimensionUnit
import app.util.createFrameLayoutParams
import app.util.getScreenWidth
import app.util.loadImage
import app.util.setCornerRadii

class FixedBannerView(context: Context) : FrameLayout(context) {

    val bannerImage = ShapeableImageView(context).apply {
        scaleType = ImageView.ScaleType.FIT_XY
    }

    init {
        addView(bannerImage)
        layoutParams = createFrameLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)
    }

    internal fun setData(settings: HomePageModel.Settings?) {

        // A null settings or image hides the whole view with GONE, yet the sizing and styling
        // below still run.
        settings?.image?.let { image ->
            visibility = View.VISIBLE
            bannerImage.loadImage(image)
        } ?: kotlin.run {
            visibility = View.GONE
        }

        val imageDimension = settings?.design?.imageDimension
        val screenWidth = getScreenWidth.toDouble()

        // Height is screen width divided by the multiplier. On a 1080 px wide screen, Large gives
        // 724 px and Medium 514 px. Any other or null dimension gives 406 px.
        val imageMultiplier = when (imageDimension) {
            HomePageModel.ImageDimensionDesign.Large -> 1.49
            HomePageModel.ImageDimensionDesign.Medium -> 2.1
            else -> 2.66
        }
        val imageHeight = screenWidth / imageMultiplier

        bannerImage.layoutParams = createFrameLayoutParams(
            width = LayoutSize.FILL,
            hPx = imageHeight.toInt()
        )

        val padding = 12f.applyDimensionUnit(DimensionUnit.DP)

        // Wide is edge to edge, with no padding, corners or stroke. Every other value, null
        // included, gets 12 dp side padding, 8 dp corners and a 1 dp grey outline.
        when (settings?.design?.bannerDesign) {
            HomePageModel.FixedBannerDesign.Wide -> {
                setPadding(0, 0, 0, 0)
                bannerImage.setCornerRadii(0f, 0f, 0f, 0f)
                bannerImage.strokeWidth = 0f.applyDimensionUnit(DimensionUnit.DP)
            }

            else -> {
                setPadding(padding.toInt(), 0, padding.toInt(), 0)
                val radius = 8f.applyDimensionUnit(DimensionUnit.DP)
                bannerImage.setCornerRadii(radius, radius, radius, radius)
                bannerImage.setStrokeColorResource(R.color.grey_feature_card)
                bannerImage.strokeWidth = 1f.applyDimensionUnit(DimensionUnit.DP)
            }
        }
    }

}
