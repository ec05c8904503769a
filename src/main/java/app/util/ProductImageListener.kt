package app.util

import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.elmerio.models.appArchitecture.ComponentsStyle

/**
 * Glide listener used by loadWithListener that applies product images itself and picks a scale
 * type for each outcome.
 */
class ProductImageListener(private val imageView: ImageView) :
    RequestListener<Drawable> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        // A failed load shows the fallback resource centered without enlarging it; returning true
        // keeps Glide from applying its own error drawable.
        imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
        imageView.setImageResource(2131231700)
        return true
    }

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        // Full images crop to fill the view; other cell styles fit the whole image inside it.
        imageView.scaleType = if (AppStyleConfig.productCellStyle.imageType == ComponentsStyle.ProductCellImageType.Full) ImageView.ScaleType.CENTER_CROP
        else ImageView.ScaleType.FIT_CENTER
        imageView.setImageDrawable(resource)
        return true
    }
}
