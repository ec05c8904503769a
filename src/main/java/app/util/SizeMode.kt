package app.util

import android.view.ViewGroup

/**
 * A layout size given as a mode: FILL is match_parent, WRAP is wrap_content, and NONE means the
 * pixel size passed alongside it is used instead.
 */
enum class SizeMode(val value: Int) {
    NONE(0),
    FILL(ViewGroup.LayoutParams.MATCH_PARENT),
    WRAP(ViewGroup.LayoutParams.WRAP_CONTENT),
}

typealias LayoutSize = SizeMode
