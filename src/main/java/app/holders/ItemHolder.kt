/*
 * Once, when the holder is created, sets the check/radio row's root to fill the parent's width and
 * to wrap its content height.
 */
package app.holders

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.CheckRadioBinding
import app.util.SizeMode
import app.util.toSizeSpecWithDefaults

class ItemHolder(val binding: CheckRadioBinding) : RecyclerView.ViewHolder(binding.root) {

    init {
        val p = toSizeSpecWithDefaults(
            SizeMode.FILL,
            SizeMode.WRAP
        )
        binding.root.layoutParams = p
    }

}
