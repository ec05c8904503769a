/*
 * Makes the upload image cell fill the parent's width with 66 dp margins; both click callbacks
 * start as null and are left for the caller to set.
 */
package app.holders

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.CellUploadImageBinding
import app.util.SizeMode
import app.util.createLinearLayoutParams
import app.util.dpToPx

class ButtonHolder(val binding: CellUploadImageBinding) : RecyclerView.ViewHolder(binding.root) {

    var onLeftClick: (() -> Unit)? = null
    var onRightClick: (() -> Unit)? = null

    init {
        val p = createLinearLayoutParams(
            width = SizeMode.FILL,
            margins = 66f.dpToPx()
        )
        binding.root.layoutParams = p

    }

}
