/*
 * Shows a branch's working hours, one row per entry. Each row has the entry's name as its title
 * and all of the entry's time ranges stacked in the subtitle.
 */
package app.menu.branch

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.TwoTextBindingBase
import com.elmerio.models.Branch

class WorkingHoursAdapter : RecyclerView.Adapter<WorkingHoursViewHolder>() {
    /**
     * Callers fill this list directly, and nothing here notifies the adapter, so any change must
     * be followed by a notify call.
     */
    val workingHours = arrayListOf<Branch.WorkingHour>()
    override fun getItemCount(): Int = workingHours.size
    /**
     * Int.hashCode returns the value itself, so each item id equals its position.
     */
    override fun getItemId(position: Int): Long = position.hashCode().toLong()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): WorkingHoursViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = TwoTextBindingBase.inflate(layoutInflater)
        return WorkingHoursViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: WorkingHoursViewHolder,
        position: Int,
    ) {
        val workingHour = workingHours[position]
        // A null name clears primaryText, so a recycled holder never shows the previous row's
        // name.
        holder.binding.run {
            titleText.text = workingHour.name ?: ""
            // Ranges are joined with newlines and no trailing break. For example, the ranges
            // 09:00–12:00 and 14:00–18:00 become "09:00 - 12:00\n14:00 - 18:00". Null or empty
            // times give an empty subtitle, which clears the previous row's text.
            var times = ""
            workingHour.times?.forEach { time ->
                if (times.isNotEmpty()) {
                    times += "\n"
                }
                times += "${time.from} - ${time.to}"
            }
            subtitleText.text = times
        }
    }
}
