/*
 * Builds a column of title, description, thumbnail, remove and upload views once, then bind fills
 * them from a ProductOption and the LanguageWords translations. The option's first image url
 * decides which action shows: with an image, remove shows and upload hides; with none, the
 * reverse. The click callbacks are read when a click happens, so the owner may set them before or
 * after bind.
 */
package app.product.options

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import app.util.addRequiredMarker
import app.util.dpToPx
import app.util.getPrimaryColor
import com.bumptech.glide.Glide
import com.elmerio.models.LanguageWords
import com.elmerio.models.ProductOption
import com.elmerio.views.widgets.ElmerioTextView
import localization.wordLanguages

/**
 * Image option of a product: its title, the uploaded image with a remove action once there is
 * one, and an upload action while there is none. Both actions report the option's id.
 */
class ImageOptionView(context: Context) : LinearLayout(context) {
    private val titleView = ElmerioTextView(context, null)
    private val subtitleView = ElmerioTextView(context, null)
    private val imageView = ImageView(context)
    private val uploadView = ElmerioTextView(context, null)
    private val removeView = ElmerioTextView(context, null)

    internal var onUploadImageClick: ((Long) -> Unit)? = null
    internal var onRemoveImageClick: ((Long) -> Unit)? = null

    init {
        orientation = VERTICAL
        // The thumbnail is an 80dp square, cropped to fill it.
        imageView.layoutParams = LayoutParams(dpToPx(80f), dpToPx(80f))
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        uploadView.setTextColor(getPrimaryColor())
        removeView.setTextColor(getPrimaryColor())
        // The order of adding fixes the order on screen, so remove sits above upload.
        listOf(titleView, subtitleView, imageView, removeView, uploadView).forEach { addView(it) }
    }

    fun bind(item: ProductOption, languageWords: LanguageWords) {
        titleView.text = item.name
        if (item.required == true) titleView.addRequiredMarker()
        subtitleView.text = item.description
        subtitleView.visibility = if (item.description.isNullOrEmpty()) View.GONE else View.VISIBLE
        val url = item.imagesUrl?.firstOrNull()?.url
        imageView.visibility = if (url.isNullOrEmpty()) View.GONE else View.VISIBLE
        // Copies the thumbnail's visibility, so it must follow the line above.
        removeView.visibility = imageView.visibility
        uploadView.visibility = if (url.isNullOrEmpty()) View.VISIBLE else View.GONE
        // With no url nothing loads, and the old image stays in the view while it is hidden.
        if (!url.isNullOrEmpty()) Glide.with(imageView).load(url).into(imageView)
        // Falls back to the "select" word when "upload_image" gives an empty string.
        uploadView.text = wordLanguages(languageWords, "upload_image").ifEmpty { wordLanguages(languageWords, "select") }
        removeView.text = wordLanguages(languageWords, "delete")
        // Each bind sets new listeners, so clicks report the last bound item; a null id is
        // reported as 0L.
        uploadView.setOnClickListener { onUploadImageClick?.invoke(item.id ?: 0L) }
        removeView.setOnClickListener { onRemoveImageClick?.invoke(item.id ?: 0L) }
    }
}
