/*
 * Holds a single-text binding and an optional StoreAboutOwner reference for one header row.
 */
package storesettings

import androidx.recyclerview.widget.RecyclerView
import databinding.SingleTextBinding
import app.picker.StoreAboutOwner

class StoreAboutHeaderHolder(
    val owner: StoreAboutOwner?,
    val binding: SingleTextBinding
) : RecyclerView.ViewHolder(binding.root) {

}
