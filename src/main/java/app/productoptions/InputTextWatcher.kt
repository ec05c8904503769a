/*
 * Reports edits of a text input to its holder; only afterTextChanged does any work.
 */
package app.productoptions

import android.text.Editable
import android.text.TextWatcher
import com.elmerio.models.ProductOption

class InputTextWatcher(private val holder: TextInputViewHolder) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(p0: Editable?) {
        // Text is compared after trimming, so adding a trailing space to "ab" still gives "ab" and
        // fires no callback.
        val next = p0.toString().trim()
        if (holder.currentText != next) {
            holder.currentText = next
            holder.onValueChanged?.invoke(
                ProductOption.OptionValue(value = holder.currentText)
            )
        }
        // The counter updates on every edit, even when no change was reported.
        holder.updateCounter(maxLength = holder.maxLength)
    }

}
