/*
 * Shows the help button's sections as round, tappable icon cells in a RecyclerView. setItems
 * replaces the list and redraws it. onCreateViewHolder inflates each cell and looks up its icon
 * view, and onBindViewHolder styles that icon and forwards taps to listener.
 */
package app.tortenex

import app.viewholders.FabSectionBinding
import app.icons.IconFontType
import app.util.DimensionUnit
import app.util.UiFactory
import app.util.applyDimensionUnit
import app.util.setOnClick
import app.viewholders.FabSectionViewHolder
import androidx.viewbinding.ViewBindings
import android.graphics.Color
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.elmerio.R
import com.elmerio.models.SettingsModel
import com.elmerio.views.widgets.ElmerioIcons

class FabSectionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Called with the tapped section. It is read at click time, so a listener set after binding
     * still takes effect.
     */
    var listener: ((SettingsModel.FabSectionUI) -> Unit)? = null
    /**
     * Typed Any, but every entry must be a FabSectionUI or binding fails its cast.
     */
    val items = ArrayList<Any>()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Assumes every holder is a FabSectionViewHolder, which onCreateViewHolder always returns.
        with(holder as FabSectionViewHolder) {
            with(items[position] as SettingsModel.FabSectionUI) {
                binding.icon.apply {
                    when (this@with.name) {
                        // Zendesk and Intercom icons come from the Elmerio icon font; every other
                        // section uses Remix icons.
                        SettingsModel.FabSection.Zendesk(), SettingsModel.FabSection.Intercom() -> setIconFontType(
                            IconFontType.ELMERIO_ICONS
                        )
                        else -> setIconFontType(IconFontType.REMIX_ICONS)
                    }
                    setTextColor(Color.WHITE)
                    setTextSize(22F)
                    setText(icon)
                } .background = UiFactory.createRoundedDrawable(
                    radius = 180F.applyDimensionUnit(DimensionUnit.DP),
                    fillColor = bgColor
                )
                // this@with is the section, not the icon view, so the listener receives the bound
                // model.
                binding.root.setOnClick { listener?.invoke(this@with) }
            }
        }
    }

    /**
     * An Int's hash is its own value, so the id is the position and ids follow slots rather than
     * sections.
     */
    override fun getItemId(position: Int): Long = position.hashCode().toLong()
    override fun getItemCount(): Int = items.size
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflated with no parent, so the root's layout params from XML are not applied.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.cell_fab_section, null, false)
        // A layout without fabSectionIcon throws here, and the message names the missing id.
        val icons = ViewBindings.findChildViewById(view, R.id.fabSectionIcon) as ElmerioIcons?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.fabSectionIcon))
        return FabSectionViewHolder(
            FabSectionBinding(view as ConstraintLayout, icons)
        )
    }


    /** Shows [sections] (the help button's sections, ready to draw) in place of the ones shown. */
    fun setItems(sections: List<Any>) {
        items.clear()
        items.addAll(sections)
        // Redraws every cell because the whole list was swapped.
        notifyDataSetChanged()
    }
}
