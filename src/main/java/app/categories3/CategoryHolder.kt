/*
 * Holds a card item binding together with a nullable click callback that the caller may set.
 */
package app.categories3

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.MaterialCardItemBinding

class CategoryHolder(
    val binding: MaterialCardItemBinding
) : RecyclerView.ViewHolder(binding.root) {
    // current click dispatcher
    var payload: ((Any?) -> Any?)? = null
}
