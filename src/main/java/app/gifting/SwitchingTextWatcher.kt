/*
 * Reacts to edits in several text fields, with kind choosing the branch and target cast to the
 * object it updates. Kinds 0, 1, 2, 6 and any kind above 6 act in afterTextChanged, while 3 and 5
 * act in onTextChanged. beforeTextChanged does nothing for any kind. The branches refresh a
 * counter label, report validity through callbacks, filter lists, preview a color or delegate to a
 * ChangeHandler.
 */
package app.gifting

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.databinding2.ColorPickerBinding
import app.databinding2.GiftingSectionBinding
import app.input.ChangeHandler
import app.scopes.ScopesFilter
import app.text.StringBuilderUtil
import com.elmerio.features.ralbeZaFragment.branches.BranchesSheetFragment
import com.elmerio.views.EmailView
import com.elmerio.views.PhoneNumberView
import java.util.Locale
import kotlin.text.Regex
import N8.u_2

/**
 * Handles [android.text.TextWatcher] callbacks using an integer-backed dispatch.
 */
class SwitchingTextWatcher(
    val target: Any,
    val kind: Int
) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {
        when (kind) {
            0 -> {
                editable?.toString()?.let { updatedText ->
                    val h = target as GiftingSectionBinding
                    h.giftInfo.counterText.text = StringBuilderUtil.concat(updatedText.length, "140/")
                }
            }
            1 -> {
                val text = editable?.toString().orEmpty()
                val h = target as EmailView
                // Storing the last text means the callback fires only on a real change, so a
                // second notification still reading "a" is ignored. The second flag is true when
                // the field was cleared.
                if (text != h.defaultText) {
                    h.doAfterTextChanged?.invoke(
                        h.isValidEmail(),
                        editable != null && editable.length == 0
                    )
                    h.defaultText = text
                }
            }
            2 -> {
                val text = editable?.toString().orEmpty()
                val h = target as PhoneNumberView
                // Same rule as kind 1, with phoneNumber as the last seen text.
                if (text != h.phoneNumber) {
                    h.doAfterTextChanged?.invoke(
                        h.countryCodePicker.isValidFullNumber,
                        editable != null && editable.length == 0
                    )
                    h.phoneNumber = text
                }
            }
            3 -> Unit

            4 -> {
                target as u_2
            }
            5 -> Unit
            6 -> {
                val h = target as BranchesSheetFragment
                // A null editable turns into the string "null" here.
                val query = editable.toString()
                h.scopesAdapter?.let { adapter ->
                    ScopesFilter(adapter).filter(query)
                }
            }
            else -> {
                val text = editable.toString()
                // Only the last character is dropped, and editing the Editable inside
                // afterTextChanged makes the watcher run again on the shortened text.
                if (!text.matches(Regex("[a-zA-Z0-9]+")) && editable != null && editable.length > 0) {
                    editable.delete(editable.length - 1, editable.length)
                }
                val colorHex = "#$editable"

                var isValidColor = true

                // parseColor throws for anything but a valid #RRGGBB or #AARRGGBB string, so
                // "FF0000" is applied to the tile while "FF00" leaves it unchanged.
                try {
                    Color.parseColor(colorHex)
                } catch (e: Exception) {
                    isValidColor = false
                }

                if (isValidColor)
                    (target as ColorPickerBinding).alphaTileView.setPaintColor(Color.parseColor(colorHex))
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (kind) {
            0, 1, 2 -> Unit
            3 -> {
                val text = s.toString()
                val h = target as N8.g_2
                h.f.visibility = View.GONE
                h.d =
                    h.a(text.lowercase(Locale.getDefault()).let { if (it.isNotEmpty() && it[0] == '+') it.substring(1) else it })
                if (h.d.size == 0) h.f.visibility = View.VISIBLE
                h.notifyDataSetChanged()
                // trim drops every character up to space, so whitespace-only input hides l.
                if (s.toString().trim { it <= ' ' } == "") h.l.visibility = View.GONE
                else h.l.visibility = View.VISIBLE
            }
            4 -> Unit
            5 -> {
                val w = target as ChangeHandler
                w.handleTextChange()
            }
        }
    }
}
