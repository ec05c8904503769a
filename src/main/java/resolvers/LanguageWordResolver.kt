package resolvers

import android.view.View
import android.widget.TextView
import com.elmerio.views.widgets.ElmerioTextWithIconView

/**
 * Helpers that put resolved language words on views.
 */
object LanguageWordResolver {
    /**
     * Writes [text] on [target], a text view or a text-with-icon view; [view] is the view whose
     * context the text was resolved with and [contextLabel] only names that context for the null
     * check.
     */
    @JvmStatic
    fun applyText(view: View, text: String?, contextLabel: String, target: View) {
        requireNotNull(view.context) { contextLabel }
        when (target) {
            is TextView -> target.text = text
            is ElmerioTextWithIconView -> target.setTitle(text)
        }
    }
}
