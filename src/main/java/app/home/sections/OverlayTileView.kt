/*
 * A frame that stacks a centred white title over a stretched image, making a full-width tile whose
 * height is a fixed share of the screen height. The title is added after the image so it draws on
 * top.
 */
package app.home.sections

import app.home.widgets.height
import app.home.widgets.width
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.elmerio.views.widgets.ElmerioTextView
import app.util.LayoutSize
import app.util.createFrameLayoutParams
import app.util.getScreenSize
import app.util.isTablet

class OverlayTileView(context: Context) : FrameLayout(context) {

    val imageView: AppCompatImageView = AppCompatImageView(context, null).apply {
        scaleType = ImageView.ScaleType.FIT_XY
    }

    val titleView: ElmerioTextView = ElmerioTextView(context, null).apply {
        setTextSize(22f)
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        layoutParams = createFrameLayoutParams(LayoutSize.FILL, LayoutSize.FILL)
    }

    init {
        addView(imageView)
        addView(titleView)

        // On tablets the height is screen height / 1.5, and on phones half of it. A 1920 px tall
        // screen gives 1280 px or 960 px.
        val height = if (context.isTablet()) (getScreenSize().height / 1.5).toInt()
        else getScreenSize().height / 2

        layoutParams = createFrameLayoutParams(LayoutSize.FILL, hPx = height)
    }

}
