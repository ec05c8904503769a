package app.filter.callback

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.IconTextBinding5
import app.filter.FilterSelectViewHolder
import app.elmerio.lambdas.Function0Dispatcher
import app.payment.sheet.ActionCallback
import app.payment.sheet.DispatchRunnable
import binding.BindingInflater
import com.elmerio.models.BaseModel
import ui.categories.CategoryClickListener

/**
 * Adapter for the list of filter sections, where each row shows one filter's label.
 */
class FilterSectionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val filters: ArrayList<BaseModel.Filter> = ArrayList()
    var clickListener: Function0Dispatcher? = null
    var filterListener: ActionCallback? = null

    /**
     * The position is returned as the view type, so each row gets its own view type and holders
     * are never shared between positions.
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

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as FilterSelectViewHolder
        val section = filters[position]
        val viewBinding = viewHolder.viewBinding

        viewBinding.iconTextView.title = section.label
        viewBinding.iconTextView.setOnClickListener(CategoryClickListener(8, viewHolder, section))

        // The DispatchRunnable runs 300 ms after binding, on the main thread, so it can see the
        // holder after this bind has returned.
        Handler(Looper.getMainLooper())
            .postDelayed(DispatchRunnable(viewHolder, section, viewBinding, 19), 300L)

        // Set after the click listener and the delayed task are created. A click before this line
        // would see the previous listener.
        viewHolder.actionCallback = filterListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val viewBinding = BindingInflater.inflate(null, inflater, false, 2131558481) as IconTextBinding5
        return FilterSelectViewHolder(viewBinding)
    }
}
