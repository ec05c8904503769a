/*
 * Rows come from lists given to the adapter and are matched by id so that only changed rows are
 * rebound. Each row's check mark is read from the scope's own selected flag. A tap rewrites that
 * flag on every scope in the current list, redraws all rows, and only then calls the handler.
 */
package scopes

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.models.StoreScope

/**
 * The store's scopes (branches, cities) in the branches sheet, one checkable row each: the chosen
 * one is checked, and a tap chooses it and reaches [scopeSelectionHandler].
 */
class ScopesAdapter : ListAdapter<StoreScope, ScopesAdapter.ScopeHolder>(SameScope) {

    var scopeSelectionHandler: ((StoreScope) -> Unit)? = null

    class ScopeHolder(val row: CheckedTextView) : RecyclerView.ViewHolder(row)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScopeHolder = ScopeHolder(
        LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_list_item_single_choice, parent, false) as CheckedTextView
    )

    override fun onBindViewHolder(holder: ScopeHolder, position: Int) {
        val scope = getItem(position)
        holder.row.text = scope.name
        /**
         * A null selected flag counts as unchecked.
         */
        holder.row.isChecked = scope.selected == true
        holder.row.setOnClickListener {
            // The test is by identity, so exactly the tapped object becomes true. For three
            // scopes, a tap on the second leaves false, true, false.
            currentList.forEach { it.selected = it === scope }
            // The flags change on the objects the list already holds, so the rows are redrawn
            // directly rather than through a diff.
            notifyDataSetChanged()
            // With no handler set, a tap still moves the check mark.
            scopeSelectionHandler?.invoke(scope)
        }
    }

    private object SameScope : DiffUtil.ItemCallback<StoreScope>() {
        override fun areItemsTheSame(oldItem: StoreScope, newItem: StoreScope) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: StoreScope, newItem: StoreScope) =
            oldItem.name == newItem.name && oldItem.selected == newItem.selected
    }
}
