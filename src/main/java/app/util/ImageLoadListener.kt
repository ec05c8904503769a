package app.util

import android.graphics.drawable.Drawable
import android.graphics.drawable.PictureDrawable
import android.widget.ImageView

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Glide listener that draws results into the given ImageView itself. loadUrl passes type 0 for SVG
 * requests decoded as PictureDrawable, and type 1 for ordinary drawables.
 */
class ImageLoadListener<T : Any>(
    private val view: ImageView,
    private val type: Int
) : RequestListener<T> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<T>,
        isFirstResource: Boolean
    ): Boolean {
        // Both branches pick the same fallback resource, so type has no effect on failure.
        val imageResourceId = when (type) {
            0 -> 2131231700
            else -> 2131231700
        }
        view.setImageResource(imageResourceId)
        // Returning true tells Glide the event is handled, so it does not apply its own error
        // drawable.
        return true
    }

    override fun onResourceReady(
        resource: T,
        model: Any,
        target: Target<T>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        when (type) {
            0 -> {
                val pictureDrawable = resource as PictureDrawable
                view.setImageDrawable(pictureDrawable)
            }
            else -> {
                val drawable = resource as Drawable
                view.setImageDrawable(drawable)
            }
        }
        // True again, so this listener's setImageDrawable call is what shows the image.
        return true
    }

}
