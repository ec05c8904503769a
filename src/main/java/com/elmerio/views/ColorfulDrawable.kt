package com.elmerio.views

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import app.util.UiFactory

/**
 * The drawable [drawableResId] tinted with [color], for the icons of the empty and network state
 * views.
 */
fun UiFactory.getColorfulDrawable(context: Context, @DrawableRes drawableResId: Int, color: Int): Drawable? =
    AppCompatResources.getDrawable(context, drawableResId)?.mutate()?.apply { setTint(color) }
