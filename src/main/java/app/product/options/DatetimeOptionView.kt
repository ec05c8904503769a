package app.product.options

import android.content.Context
import android.widget.LinearLayout
import app.util.addRequiredMarker
import com.elmerio.features.store.productOptions.sections.DateTimeInputContainer
import com.elmerio.models.ProductOption
import com.elmerio.views.widgets.ElmerioTextView

/**
 * Date-and-time field of a product option: the option's title above a date picker and a time
 * picker. A change reports "date time" with the option's id.
 */
class DatetimeOptionView(context: Context) : LinearLayout(context) {
    private val titleView = ElmerioTextView(context, null)
    private val container = DateTimeInputContainer(context, null)

    internal var onSetTime: ((String, Long?) -> Unit)? = null

    init {
        orientation = VERTICAL
        addView(titleView)
        addView(container)
    }

    internal fun setData(item: ProductOption) {
        titleView.text = item.name
        if (item.required == true) titleView.addRequiredMarker()
        if (item.inputField.isNotEmpty()) container.date = item.inputField
        container.onSetTime = { value -> onSetTime?.invoke(value, item.id) }
    }
}
