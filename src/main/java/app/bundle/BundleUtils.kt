package app.bundle

import android.os.Bundle

/** Builds the argument bundles the screens hand to each other. */
object BundleUtils {
    fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)
}
