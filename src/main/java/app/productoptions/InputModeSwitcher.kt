/*
 * Switches the holder's edit text between a five-line mode (type 0) and a single-line mode (any
 * other type). It sets the line count, the line limit, the truncation by holder.maxLength and the
 * keyboard action together.
 */
package app.productoptions

import app.util.setTruncated

/**
 * 切换输入框的 lines、maxLines、长度限制和 imeOptions
 * type=0 多行(5行)，其它为单行
 */
class InputModeSwitcher(private val holder: TextInputViewHolder, private val type: Int) :
    Runnable {
    override fun run() {
        when (type) {
            0 -> {
                holder.binding.apply {
                    editText.setLines(5)
                    editText.maxLines = 5
                    editText.setTruncated(holder.maxLength, maxLines = 5)
                    // IME_ACTION_NONE leaves the keyboard without a Done action while five lines
                    // are allowed.
                    editText.imeOptions = android.view.inputmethod.EditorInfo.IME_ACTION_NONE
                }
            }

            else -> {
                holder.binding.apply {
                    editText.setLines(1)
                    editText.maxLines = 1
                    editText.setTruncated(holder.maxLength, maxLines = 1)
                    editText.imeOptions = android.view.inputmethod.EditorInfo.IME_ACTION_DONE
                }
            }
        }
    }
}
