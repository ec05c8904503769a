package resources

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/** A drawable resource by its number. */
object DrawableResolver {
    @JvmStatic
    fun getDrawable(context: Context, id: Int): Drawable? = ContextCompat.getDrawable(context, id)
}
