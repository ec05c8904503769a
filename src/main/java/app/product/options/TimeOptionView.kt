/*
 * Shows a bordered card for a product option that takes a time. setData fills the label, hint and
 * current text and sends each picked time out through onSetTime with the option's id.
 * languageWords is lateinit and is read when the option has no description, so it must be assigned
 * before setData in that case.
 */
package app.product.options

import android.content.Context
import com.elmerio.R
import com.elmerio.models.LanguageWords
import com.elmerio.models.ProductOption
import androidx.core.content.ContextCompat
import app.databinding2.TimeInputBinding
import app.util.DimensionUnit
import app.util.addRequiredMarker
import app.util.applyDimensionUnit
import app.util.dpToPx
import app.util.UiFactory
import app.views.InjectableConstraintLayout

class TimeOptionView @JvmOverloads constructor(
    context: Context?,
    defStyleAttr: Int = 0
) : InjectableConstraintLayout(context, defStyleAttr) {
    lateinit var languageWords: LanguageWords
    var binding: TimeInputBinding? = null

    internal var onSetTime: ((String, Long) -> Unit)? = null

    init {
        // The layout is inflated without being attached, then added as a child of this view.
        binding = app.databinding2.TimeInputBinding2(android.view.LayoutInflater.from(context).inflate(R.layout.time_input2, this, false)).also { addView(it.root) }
    }
    internal fun setData(item: ProductOption) {
        binding?.run {

            // A missing option id is reported as 0.
            timeView.onSetTime = { v ->
                onSetTime?.invoke(v, item.id ?: 0L)
            }

            label.run {
                text = item.name
                if (item.required == true) {
                    addRequiredMarker()
                }
            }


            // The rounded background is built in code from the divider and white colours and two
            // sizes, 1.5 dp and 4 dp.
            layout.background =
                UiFactory.createRoundedDrawable(
                    dpToPx(1.5f),
                    ContextCompat.getColor(context, R.color.colorDivider),
                    applyDimensionUnit(4f, DimensionUnit.DP),
                    ContextCompat.getColor(context, R.color.colorWhite)
                )
            // The option's description serves as the hint; a null or empty one falls back to the
            // "select_time" entry of the product words, which can be null if the key is absent.
            timeView.setHint(if (item.description.isNullOrEmpty()) languageWords.pages.products["select_time"] else item.description.orEmpty())
            // inputField is shown as the field's current text on each setData.
            timeView.setText(item.inputField)

        }
    }
}
