/*
 * A sheet that lists the gift messages passed in the arguments as radio buttons and lets the user
 * choose one. The message whose text equals the old gift text from the arguments starts checked.
 * The chosen message is kept in selectedGift, whether it was pre-checked or checked by the user.
 * The action button passes that message, possibly null, to giftMessageAdapter. The radio group
 * links each button to its message by the message id cut to an Int.
 */
package com.elmerio.features.store.productDetails.subControllers.giftingSystem.subControllers

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatRadioButton
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import app.gifting.GiftMessageCallback
import com.elmerio.R
import com.elmerio.bases.BaseViewModel
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.BaseProduct
import com.elmerio.models.LanguageWords
import com.elmerio.utils.AppConst
import app.databinding2.RadioButtonsBinding
import app.util.DimensionUnit
import app.util.SizeMode
import app.util.applyDimensionUnit
import util.createRoundedDrawable
import app.util.dpToPx
import util.getLayoutParams
import app.util.getPrimaryColor
import app.util.getThemeColor
import app.util.parseColorOrWhite
import app.util.setNormalFont

class SelectGiftMessagesSheetFragment :
    Hilt_SelectGiftMessagesSheetFragment<RadioButtonsBinding, EmptyViewModel>() {
    private val giftMessages by lazy {
        arguments?.getParcelableArrayList<BaseProduct.GiftIText>("list_messages")
    }
    /**
     * An empty string means no message starts checked.
     */
    private val selectedMessage by lazy { arguments?.getString("old_gift_text", "") ?: "" }
    /**
     * Set when the user checks a message, or when a message is pre-checked from the arguments.
     */
    private var selectedGift: BaseProduct.GiftIText? = null

    lateinit var languageWords: LanguageWords
    /**
     * Receives the chosen message from the action button. When it is null, the tap has no effect.
     */
    var giftMessageAdapter: GiftMessageCallback? = null

    private val viewModel: EmptyViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyShowListenerFlags()

        binding?.apply {
            // Clears buttons from an earlier view so the list is not added twice.
            if (radioGroup.childCount > 0)
                radioGroup.removeAllViews()

            titleView.apply {
                text = languageWords.blocks.buyAsGift["select_gift_message"]
                textSize = 16f
            }
            iconView.setOnClickListener { dismiss() }
            actionButton.setOnClickListener {
                // Passes null when no message is checked. The sheet is not dismissed here.
                giftMessageAdapter?.invoke(selectedGift)
            }
            // Button tint: the primary colour while enabled, mainTextColor while disabled. Every
            // button is set enabled below.
            val states = arrayOf(
                intArrayOf(android.R.attr.state_enabled),
                intArrayOf(-android.R.attr.state_enabled)
            )
            val colors = intArrayOf(
                getPrimaryColor(),
                ContextCompat.getColor(requireContext(), R.color.mainTextColor)
            )
            val colorList = ColorStateList(states, colors)

            binding?.radioGroup?.apply {
                // The listener is removed before buttons are added, so adding a pre-checked button
                // does not go through it. That case sets selectedGift directly.
                setOnCheckedChangeListener(null)
                giftMessages?.forEach {
                    val radioButton = AppCompatRadioButton(context).apply {
                        // The message id, cut to an Int, is the button id that the checked-change
                        // listener later matches. A null id throws.
                        id = it.id!!.toInt()
                        setNormalFont()
                        val padding = 12f.dpToPx()
                        setPadding(padding, padding, padding, padding)
                        includeFontPadding = false
                        textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                        setSupportButtonTintList(colorList)
                        textSize = 14f
                        layoutParams = RadioGroup.LayoutParams(getLayoutParams(
                            width = SizeMode.FILL,
                            height = SizeMode.WRAP
                        )).apply {
                            bottomMargin = 8f.dpToPx()
                        }
                        text = it.text
                        // When several messages share the old text, each is marked checked.
                        // selectedGift ends as the last of them, since each match overwrites it.
                        isChecked =
                            selectedMessage.isNotEmpty() && selectedMessage == it.text
                        if (isChecked) selectedGift = it
                        setTextColor(getThemeColor(R.color.heading))
                        isEnabled = true
                        background = createRoundedDrawable(
                            radius = 8f.applyDimensionUnit(DimensionUnit.DP),
                            backgroundColor = "#FCFCFC".parseColorOrWhite()
                        )

                    }
                    addView(radioButton)
                }

                // Maps the checked button id back to the first message with that id. An id with no
                // match leaves selectedGift unchanged.
                setOnCheckedChangeListener { _, checkedId ->
                    giftMessages?.find { it.id?.toInt() == checkedId }?.let {
                        selectedGift = it
                    }
                }
            }
        }
    }

    override fun createViewModel(): EmptyViewModel = viewModel

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): RadioButtonsBinding {
        return RadioButtonsBinding.inflate(
            inflater,
            container,
            false
        ).apply {
            // Gives the layout the language words, so languageWords must be set before the binding
            // is created.
            mWords = languageWords
        }
    }


}
