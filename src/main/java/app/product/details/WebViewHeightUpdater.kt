/*
 * Shows the decorations of a detail layout and sets the web view's height when run. The kind names
 * which binding class the target is, and a kind that does not match it fails at the cast. Only
 * kind 0 also reloads the web view and makes it visible.
 */
package app.product.details

import android.view.View
import androidx.viewbinding.ViewBinding
import app.databinding2.OrderDetailsBinding
import app.databinding2.ProductDetailsBinding2
import app.databinding2.WebViewBinding8
import app.icons.IconFontType
import com.elmerio.views.ElmerioWebView

class WebViewHeightUpdater(
    val target: ViewBinding,
    val webView: ElmerioWebView,
    val height: Float,
    val kind: Int
) : Runnable {
    // The kind tells which binding type the target is
    override fun run() {
        when (kind) {
            0 -> {
                (target as OrderDetailsBinding).apply {
                    iconText.setIconFontType(IconFontType.REMIX_ICONS)
                    iconText.visibility = View.VISIBLE
                    divider!!.visibility = View.VISIBLE
                }

                // The height is truncated to whole pixels, so 412.7 becomes 412.
                webView.layoutParams.height = height.toInt()

                webView.reload()
                webView.visibility = View.VISIBLE
            }

            1 -> {
                (target as ProductDetailsBinding2).apply {
                    colorsLayout!!.visibility = View.VISIBLE
                    shadowView.visibility = View.VISIBLE
                }

                webView.layoutParams.height = height.toInt()
            }

            else -> {
                (target as WebViewBinding8).apply {
                    colorsLayout!!.visibility = View.VISIBLE
                    shadowView.visibility = View.VISIBLE
                }

                webView.layoutParams.height = height.toInt()
            }
        }
    }
}
