package app.util

import android.widget.ImageView

/** Loads a small icon (a payment method's logo, say) from [url]. */
internal fun ImageView.loadIcon(url: String) = loadUrl(url)
