/*
 * Custom view that inflates the loyalty point layout into itself, filling its parent's width and
 * wrapping its own height. onActionClick is only stored for callers to set, since nothing in this
 * class invokes it.
 */
package ui.loyalty

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding2.LoyaltyPointBinding
import app.util.LayoutSize
import app.util.toSizeSpecWithDefaults
import com.elmerio.models.LoyaltyProgram

class LoyaltyPointView(context: Context) : ConstraintLayout(context) {

    var onActionClick: ((LoyaltyProgram.Point) -> Unit)? = null

    val binding: LoyaltyPointBinding = LoyaltyPointBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        layoutParams = toSizeSpecWithDefaults(LayoutSize.FILL, LayoutSize.WRAP)
    }
}
