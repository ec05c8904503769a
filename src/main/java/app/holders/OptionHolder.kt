/*
 * When the holder is created, rounds all four corners of the avatar image by 8 dp and hides the
 * option name if hideOptionName is true.
 */
package app.holders

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.MultiImageBinding
import app.util.DimensionUnit
import app.util.applyDimensionUnit
import app.util.setRadius

class OptionHolder(
    val binding: MultiImageBinding,
    val hideOptionName: Boolean
) : RecyclerView.ViewHolder(binding.root) {

    init {
        val radius = applyDimensionUnit(8f, DimensionUnit.DP)
        binding.avatarImage.setRadius(radius, radius, radius, radius)
        binding.tvOptionName.isVisible = !hideOptionName
    }

}
