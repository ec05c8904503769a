package com.elmerio.features.store.profile.subControllers

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import com.elmerio.R
import com.elmerio.bases.BaseSheetDialog
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.User
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.RadioGroupBinding
import javax.inject.Inject
import app.util.DimensionUnit
import app.util.applyDimensionUnit
import util.createRoundedDrawable
import app.util.getPrimaryColor
import app.util.getThemeColor
import app.util.setNormalFont

/**
 * Bottom sheet with two radio options; checking either one reports it to [genderSelectedListener]
 * and closes the sheet.
 */
@AndroidEntryPoint
class SelectGenderSheetFragment : BaseSheetDialog<RadioGroupBinding, EmptyViewModel>() {

    @Inject @JvmField var languageWords: LanguageWords? = null

    /** The user's gender; its option starts checked. */
    var gender: User.GenderType? = null
    var genderSelectedListener: ((User.GenderType) -> Unit)? = null

    override val viewModel: EmptyViewModel
        get() = throw NullPointerException()

    override fun onFirstViewCreated() {
        val binding = this.binding ?: return
        // 8 dp is converted to pixels for the current screen density before the rounded background
        // is drawn.
        val radius = 8f.applyDimensionUnit(DimensionUnit.DP)
        binding.group.background = createRoundedDrawable(
            radius = radius,
            color = getThemeColor(binding.group, R.color.app_background)
        )

        // The same tint is shared by both options
        val tintList = ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_enabled)),
            intArrayOf(
                getPrimaryColor()
            )
        )

        binding.secondOption.apply {
            supportButtonTintList = tintList
            setNormalFont()
            isChecked = gender == User.GenderType.Male
            // The listener is attached after isChecked is set, so setting the initial value does
            // not report a pick or close the sheet.
            setOnCheckedChangeListener { _, checked ->
                if (checked) { genderSelectedListener?.invoke(User.GenderType.Male); dismiss() }
            }
        }

        binding.firstOption.apply {
            supportButtonTintList = tintList
            setNormalFont()
            isChecked = gender == User.GenderType.Female
            setOnCheckedChangeListener { _, checked ->
                if (checked) { genderSelectedListener?.invoke(User.GenderType.Female); dismiss() }
            }
        }
    }

    /**
     * languageWords may be null here because it is a nullable injected field.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): RadioGroupBinding {
        val binding = RadioGroupBinding.inflate(inflater, container, false)
        binding.languageWords = languageWords
        return binding
    }
}
