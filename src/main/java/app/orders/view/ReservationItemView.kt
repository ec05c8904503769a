/*
 * Shows one reservation as a detail row that pairs a localized reservations caption with the
 * reservation's time, formatted and set through setData.
 */
package app.orders.view

import android.content.Context
import android.view.LayoutInflater
import app.databinding2.DetailRowBinding
import app.util.SizeMode
import app.util.formatReservationTime
import app.util.toSizeSpecWithDefaults
import app.views.InjectableConstraintLayout
import com.elmerio.models.LanguageWords
import com.elmerio.models.OrderProduct
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ReservationItemView(context: Context) : InjectableConstraintLayout(context) {

    @Inject
    lateinit var languageWords: LanguageWords

    /**
     * Inflated without attaching, then added to this view in init.
     */
    val binding = DetailRowBinding.inflate(
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as? LayoutInflater)!!,
        this,
        false
    )

    init {
        layoutParams = toSizeSpecWithDefaults(SizeMode.FILL, SizeMode.WRAP)
        addView(binding.root)
        // Reads the injected words during init, so languageWords must already be set by then. A
        // missing entry shows as null followed by the colon.
        binding.nameText.text = languageWords.pages?.cart?.get("reservations").toString() + " :"
    }

    internal fun setData(rsvp: OrderProduct.Reservation) {
        binding.labelView.text = rsvp.formatReservationTime()
    }
}
