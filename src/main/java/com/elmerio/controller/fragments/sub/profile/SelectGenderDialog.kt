/*
 * Dialog with two radio buttons, male and female, for picking a gender. onDialogReady gives the
 * container a rounded white background, tints both buttons with the primary color and checks the
 * one equal to genderType. It then attaches MaleCheckListener and FemaleCheckListener, each given
 * this dialog, which holds onGenderSelected.
 */
package com.elmerio.controller.fragments.sub.profile

import app.util.UiFactory
import android.content.res.ColorStateList
import androidx.viewbinding.ViewBinding
import com.elmerio.bases.NewBaseDialogFragment
import com.elmerio.batonia.R
import com.elmerio.model.User
import com.elmerio.utils.BaseViewModel
import gi.FemaleCheckListener
import gi.MaleCheckListener
import ji.DialogSelectGenderBinding
import a7.ViewUtils

class SelectGenderDialog(
    val genderType: User.GenderType, val onGenderSelected: (User.GenderType) -> Unit
) : NewBaseDialogFragment<BaseViewModel, DialogSelectGenderBinding>() {

    override fun createBinding(): ViewBinding = DialogSelectGenderBinding.inflate(layoutInflater).apply {
        setFragment(this@SelectGenderDialog)
        setLanguageWords(this@SelectGenderDialog.languageWords)
    }

    override fun getViewModelClass()= BaseViewModel::class.java

    override fun onDialogReady(){
        binding.container.run {
            background = UiFactory.createRoundedDrawable(radius = ViewUtils.dpToPxFloat(this, 8f), fillColor = ViewUtils.resolveColor(R.color.white, this))
        }
        // The list has a single enabled-state entry, so ColorStateList falls back to that same
        // primary color for every other state.
        val colorStateList = ColorStateList(arrayOf(intArrayOf(android.R.attr.state_enabled)), intArrayOf(ViewUtils.primaryColor()))
        binding.rbMale.apply {
            supportButtonTintList = colorStateList
            ViewUtils.applyButtonStyle(this, 0)
            // isChecked is set before the listener is attached, so preselecting the current gender
            // does not trigger it.
            isChecked = genderType == User.GenderType.male
            setOnCheckedChangeListener(MaleCheckListener(this@SelectGenderDialog))
        }
        binding.rbFemale.apply {
            supportButtonTintList = colorStateList
            ViewUtils.applyButtonStyle(this, 0)
            isChecked = genderType == User.GenderType.female
            setOnCheckedChangeListener(FemaleCheckListener(this@SelectGenderDialog))
        }
    }
}
