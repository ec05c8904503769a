package app.filter

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.RadioFieldsBinding
import app.filter.callback.FilterValueSelectListener
import app.util.applyIconFont
import com.elmerio.models.BaseModel
import com.elmerio.models.LanguageWords
import com.elmerio.views.widgets.ElmerioEditText

class PriceFilterViewHolder(val binding: RadioFieldsBinding ) :
    RecyclerView.ViewHolder(binding.root){

    // Main thread handler
    val mainHandler = Handler(Looper.getMainLooper())

    // Pending price range runnable
    var pendingRunnable: Runnable = Runnable { }

    // Last input text
    var lastInput = ""

    // Language words, empty by default
    var words = LanguageWords()

    // The currency the amounts are written in
    var userCurrency = ""

    // The same words, as the filter adapter sets them
    var languageWords: LanguageWords
        get() = words
        set(value) { words = value }

    // Apply price range filter with validation & manual flag
    fun applyPriceRange(
        filter: BaseModel.Filter,
        to: ElmerioEditText,
        from: ElmerioEditText,
        callback: FilterValueSelectListener
    ) {
        // Surrounding whitespace is trimmed. Anything else that is not a number makes toInt throw
        // below.
        val toStr = to.text.toString().trim()
        val fromStr = from.text.toString().trim()

        // When either field is blank, nothing is applied and the callback does not fire.
        if (toStr.isNotEmpty() && fromStr.isNotEmpty()) {

            // Swap values if "from" > "to"
            if (from.text.toString().let { it.isNotEmpty() && to.text.toString().let { it2 -> it2.isNotEmpty() } } &&
                from.text.toString().trim().toInt() > to.text.toString().trim().toInt()
            ) {
                // The fields are swapped so the range is ascending. For example, from=500 and
                // to=100 become from=100 and to=500.
                val tmp = from.text.toString()
                from.setText(to.text.toString())
                // setText clears the icon font styling, so it is applied again after each write.
                from.applyIconFont(from.context)

                to.setText(tmp)
                to.applyIconFont(to.context)
            }

            // Mark as manual price AND set selected price
            filter.isManualPrice = true

            // Store selected price as Pair<from, to>
            filter.selectedPrice = Pair(from.text.toString().trim().toInt(), to.text.toString().trim())

            // Callback with updated filter
            callback.invoke(filter)
        }
    }
}
