/*
 * A form row that lets the user pick a date for one product option and reports the choice upward.
 * The date layout is inflated once when the view is built. setData then wires the inner date
 * view's callback, fills the title, draws the bordered background and picks the initial text. Each
 * date the inner view reports is passed to onSetDate together with the option id, or 0 when the id
 * is null. languageWords must be assigned before setData runs, because the hint fallback reads it.
 */
package app.product.options

import android.content.Context
import app.databinding2.DateBinding
import app.util.DimensionUnit
import app.util.addRequiredMarker
import app.util.applyDimensionUnit
import app.util.UiFactory
import app.util.dpToPx
import app.views.InjectableConstraintLayout
import androidx.core.content.ContextCompat
import com.elmerio.models.LanguageWords
import com.elmerio.models.ProductOption
import com.elmerio.elmerio.prime.R

class DateInputOptionView(context: Context, defStyleAttr: Int) : InjectableConstraintLayout(context, defStyleAttr) {

    var binding: DateBinding? = null
    lateinit var languageWords: LanguageWords

    internal var onSetDate: ((value: String, position: Long) -> Unit)? = null

    init {
        // Inflated without attaching to this layout and then added by hand, so the row's root
        // becomes this view's only child at this point.
        binding = app.databinding2.DateInputBinding(android.view.LayoutInflater.from(context).inflate(com.elmerio.R.layout.date_input, this, false)).also { addView(it.root) }
    }

    internal fun setData(item: ProductOption) {
        binding?.run {
            dateView.run {
                // Each call to setData replaces this callback, so dates are always reported with
                // the id of the most recently bound option.
                onSetDate = { value ->
                    this@DateInputOptionView.onSetDate?.invoke(value, item.id ?: 0L)
                }
                setData(item)
            }
            titleText.text = item.name
            if (item.required == true) titleText.addRequiredMarker()

            val primaryColor = ContextCompat.getColor(context, R.color.whiteColor)
            val primaryDarkColor = ContextCompat.getColor(context, R.color.catImageStrokeColor)
            val cornerRadius = 4f.applyDimensionUnit(DimensionUnit.DP)
            // Gives the row a 1.5dp border in the stroke colour, 4dp rounded corners and a fill in
            // the primary colour.
            layout.background = UiFactory.createRoundedDrawable(1.5f.dpToPx(), primaryDarkColor, cornerRadius, primaryColor)

            primaryDarkColor.also {
                // A saved input value wins over any hint. Without one, the hint is the option's
                // description, or the localized "select_date" word when the description is null or
                // empty.
                if (item.inputField.isNotEmpty()) dateView.setText(String.format(item.inputField))
                else {
                    dateView.setHint(if (!item.description.isNullOrEmpty()) item.description.orEmpty()
                    else languageWords.pages.products["select_date"])
                }
            }
        }
    }

}
