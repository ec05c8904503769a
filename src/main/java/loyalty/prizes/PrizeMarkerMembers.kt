package loyalty.prizes

import com.elmerio.views.widgets.ElmerioTextWithIconView

// The prize marker sets a tab's title colour, glyph and glyph colour as properties; the view keeps
// them in its inner views, so these read back nothing.
var ElmerioTextWithIconView.titleColor: Int
    get() = 0
    set(value) = setTitleColor(value)
var ElmerioTextWithIconView.icon: String?
    get() = null
    set(value) = setIcon(value)
var ElmerioTextWithIconView.iconColor: Int
    get() = 0
    set(value) = setIconColor(value)

/** The selected tab's pill: a rounded rectangle in [primaryColor]. */
fun createRoundedDrawable(radius: Float, primaryColor: Int) =
    app.util.UiFactory.createRoundedDrawable(radius = radius, fillColor = primaryColor)
