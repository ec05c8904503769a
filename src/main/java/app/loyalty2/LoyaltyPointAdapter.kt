package app.loyalty2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.IconTextBinding
import app.util.formatPointsLabel
import com.elmerio.models.LanguageWords
import com.elmerio.models.LoyaltyProgram
import ui.loyalty.PointViewHolder

/**
 * The program's ways to earn points, a row each with the point's name and its points; a tap on the
 * row reports the point to [onPointClicked], a tap on its points to [onPointActionClicked].
 */
class LoyaltyPointAdapter : RecyclerView.Adapter<PointViewHolder>() {
    val items = ArrayList<LoyaltyProgram.Point>()
    var currency: String = ""
    var languageWords = LanguageWords()
    var onPointClicked: ((LoyaltyProgram.Point) -> Any)? = null
    var onPointActionClicked: ((LoyaltyProgram.Point) -> Any)? = null

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PointViewHolder(IconTextBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: PointViewHolder, position: Int) {
        val point = items[position]
        with(holder.binding) {
            titleText.text = point.name
            subtitleText.visibility = View.GONE
            actionText.setTitle(formatPointsLabel(point, currency, languageWords))
            root.setOnClickListener { onPointClicked?.invoke(point) }
            actionText.setOnClickListener { onPointActionClicked?.invoke(point) }
        }
    }
}
