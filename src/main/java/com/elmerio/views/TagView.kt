/*
 * A product tag label that passes each tap to onTagItemClick as it stands at tap time; when it is
 * null, a tap does nothing.
 */
package com.elmerio.views

import android.content.Context
import android.util.AttributeSet
import com.elmerio.views.widgets.ElmerioTextView

/**
 * A product tag label; tapping it runs [onTagItemClick].
 */
class TagView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ElmerioTextView(context, attrs) {

    var onTagItemClick: (() -> Unit)? = null

    init {
        setOnClickListener { onTagItemClick?.invoke() }
    }
}
