/*
 * Loading indicator that inflates a layout holding a GIF image. Outside the layout editor, it
 * gives itself a rounded, translucent background and a fixed 80dp square size centred in its
 * parent, then starts loading the GIF.
 */
package com.elmerio.view.customProgress

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import apputils.AppUtils
import app.util.UiFactory
import com.elmerio.batonia.R
import viewutils.ViewUtils

class CustomProgress(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    init {
        inflate(context, R.layout.view_custome_progress,this)
        // In the IDE preview none of the helpers below run, so only the inflated layout is shown.
        if (!isInEditMode) {
            val backGround = UiFactory.createRoundedDrawable(
                radius = ViewUtils.dpToPxFloat(this, 8f),
                fillColor = 0xE6F8F8F8.toInt()
            )
            background = backGround

            val size = ViewUtils.dpToPx(this, 80f)
            layoutParams = AppUtils.createLayoutParamsGravity(width = size, height = size, gravity = Gravity.CENTER)
            ViewUtils.loadGif(findViewById<ImageView>(R.id.gif_loading))
        }
    }

}
