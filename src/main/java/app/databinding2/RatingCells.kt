package app.databinding2

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.adapters.TextViewBindingAdapter
import com.elmerio.R
import com.elmerio.views.widgets.ElmerioTextView
import com.elmerio.views.widgets.ElmerioTextWithIconView
import com.google.android.material.imageview.ShapeableImageView
import com.iarcuschin.simpleratingbar.SimpleRatingBar
import com.elmerio.models.LanguageWords
import com.elmerio.models.OrderDetailsRating

/**
 * The cells the rating screens include, bound from the cell's inflated root: a given rating of the
 * store or the shipping (layout cell_store_rating) and a rating form of either (cell_store_rated).
 */
object RatingCells {
    private val component = object : DataBindingComponent {}

    private fun <T : View> View.need(id: Int): T = findViewById<T>(id)!!

    /** A given rating (cell_store_rating): rated TRUE shows the store's, FALSE the shipping company's. */
    @JvmStatic
    fun ratedCell(root: View): OrderRatingBindingBase = OrderRatingBinding3(
        component, root, root.need<ShapeableImageView>(R.id.ratedCellLogo), root.need<ConstraintLayout>(R.id.ratedCellRating),
        root.need<ConstraintLayout>(R.id.ratedCellActions), root.need<SimpleRatingBar>(R.id.ratedCellStars),
        root.need<ElmerioTextWithIconView>(R.id.ratedCellEdit), root.need<ElmerioTextView>(R.id.ratedCellComment),
        root.need<ElmerioTextWithIconView>(R.id.ratedCellDelete), root.need<ElmerioTextWithIconView>(R.id.ratedCellAdd),
        root.need<ElmerioTextView>(R.id.ratedCellValue), root.need<ElmerioTextView>(R.id.ratedCellTitle), root.need<View>(R.id.ratedCellDivider)
    ).also {
        root.setTag(androidx.databinding.library.R.id.dataBinding, it)
        it.invalidateAll()
    }

    /** A rating form (cell_store_rated): state TRUE rates the store, FALSE the shipping. */
    @JvmStatic
    fun rateForm(root: View): OrderRatingBinding4 = RateFormCellBinding(root).also { it.invalidateAll() }
}

/** A rating form's binding: its title names the store, or the shipping company being rated; a given review fills its text. */
class RateFormCellBinding(root: View) : OrderRatingBinding4(
    null, root, root as androidx.constraintlayout.widget.ConstraintLayout, root.findViewById(R.id.rateCellComment),
    root.findViewById(R.id.rateCellImage), root.findViewById(R.id.rateCellStars), root.findViewById(R.id.rateCellValue),
    root.findViewById(R.id.rateCellTitle), root.findViewById(R.id.rateCellHint)
) {
    private var dirty = true
    private var filledFrom: OrderDetailsRating? = null

    init {
        setRootTag(root)
    }

    override fun setState(orderStatusChange: Boolean?) { state = orderStatusChange; rebind() }

    override fun setLanguageWords(languages: LanguageWords?) { languageWords = languages; rebind() }

    override fun setOrderDetailsRating(rating: OrderDetailsRating?) { orderDetailsRating = rating; rebind() }

    private fun rebind() {
        synchronized(this) { dirty = true }
        requestRebind()
    }

    override fun executeBindings() {
        synchronized(this) { dirty = false }
        val title = if (state == true) languageWords?.pages?.rating?.get("store") else orderDetailsRating?.shipping?.company?.name
        TextViewBindingAdapter.setText(titleText, title)
        // A given review's text is filled in once for each rating handed in (the edit sheet's old comment).
        val feedback = if (state == true) orderDetailsRating?.store?.feedback else orderDetailsRating?.shipping?.feedback
        if (orderDetailsRating !== filledFrom) { filledFrom = orderDetailsRating; feedback?.content?.let { commentInput?.setText(it) } }
    }

    override fun invalidateAll() = rebind()

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirty }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false
}
