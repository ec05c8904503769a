package app.product.options

import android.content.Context
import com.elmerio.R
import com.elmerio.models.LanguageWords
import com.elmerio.models.ProductOption
import compat.ColorResolver
import app.databinding2.TimeInputBinding
import app.util.DimensionUnit
import app.util.addRequiredMarker
import app.util.applyDimensionUnit
import app.util.dpToPx
import util.getCustomBackground
import app.views.InjectableConstraintLayout

/**
 * Field for picking a time for a product option. Both binding and languageWords must be set before
 * setData runs.
 */
class TimeOptionView @JvmOverloads constructor(
    context: Context?,
    defStyleAttr: Int = 0
) : InjectableConstraintLayout(context, defStyleAttr) {
    lateinit var languageWords: LanguageWords
    var binding: TimeInputBinding? = null

    internal var onSetTime: ((String, Long) -> Unit)? = null
    internal fun setData(item: ProductOption) {
        // With a null binding, setData does nothing.
        binding?.run {

            // The picker's id and time value are passed on unchanged through onSetTime.
            timeView.onSetTime = { id, v ->
                onSetTime?.invoke(id, v)
            }

            tvSectionTitle.run {
                text = item.name
                if (item.required == true) {
                    addRequiredMarker()
                }
            }


            layout.background =
                getCustomBackground(
                    dpToPx(1.5f),
                    ColorResolver.getColor(context, R.color.colorDivider),
                    applyDimensionUnit(4f, DimensionUnit.DP),
                    ColorResolver.getColor(context, R.color.colorWhite)
                )
            // The option's description is used as the hint when present, otherwise the localized
            // "select_time" word.
            timeView.hint = if (item.description.isNullOrEmpty()) languageWords.pages.products["select_time"] else item.description
            // Shows the value already stored in the option's input field.
            timeView.text = item.inputField

        }
    }
}
