package app.loyalty2

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.formatPointsLabel
import com.elmerio.models.LanguageWords
import com.elmerio.models.LoyaltyProgram

/**
 * The program's ways to earn points, a row each with the point's name and its points; a tap on the
 * row reports the point to [onPointClicked], a tap on its points to [onPointActionClicked].
 */
class LoyaltyPointAdapter : RecyclerView.Adapter<LoyaltyPointAdapter.Holder>() {
    val items = ArrayList<LoyaltyProgram.Point>()
    var currency: String = ""
    var languageWords = LanguageWords()
    var onPointClicked: ((LoyaltyProgram.Point) -> Unit)? = null
    var onPointActionClicked: ((LoyaltyProgram.Point) -> Unit)? = null

    class Holder(val row: LinearLayout, val nameView: TextView, val actionView: TextView) : RecyclerView.ViewHolder(row)

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val row = LinearLayout(parent.context).apply { setPadding(24, 12, 24, 12); layoutParams = RecyclerView.LayoutParams(-1, -2) }
        val name = TextView(parent.context).also { row.addView(it, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)) }
        val action = TextView(parent.context).also { row.addView(it) }
        return Holder(row, name, action)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val point = items[position]
        holder.nameView.text = point.name
        holder.actionView.text = formatPointsLabel(point, currency, languageWords)
        holder.row.setOnClickListener { onPointClicked?.invoke(point) }
        holder.actionView.setOnClickListener { onPointActionClicked?.invoke(point) }
    }
}
