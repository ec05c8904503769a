package utils

import android.content.Context
import android.view.View
import app.ui.adjustTabLayout
import app.ui.createTabView as tabView
import app.util.SizeMode
import com.elmerio.models.appArchitecture.enums.FontTypeface
import com.google.android.material.tabs.TabLayout

/** A text tab's custom view, as `app.ui.createTabView` makes it. */
fun createTabView(
    context: Context, title: String, id: Int, colorInt: Int, verticalPadding: Int, horizontalPadding: Int,
    fontStyle: FontTypeface, widthSize: SizeMode, heightSize: SizeMode
): View = context.tabView(title, id, colorInt, verticalPadding, horizontalPadding, fontStyle, widthSize, heightSize)

/** Moves the tabs closer together (or apart) by [spacing] pixels, as `app.ui.adjustTabLayout` does. */
fun TabLayout.adjust(spacing: Int) = adjustTabLayout(spacing)
