package app.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A holder for a row that is one self-contained view, bound by the adapter through [itemView]. */
class EmptyViewHolder(view: View) : RecyclerView.ViewHolder(view)
