package com.elmerio.views.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.util.getPrimaryColor

/**
 * Pull-to-refresh layout whose spinner takes the app's primary color.
 */
class ElmerioSwipeToRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SwipeRefreshLayout(context, attrs) {
    init {
        setColorSchemeColors(getPrimaryColor())
    }
}
