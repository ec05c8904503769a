/*
 * Holds an image-and-text row plus an optional text-input adapter. The row is always set to full
 * width and wrapped height.
 */
package app.product.options

import androidx.recyclerview.widget.RecyclerView
import app.callbacks3.TextInputAdapter
import app.databinding2.ImageTextBinding
import app.util.SizeMode
import app.util.toSizeSpecWithDefaults

class ProductOptionViewHolder(
    val binding: ImageTextBinding
) : RecyclerView.ViewHolder(binding.root) {

    var adapter: TextInputAdapter? = null

    init {
        itemView.layoutParams = toSizeSpecWithDefaults(SizeMode.FILL, SizeMode.WRAP)
    }

}
