package adapters

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.features.store.loyaltyProgram.LoyaltyProgramFragment
import com.elmerio.models.LoyaltyProgram

/**
 * The loyalty program's prize groups (the "all" group first), a row each with the group's glyph
 * and title; a tap reports the group to [onPrizeClicked].
 */
class PrizeAdapter : ListAdapter<LoyaltyProgram.Prize, RecyclerView.ViewHolder>(SameId) {
    var onPrizeClicked: ((LoyaltyProgram.Prize) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(24, 16, 24, 16) }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val prize = getItem(position)
        (holder.itemView as TextView).text = "${LoyaltyProgramFragment.getPrizeIcon(prize)} ${prize.title.orEmpty()}"
        holder.itemView.setOnClickListener { onPrizeClicked?.invoke(prize) }
    }

    object SameId : DiffUtil.ItemCallback<LoyaltyProgram.Prize>() {
        override fun areItemsTheSame(oldItem: LoyaltyProgram.Prize, newItem: LoyaltyProgram.Prize) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: LoyaltyProgram.Prize, newItem: LoyaltyProgram.Prize) = oldItem == newItem
    }
}
