package adapters

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.models.LanguageWords
import com.elmerio.models.LoyaltyProgram

/**
 * The how-to-earn sheet's list: the point's steps, then its conditions, a row each with the
 * entry's title and, for a condition, the points it gives; a tap on a row runs [listener].
 */
class LoyaltyStepsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var listener: (() -> Unit)? = null
    val rows = ArrayList<String>()

    /** [groups] holds the steps list and the conditions list, each of CombinedConditionsAndSteps. */
    fun setItems(groups: ArrayList<Any>, languageWords: LanguageWords, currencySymbol: String) {
        val point = languageWords.pages.loyaltyProgram["point"].orEmpty()
        rows.clear()
        groups.forEach { group ->
            (group as List<*>).filterIsInstance<LoyaltyProgram.CombinedConditionsAndSteps>().forEach {
                rows.add(if (it.points == null) it.title.orEmpty() else "${it.title.orEmpty()} (+${it.points} $point)")
            }
        }
        notifyDataSetChanged()
    }

    override fun getItemCount() = rows.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(24, 12, 24, 12) }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = rows[position]
        holder.itemView.setOnClickListener { listener?.invoke() }
    }
}
