/*
 * Holds a text binding and an optional LanguageAdapter owner for one row.
 */
package storesettings

import androidx.recyclerview.widget.RecyclerView
import databinding.TextBinding

class StoreAboutFooterHolder(
    val owner: LanguageAdapter?,
    val binding: TextBinding
) : RecyclerView.ViewHolder(binding.root) {

}
