package app.callbacks3

import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util.dpToPx
import app.util.getPrimaryColor
import com.elmerio.models.ProductOption
import com.elmerio.views.widgets.ElmerioTextView

/** The quantity row's change callback: the options adapter recomputes its summary. */
typealias LoaderAdapter = () -> Unit

/** The colour-picker row's click callback: option id and option name. */
typealias TextInputAdapter = (Long?, String?) -> Unit

/**
 * Rows of one option's values: a bordered label with the value's name and its price, outlined in
 * the primary colour while selected. A tap selects the value (single choice) or toggles it
 * (multiple choice) and reports the value with the one selected before.
 */
open class OptionValueRowsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = ArrayList<ProductOption.OptionValue>()
    var currencySymbol = ""
    var isShowAction = true
    var multipleSelection = false
    var onItemClick: ((ProductOption.OptionValue, ProductOption.OptionValue) -> Unit)? = null

    override fun getItemCount() = items.size

    override fun getItemId(position: Int) = items[position].id ?: position.toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = ElmerioTextView(parent.context, null).apply {
            gravity = Gravity.CENTER
            val padding = dpToPx(10f)
            setPadding(padding, padding / 2, padding, padding / 2)
        }
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val value = items[position]
        val view = holder.itemView as ElmerioTextView
        val amount = value.price?.amount ?: 0.0
        view.text = if (amount != 0.0) "${value.name} (+${value.price?.formatPrice(currency = currencySymbol)})" else value.name
        // An out-of-stock value stays visible but dimmed when availability is shown.
        view.alpha = if (isShowAction && value.isOutOfStock == true) 0.4f else 1f
        view.background = GradientDrawable().apply {
            cornerRadius = dpToPx(4f).toFloat()
            setStroke(dpToPx(if (value.isSelected) 2f else 1f), if (value.isSelected) getPrimaryColor() else 0x33000000)
        }
        view.setOnClickListener { select(value) }
    }

    /** Marks the tapped value and reports it together with the value selected before it. */
    open fun select(value: ProductOption.OptionValue) {
        val previous = items.firstOrNull { it.isSelected && it != value } ?: ProductOption.OptionValue()
        if (multipleSelection) {
            value.isSelected = !value.isSelected
        } else {
            items.forEach { it.isSelected = false }
            value.isSelected = true
        }
        notifyDataSetChanged()
        onItemClick?.invoke(value, previous)
    }
}

/** Values of a single- or multiple-choice option, listed inside its row. */
class OptionValueAdapter : OptionValueRowsAdapter() {
    var isColored = false
    var onValueSelected: ((ProductOption.OptionValue, Boolean) -> Unit)? = null

    init {
        onItemClick = { value, _ -> onValueSelected?.invoke(value, value.isSelected) }
    }

    fun setItems(values: ArrayList<ProductOption.OptionValue>, isColored: Boolean, isSingle: Boolean, currencySymbol: String) {
        this.isColored = isColored
        this.multipleSelection = !isSingle
        this.currencySymbol = currencySymbol
        items.clear()
        items.addAll(values)
        notifyDataSetChanged()
    }

    /** The option picker sheet's name for [setItems]. */
    fun setData(values: ArrayList<ProductOption.OptionValue>, isColored: Boolean, isSingle: Boolean, currencySymbol: String) =
        setItems(values, isColored, isSingle, currencySymbol)

    /**
     * The option picker sheet's tap callback: the tapped value and the one selected before. While
     * it is set, a tap only reports; the sheet keeps the selection on the values itself.
     */
    var callback: ((ProductOption.OptionValue, ProductOption.OptionValue) -> Unit)? = null

    override fun select(value: ProductOption.OptionValue) {
        val sheetCallback = callback ?: return super.select(value)
        sheetCallback(value, items.firstOrNull { it.isSelected && it != value } ?: ProductOption.OptionValue())
    }
}

/** Country values of a dial-code option. */
class OptionValueCheckAdapter : OptionValueRowsAdapter()

/** Values of a radio option shown as a horizontal strip. */
class OptionValueDropdownAdapter : OptionValueRowsAdapter()

/** Image values of a radio option. */
class OptionsAdapter : OptionValueRowsAdapter() {
    var isReset = false
    var isUpdated = false
    var availabilityNotify: com.elmerio.models.BaseProduct.AvailabilityNotify? = null
}

/** Colour values of a radio option. */
class SelectOptionAdapter : OptionValueRowsAdapter()
