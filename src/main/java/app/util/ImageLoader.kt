package app.util

import android.graphics.drawable.Drawable
import android.graphics.drawable.PictureDrawable
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.CornerFamily

import java.util.Locale

/**
 * Loads an image into the ImageView, supporting SVG URLs and fallback sources.
 *
 * @param url      The URL of the image to load.
 * @param resource The resource ID to load when no URL is given.
 * @param drawable The Drawable to load when neither a URL nor a resource ID is given.
 */

internal fun ImageView.loadImage(
    url: String? = null,
    resource: Int? = null,
    drawable: Drawable? = null
) {
    // SVG URLs need a PictureDrawable decode, so they take a separate request and skip the
    // fallback chain below; the suffix check ignores case.
    url?.let {
        if (it.lowercase().endsWith(".svg")) {
            Glide.with(context.applicationContext)
                .`as`(PictureDrawable::class.java)
                .load(it)
                .dontAnimate()
                .dontTransform()
                .into(this)
            return
        }
    }

    // Priority is URL, then resource id, then drawable, then the built-in placeholder, so a null
    // URL still shows something.
    val imageRequest = Glide.with(context.applicationContext)
        .load(url ?: resource ?: drawable ?: 2131231700)
        .dontAnimate()
        .dontTransform()
        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
    imageRequest.into(this)
}
internal fun ImageView.loadWithListener(url: String?) = loadWithListener(url, 0)

/** Loads [url] as [loadImage] does (the image pager's pages). */
internal fun ImageView.load(url: String?) = loadImage(url)

/** Rounds the corners given; [roundCorners] with two radii rounds all four. */
internal fun ShapeableImageView.roundCorners(topLeft: Float = 0f, topRight: Float = 0f, bottomRight: Float = topRight, bottomLeft: Float = topLeft) {
    shapeAppearanceModel = shapeAppearanceModel.toBuilder().setTopLeftCorner(CornerFamily.ROUNDED, topLeft).setTopRightCorner(CornerFamily.ROUNDED, topRight)
        .setBottomRightCorner(CornerFamily.ROUNDED, bottomRight).setBottomLeftCorner(CornerFamily.ROUNDED, bottomLeft).build()
}

internal fun ImageView.loadWithListener(url: String?, resource: Int) {
    // With a null URL Glide loads nothing and the listener's failure path shows the placeholder;
    // the resource argument is never used.
    val imageRequest = Glide.with(context.applicationContext)
        .load(url ?: null)
        .listener(ProductImageListener(this))
        .dontTransform()
        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
    imageRequest.into(this)
}

/**
 * Loads an image from the given URL into the ImageView, supporting both regular and SVG images.
 *
 * @param url The URL of the image to load.
 */
internal fun ImageView.loadUrl(url: String) {
    // Case-insensitive suffix check, so "LOGO.SVG" also goes through the PictureDrawable path with
    // a type 0 listener.
    if (url.lowercase().endsWith(".svg")) {
        Glide.with(context.applicationContext)
            .`as`(PictureDrawable::class.java)
            .load(url)
            .listener(ImageLoadListener(view = this, type = 0))
            .dontAnimate()
            .dontTransform()
            .into(this)
    } else {
        Glide.with(context.applicationContext)
            .load(url)
            .dontTransform()
            .listener(ImageLoadListener(view = this, type = 1))
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .into(this)
    }
}

/**
 * Sets the corner radii of a ShapeableImageView based on the language direction.
 *
 * @param topEnd The corner radius for the top-end corner.
 * @param topStart The corner radius for the top-start corner.
 * @param bottomEnd The corner radius for the bottom-end corner.
 * @param bottomStart The corner radius for the bottom-start corner.
 */
internal fun ShapeableImageView.setCornerRadii(
    topEnd: Float,
    topStart: Float,
    bottomEnd: Float,
    bottomStart: Float
) {
    // A left-to-right locale maps start to left; a right-to-left locale puts start corners on the
    // right.
    val shapeAppearanceModel = if (!isRtlLanguage()) { // Applying different corner radii based on language direction
        shapeAppearanceModel.toBuilder()
            .setTopLeftCorner(CornerFamily.ROUNDED, topStart)
            .setTopRightCorner(CornerFamily.ROUNDED, topEnd)
            .setBottomLeftCorner(CornerFamily.ROUNDED, bottomStart)
            .setBottomRightCorner(CornerFamily.ROUNDED, bottomEnd)
            .build()
    } else {
        shapeAppearanceModel.toBuilder()
            .setTopLeftCorner(CornerFamily.ROUNDED, topEnd)
            .setTopRightCorner(CornerFamily.ROUNDED, topStart)
            .setBottomLeftCorner(CornerFamily.ROUNDED, bottomEnd)
            .setBottomRightCorner(CornerFamily.ROUNDED, bottomStart)
            .build()
    }
    this.shapeAppearanceModel = shapeAppearanceModel
}

internal fun ShapeableImageView.setCornerRadiiDefaults(
    topEnd: Float = 0f,
    topStart: Float,
    bottomStart: Float = 0f
) {
    // The bottom-end corner is always square here.
    setCornerRadii(topEnd, topStart, 0f, bottomStart)
}

/**
 * The image helpers above, called with the view as first argument.
 */
object ImageLoader {
    fun loadImage(view: ImageView, url: String?, resource: Int? = null, fallbackDrawable: Drawable? = null) =
        view.loadImage(url, resource, fallbackDrawable)

    fun setCornerRadii(view: ShapeableImageView, topEnd: Float, topStart: Float, bottomEnd: Float, bottomStart: Float) =
        view.setCornerRadii(topEnd, topStart, bottomEnd, bottomStart)
}
