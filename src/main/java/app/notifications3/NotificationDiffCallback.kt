/*
 * Tells the paging adapter how to diff notifications. Identity is by id and content is by full
 * equality. A single shared instance is used, because the constructor is private.
 */
package app.notifications3

import androidx.recyclerview.widget.DiffUtil
import com.elmerio.models.Notification

public class NotificationDiffCallback private constructor() : DiffUtil.ItemCallback<Notification>() {


    companion object {
        internal val instance = NotificationDiffCallback()
    }

    override fun areContentsTheSame(oldItem: Notification, newItem: Notification): Boolean {
        return oldItem == newItem
    }

    /**
     * A matching id with differing fields counts as the same item changed, so it is rebound in
     * place.
     */
    override fun areItemsTheSame(oldItem: Notification, newItem: Notification): Boolean {
        return oldItem.id == newItem.id
    }
}
