/*
 * Keeps the state of a text input row: the last trimmed text, the length limit and the value
 * callback. Its InputTextWatcher reads and updates this state.
 */
package app.productoptions

import android.content.res.ColorStateList
import androidx.recyclerview.widget.RecyclerView
import app.cart2.InputValueChangeHandler
import app.databinding2.CheckoutFormBinding
import app.util.LayoutSize
import app.util.getPrimaryColor
import app.util.toSizeSpecWithDefaults

/**
 * 文本输入项的ViewHolder，显示进度和剩余字数。
 */
class TextInputViewHolder(val binding: CheckoutFormBinding) : RecyclerView.ViewHolder(binding.root) {
    var onValueChanged: InputValueChangeHandler? = null
    /**
     * Stays 0 until it is set; the counter shows maxLength minus the current length.
     */
    var maxLength: Int = 0
    var currentText: String = ""
    val textWatcher = InputTextWatcher(this)

    init {
        binding.root.layoutParams = toSizeSpecWithDefaults(LayoutSize.FILL, LayoutSize.WRAP)

        binding.checkBox.buttonTintList = ColorStateList
            .valueOf(getPrimaryColor())
    }

    /**
     * 更新进度条和剩余字数文字。
     */
    fun updateCounter(maxLength: Int) {
        // Both values use the raw, untrimmed text length: with maxLength 100 and 30 characters,
        // progress is 30 and the hint reads "70".
        binding.progressIndicator.progress = binding.editText.text.toString().length
        binding.hintView.text = (maxLength - binding.editText.text.toString().length).toString()
    }
}
