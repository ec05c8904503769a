/*
 * Shows a bottom sheet that lists gift messages from the arguments bundle, with one radio button
 * for each message. The buttons are built in code and added to the layout's radio group. The
 * button whose text equals the previously chosen text starts checked. After all buttons are added,
 * a listener built with this fragment is attached to the group.
 */
package com.elmerio.controller.fragments.sub.productDetails.sendAsGift

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatRadioButton
import com.elmerio.batonia.R
import com.elmerio.bases.BaseBottomSheetFragment
import com.elmerio.model.components.ProductDetails
import app.util.dpToPx
import app.util.getPrimaryColor
import extensions.setStyle
import gift.GiftMessageCheckedListener
import helpers.AppUtils

class SelectGiftMessagesBottomSheetFragment : BaseBottomSheetFragment() {

    var onGiftSelected: ((ProductDetails.GiftIText) -> Unit)? = null
    /**
     * Read from the "list_messages" argument on first access. It is null when there are no
     * arguments or no such key, and then no buttons are added.
     */
    val giftMessages: ArrayList<ProductDetails.GiftIText>? by lazy {
        arguments?.getSerializable("list_messages") as ArrayList<ProductDetails.GiftIText>?
    }

    /**
     * Defaults to an empty string, so with no earlier choice every button starts unchecked.
     */
    val oldGiftText: String by lazy {
        arguments?.getString("old_gift_text") ?: ""
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_select_gift_messages, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A single state entry maps the enabled state to the primary color, which tints the radio
        // circle.
        val colorStateList = ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_enabled)),
            intArrayOf(getPrimaryColor())
        )

        giftMessages?.forEach { gift ->
            AppCompatRadioButton(context, null).apply {
                // The button's view id is the gift's id, so the checked id the group reports
                // matches a gift. The gift id must be non-null here.
                id = gift.id!!.toInt()
                setStyle(0)
                val paddingPx = dpToPx(6f)
                setPadding(paddingPx, paddingPx, paddingPx, paddingPx)
                includeFontPadding = false
                setTextColor(Color.argb(255, 51, 51, 51))
                supportButtonTintList = colorStateList
                layoutParams = AppUtils.createLayoutParams(1, 2)
                text = gift.text
                isChecked = oldGiftText.isNotEmpty() && oldGiftText == gift.text

                view.findViewById<RadioGroup>(R.id.radio_group).addView(this)
            }
        }
        // The listener is set only after the buttons are added and pre-checked, so the initial
        // check above does not reach it.
        view.findViewById<RadioGroup>(R.id.radio_group)
            .setOnCheckedChangeListener(GiftMessageCheckedListener(this))
    }
}
