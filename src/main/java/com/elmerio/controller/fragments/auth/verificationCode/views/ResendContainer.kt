/*
 * A centred row holding two resend buttons, one for SMS and one for voice call, whose titles are
 * translated once while the container is built. Callers switch both buttons together through
 * setButtonsEnabled. Until it is first called, the buttons have no border and keep black text.
 */
package com.elmerio.controller.fragments.auth.verificationCode.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity

import helpers.translate

import com.elmerio.batonia.R
import com.elmerio.model.LanguageWords
import com.elmerio.model.singleton.AppSettingsHolder

import d.createLayoutParams

import a7.color
import a7.dp
import a7.primaryColor

import xf.BaseLinearLayout

class ResendContainer(ctx: Context, attrs: AttributeSet?) : BaseLinearLayout(ctx, attrs) {
	/**
	 * Falls back to an empty LanguageWords when none are loaded. Reassigning it later does not
	 * retitle the buttons, because their titles are bound only at construction.
	 */
	var languageWords: LanguageWords = AppSettingsHolder.instance.languageWords ?: LanguageWords()
	/**
	 * Property initializers run before init, so these buttons exist before being added to the
	 * layout; their titles come from languageWords, which starts as the words loaded at start-up.
	 */
	internal val tvSMSResend = ResendBtn(ctx, attrs).apply {
		bindContent(
			0xECE4,
			"sms".translate(languageWords.blocks.header)
		)
		val params = createLayoutParams(2, 1)
		val margin = dp(10f)
		params.setMargins(margin, 0, margin, 0)
		layoutParams = params
	}
	
	internal val tvVoiceResend = ResendBtn(ctx, attrs).apply {
		bindContent(
			0xEE40,
			"voice_call".translate(languageWords.mobileApp.strings)
		)
		val params = createLayoutParams(2, 1)
		val margin = dp(10f)
		params.setMargins(margin, 0, margin, 0)
		layoutParams = params
	}
	
	init {
		gravity = Gravity.CENTER
		
		addView(tvSMSResend)
		addView(tvVoiceResend)
	}
	
	/**
	 * Enabled state and colours always change together. When enabled, both stroke and text use the
	 * primary colour; when disabled, both use lighter_border3.
	 */
	fun setButtonsEnabled(enable: Boolean) {
		if (enable) {
			tvSMSResend.isEnabled = true
			tvSMSResend.applyColors(
				primaryColor(), primaryColor()
			)
			
			tvVoiceResend.isEnabled = true
			tvVoiceResend.applyColors(
				primaryColor(), primaryColor()
			)
		} else {
			tvSMSResend.isEnabled = false
			tvSMSResend.applyColors(
				color(R.color.lighter_border3, this), color(R.color.lighter_border3, this)
			)
			tvVoiceResend.isEnabled = false
			tvVoiceResend.applyColors(
				color(R.color.lighter_border3, this), color(R.color.lighter_border3, this)
			)
		}
		
	}
	
}
