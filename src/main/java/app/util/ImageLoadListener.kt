package app.util

import android.graphics.drawable.Drawable
import android.graphics.drawable.PictureDrawable
import android.widget.ImageView

import com.bumptech.glide.load.engine.GlideException

/**
 * Listener whose type picks the result handling: 0 expects a PictureDrawable from an SVG request,
 * any other value a plain Drawable.
 */
class ImageLoadListener<T : Any>(
    private val view: ImageView,
    private val type: Int
) : R5.e_2<T> {

    override fun b(
        e: GlideException?,
        target: S5.d_2<T>
    ): Boolean {
        // Both branches give the same placeholder, so type does not change the failure image.
        val imageResourceId = when (type) {
            0 -> 2131231700
            else -> 2131231700
        }
        view.setImageResource(imageResourceId)
        // Returning true keeps Glide from also applying its own error drawable.
        return true
    }

    override fun a(
        resource: T,
        model: Any,
        dataSource: z5.a_2
    ): Boolean {
        when (type) {
            0 -> {
                // This cast throws if a type 0 listener is attached to a request that does not
                // decode to PictureDrawable.
                val pictureDrawable = resource as PictureDrawable
                view.setImageDrawable(pictureDrawable)
            }
            else -> {
                val drawable = resource as Drawable
                view.setImageDrawable(drawable)
            }
        }
        return true
    }

}
