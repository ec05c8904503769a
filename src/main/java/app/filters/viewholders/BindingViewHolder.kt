/*
 * Holds an avatar binding and a ScreenCallback (case 0) that writes text into its detail view with
 * the icon font.
 */
package app.filters.viewholders

import androidx.recyclerview.widget.RecyclerView
import app.analytics2.AnalyticsTracker
import app.databinding2.BaseAvatarBinding

class BindingViewHolder(val binding: BaseAvatarBinding) : RecyclerView.ViewHolder(binding.root) {

    var listener: AnalyticsTracker? = null


    val clickHandler = ScreenCallback(this, 0)

}
