/*
 * Icon-font glyph view that picks one of two code points from the default locale's language once,
 * at construction, with a fixed size and colour.
 */
package com.elmerio.view.commonViews

import android.content.Context
import android.util.AttributeSet
import com.elmerio.widgets.ElmerioIcons
import java.util.Locale

class ArrowIcon(context: Context, attrs: AttributeSet?) : ElmerioIcons(context, attrs) {

    init {
        text = if (Locale.getDefault().language == "ar")
            String(Character.toChars(60005))
        else String(Character.toChars(60008))
        textSize = 14f
        setTextColor(0xFFDDDDDD.toInt())
    }
}
