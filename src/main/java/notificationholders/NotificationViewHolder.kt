package notificationholders

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.AbstractSummaryBinding

/** One row of the notifications list. */
class NotificationViewHolder(val binding: AbstractSummaryBinding) : RecyclerView.ViewHolder(binding.root)
