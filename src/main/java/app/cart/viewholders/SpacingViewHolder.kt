/*
 * Binds the cart's out-of-stock alert row, a full-width icon and text line whose visibility and
 * label are set on each bind.
 */
package app.cart.viewholders

import helpers.getWord
import androidx.core.view.isVisible
import com.elmerio.models.LanguageWords
import app.databinding2.IconTextBinding2
import app.util.LayoutSize
import app.util.createLinearLayoutParams
import androidx.recyclerview.widget.RecyclerView

class SpacingViewHolder(val binding: IconTextBinding2) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.root.apply {
            layoutParams = createLinearLayoutParams(
                width = LayoutSize.FILL,
                height = LayoutSize.WRAP
            )
        }

    }

    /** The cart's out-of-stock alert: shown only while the cart holds an item that ran out. */
    fun bind(show: Boolean?, languageWords: LanguageWords) {
        // A null flag hides the row just as false does. The label below is set even while the row
        // is hidden.
        binding.root.isVisible = show == true
        binding.iconTextView.setTitle(languageWords.getWord("out_of_stock"))
    }
}
