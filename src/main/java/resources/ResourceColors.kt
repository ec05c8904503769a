package resources

import android.content.Context
import androidx.core.content.ContextCompat

/** A colour resource by its number. */
object ResourceColors {
    @JvmStatic
    fun getColor(context: Context, id: Int): Int = ContextCompat.getColor(context, id)
}
