package com.elmerio.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * Column under a review that holds the store's support links.
 */
class ReviewSupportLinksView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    init {
        orientation = VERTICAL
    }
}
