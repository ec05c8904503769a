package ratingadapters

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.models.BaseProduct
import com.elmerio.models.LanguageWords
import com.elmerio.models.OrderDetailsRating

/**
 * The products of an order with the customer's review of each: name, stars and comment, and (where
 * reviews can be changed) an edit link and an add-pictures link.
 */
open class ProductReviewsAdapter : RecyclerView.Adapter<ProductReviewsAdapter.Row>() {
    val items = ArrayList<OrderDetailsRating.RatingProductModel>()
    protected var words: LanguageWords? = null
    protected var canChange = false

    /** Add pictures to the review of the product with this id. */
    var onAttachImagesCallback: ((Long) -> Unit)? = null
    /** Replace one picture (its url) of the review of the product with this id. */
    var onAttachImageCallback: ((Pair<String, Long>) -> Unit)? = null
    /** Edit (or write) the review of this product. */
    var onOkButtonAction: ((BaseProduct) -> Unit)? = null

    fun setReviews(words: LanguageWords, list: List<OrderDetailsRating.RatingProductModel>, canChange: Boolean) {
        this.words = words
        this.canChange = canChange
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Row(LinearLayout(parent.context).apply {
        orientation = LinearLayout.VERTICAL
        // A row spans the list, so it is measured again when the list's width changes (a step's list starts hidden, 0 wide).
        layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        setPadding(24, 16, 24, 16)
        repeat(4) { addView(TextView(context)) }
    })

    override fun onBindViewHolder(holder: Row, position: Int) {
        val model = items[position]
        val product = model.product
        val feedback = model.feedback
        holder.name.text = product?.name
        holder.review.text = feedback?.let { "${it.rating} - ${it.content.orEmpty()}" }
        holder.edit.text = words?.common?.elements?.get(if (feedback == null) "add" else "edit")
        holder.edit.setOnClickListener { product?.let { onOkButtonAction?.invoke(BaseProduct(id = it.id, name = it.name)) } }
        holder.pictures.text = words?.mobileApp?.strings?.get("add_image")
        holder.pictures.setOnClickListener { product?.let { onAttachImagesCallback?.invoke(it.id) } }
        holder.edit.visibility = if (showActions(model)) TextView.VISIBLE else TextView.GONE
        holder.pictures.visibility = if (canChange) holder.edit.visibility else TextView.GONE
    }

    protected open fun showActions(model: OrderDetailsRating.RatingProductModel) = canChange && model.feedback?.canUpdate != false

    class Row(view: LinearLayout) : RecyclerView.ViewHolder(view) {
        val name = view.getChildAt(0) as TextView
        val review = view.getChildAt(1) as TextView
        val edit = view.getChildAt(2) as TextView
        val pictures = view.getChildAt(3) as TextView
    }
}
