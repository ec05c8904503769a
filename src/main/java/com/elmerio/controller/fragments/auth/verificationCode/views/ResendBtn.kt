/*
 * A horizontal button that shows an icon glyph beside a bold title. The constructor builds both
 * text views in black and adds the icon first, so it sits before the title. bindContent fills both
 * views' text, and applyColors sets a bordered white rounded background and recolours both views,
 * replacing the initial black.
 */
package com.elmerio.controller.fragments.auth.verificationCode.views

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

import cd.iconText

import app.util.UiFactory

import d.createLayoutParams

import a7.dp
import a7.dpFloat
import a7.setTextStyle

class ResendBtn(ctx: Context, attrs: AttributeSet?) : LinearLayout(ctx, attrs) {
	internal val tvTitle: TextView
	private val tvIcon: TextView
	
	init {
		tvTitle = TextView(ctx).apply {
			textSize = 14f
			includeFontPadding = false
			gravity = Gravity.CENTER
			setTextColor(Color.BLACK)
			setTextStyle(Typeface.BOLD)
			setPadding(dp(8f), 0, dp(8f), 0)
			
			layoutParams = createLayoutParams(2, 1)
		}
		
		tvIcon = TextView(ctx).apply {
			textSize = 14f
			includeFontPadding = false
			gravity = Gravity.CENTER
			setTextColor(Color.BLACK)
			// The glyph from iconText only draws correctly in this bundled icon font, which is
			// loaded from assets each time a button is built.
			typeface = Typeface.create(Typeface.createFromAsset(ctx.assets, "fonts/sallaicons.ttf"), Typeface.NORMAL)
			
			layoutParams = createLayoutParams(2, 1)
		}
		
		addView(tvIcon)
		addView(tvTitle)
		
		val pV = dp(3f)
		val pH = dp(16f)
		setPadding(pH, pV, pH, pV)
	}
	
	fun bindContent(iconCode: Int, title: String) {
		tvTitle.text = title
		tvIcon.text = iconCode.iconText()
	}
	
	fun applyColors(strokeColor: Int, textColor: Int) {
		background = UiFactory.createRoundedDrawable(
			strokeWidth = dp(1.5f),
			strokeColor = strokeColor,
			radius = dpFloat(4f),
			fillColor = Color.WHITE
		)
		tvIcon.setTextColor(textColor)
		tvTitle.setTextColor(textColor)
	}
}
