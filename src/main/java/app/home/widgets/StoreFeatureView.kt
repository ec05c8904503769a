/*
 * Shows one store feature as an icon glyph, title and subtitle. The three text views must be
 * assigned before setItem, and a null feature leaves their earlier text in place.
 */
package app.home.widgets

import android.content.Context
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.codePointToString
import com.elmerio.models.HomePageModel
import com.elmerio.views.widgets.ElmerioIcons

class StoreFeatureView(context: Context  ) : ConstraintLayout (context ) {

    lateinit var tvIcon: ElmerioIcons
    lateinit var tvTitle: TextView
    lateinit var tvBody: TextView
    var container: ConstraintLayout? = null

    internal fun setItem(data: HomePageModel.StoreFeatures?) {
        data?.let {
            tvIcon.text = it.icon?.codePointToString
            tvTitle.text = it.mainTitle
            tvBody.text = it.subTitle
        }
    }

}
