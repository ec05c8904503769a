/*
 * Reacts to checked changes on a target whose type depends on kind. Kind 0 shows or hides the
 * receiver delivery date area, kind 1 forwards the event to the chip, and any other kind records
 * the hidden-name choice on a ProfileFragment and sets isSubmitting.
 */
package app.gifting

import android.view.View
import android.widget.CompoundButton
import app.databinding2.GiftingSectionBinding
import app.util.animateViewHeight
import app.util.animateViewHeightWithDefaults
import com.google.android.material.chip.Chip
import com.elmerio.features.store.profile.ProfileFragment

class GiftingCheckedListener(
    private val target: Any,
    private val kind: Int,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(view: CompoundButton?, isChecked: Boolean) {
        when (kind) {
            // Unchecking clears the stored date and time and both inputs before the container
            // collapses, so no earlier choice remains.
            0 -> { run { val binding = target as GiftingSectionBinding; when (isChecked) { true -> { binding.receiverInfo.tvDeliveryDate.visibility = View.VISIBLE; binding.receiverInfo.dateContainer.animateViewHeight(true) }; false -> { binding.receiverInfo.tvDeliveryDate.visibility = View.GONE; val dateTimeContainer = binding.receiverInfo.dateTimeContainer; dateTimeContainer.selectedTime = ""; dateTimeContainer.selectedDate = ""; dateTimeContainer.binding.timeInput.setText(""); dateTimeContainer.binding.dateInput.setText(""); binding.receiverInfo.dateContainer.animateViewHeightWithDefaults(3) } } } }
            1 -> { run { val chip = target as Chip; chip.l?.onCheckedChanged(view, isChecked) } }
            else -> { run { val fragment = target as ProfileFragment; fragment.hiddenNameChecked = isChecked; fragment.isSubmitting = true } }
        }
    }
}
