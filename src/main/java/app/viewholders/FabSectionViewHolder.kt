package app.viewholders

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.views.widgets.ElmerioIcons

/** A help-button section's cell in the help sheet. */
class FabSectionViewHolder(val binding: FabSectionBinding) : RecyclerView.ViewHolder(binding.root)

/** The views of a help-button section's cell: its root and its round icon. */
class FabSectionBinding(val root: ConstraintLayout, val icon: ElmerioIcons)
