/*
 * Recycler adapter over a mutable list of store-about entries. Each entry is shown as a
 * ContactCell inflated from the contact layout, filling the width and wrapping its height. Items
 * are filled from outside, and the adapter itself never signals changes.
 */
package app.teldemex

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapters.EmptyViewHolder
import app.util.openUrl
import app.util.SizeMode
import app.util.toSizeSpecWithDefaults
import com.elmerio.R
import com.elmerio.models.StoreAbout
import android.widget.ImageView
import java.util.ArrayList

class ContactCellAdapter() :
RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items: ArrayList<StoreAbout> = arrayListOf()
    var imageLoader: ((ImageView, String?) -> Unit)? = null

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        // The id is the entry id's hash widened to Long; every entry without an id gets 0.
        return items[position].id?.hashCode()?.toLong() ?: 0L
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val item = ContactCell(parent.context).apply {
            // Inflates the row layout into the cell so that setData can find its item widget.
            View.inflate(context, R.layout.list_item_contact, this)
            layoutParams = toSizeSpecWithDefaults(SizeMode.FILL, SizeMode.WRAP)
        }
        return EmptyViewHolder(item)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        (holder.itemView as ContactCell).apply {
            setData(item)
            // A tap opens the row's link (the row bound here), if it has one.
            setOnClickListener { item.url?.let { context.openUrl(it) } }
        }
    }
}
