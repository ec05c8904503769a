package app.actions

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import app.util.shareText
import com.elmerio.models.BaseProduct
import com.elmerio.models.LanguageWords

/**
 * Callbacks the product screen's section rows hand out, one [kind] each: 11 and 12 a tapped tag of
 * the new and the default header (the header's tags link), 0 the quick checkout row's busy state
 * (true while an order is sent: the button waits), 1 the related products row's refresh.
 */
class HolderCallback(private val holder: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            11 -> (holder as app.header.NewHeaderViewHolder).onHeaderOptionClick?.invoke()
            12 -> (holder as app.header.DefaultHeaderViewHolder).onHeaderOptionClick?.invoke()
            0 -> (holder as app.sections.QuickCheckoutViewHolder).binding.btnQuickCheckout.isEnabled = value != true
            1 -> (holder as app.sections.RelatedProductsViewHolder).productsAdapter.grid.notifyDataSetChanged()
        }
    }
}

/** Shares the product's link (the header's share button; [kind] names the header: 3 compact, 4 new). */
class ShareProductAction(
    private val holder: Any,
    private val product: BaseProduct,
    private val languageWords: LanguageWords,
    private val kind: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        val link = product.url ?: return
        view.context.shareText(link, product.name.orEmpty())
    }
}

/** Run after layout: a product name longer than [maxLines] lines ends in an ellipsis (4 lines in the new header, 5 in the default). */
class TitlePostAction(
    private val nameView: TextView,
    private val binding: Any,
    private val holder: Any,
    private val maxLines: Int
) : Runnable {
    override fun run() {
        if (nameView.lineCount > maxLines) {
            nameView.maxLines = maxLines
            nameView.ellipsize = TextUtils.TruncateAt.END
        }
    }
}
