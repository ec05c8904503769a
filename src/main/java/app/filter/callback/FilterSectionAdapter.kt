/*
 * Shows filter sections as rounded rows, one per entry in filters, and reports the tapped section.
 * setFilteredProducts replaces the list and redraws it. onBindViewHolder sets the label and routes
 * clicks through the holder's option to filterListener. 300 ms later it restyles the row, first
 * with the neutral colours and then highlighted when the section isSelected.
 */
package app.filter.callback

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.IconTextBinding5
import app.filter.FilterSelectViewHolder
import app.util.DimensionUnit
import app.util.UiFactory
import app.util.applyDimensionUnit
import app.util.dpToPx
import app.util.getPrimaryColor
import app.util.lightenColor
import com.elmerio.R
import androidx.databinding.DataBindingUtil
import com.elmerio.models.BaseModel

class FilterSectionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val filters: ArrayList<BaseModel.Filter> = ArrayList()
    var clickListener: (() -> Unit)? = null
    var filterListener: ((BaseModel.Filter?) -> Unit)? = null

    /**
     * Each position is its own view type, so RecyclerView reuses a holder only for the position it
     * was made for.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemCount(): Int {
        return filters.size
    }

    /**
     * The cast holds because onCreateViewHolder only creates FilterSelectViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as FilterSelectViewHolder
        val section = filters[position]
        val viewBinding = viewHolder.binding

        viewBinding.iconTextView.title = section.label
        // The click reads option when tapped, so assigning it at the end of this method still
        // takes effect.
        viewBinding.iconTextView.setOnClickListener { viewHolder.option?.invoke(section) }

        // The restyling runs 300 ms after binding, on the main thread, so it can see the
        // holder after this bind has returned.
        Handler(Looper.getMainLooper())
            .postDelayed({
                // The neutral style is applied first on every run, so a holder that was
                // highlighted before loses it when the section is no longer selected.
                val filterName = viewHolder.binding.iconTextView
                filterName.setTitleColor(filterName.context.getColor(R.color.bodyPrimary))
                filterName.setIconColor(filterName.context.getColor(R.color.bodyPrimary))
                filterName.background = UiFactory.createRoundedDrawable(
                    radius = 50f.applyDimensionUnit(DimensionUnit.DP),
                    fillColor = filterName.context.getColor(R.color.surface3)
                )
                if (section.isSelected) {
                    filterName.background = UiFactory.createRoundedDrawable(
                        strokeWidth = 1f.dpToPx(),
                        strokeColor = getPrimaryColor(),
                        radius = 50.0f.applyDimensionUnit(DimensionUnit.DP),
                        fillColor = getPrimaryColor().lightenColor(0.9f)
                    )
                    filterName.setTitleColor(getPrimaryColor())
                    filterName.setIconColor(getPrimaryColor())
                }
            }, 300L)

        // This is filterListener as it stands at this bind; a later change reaches a row only when
        // that row is bound again.
        viewHolder.option = filterListener
    }

    /** Shows the given filters in place of the current ones. */
    fun setFilteredProducts(list: List<BaseModel.Filter>) {
        // Copied before clearing so that a call passing this adapter's own filters list does not
        // empty its input.
        val items = ArrayList(list)
        filters.clear()
        filters.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val viewBinding = DataBindingUtil.inflate<IconTextBinding5>(inflater, R.layout.cell_filter, null, false)
        return FilterSelectViewHolder(viewBinding)
    }
}
