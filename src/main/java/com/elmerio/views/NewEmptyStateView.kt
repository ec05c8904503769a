/*
 * Builds an empty-state placeholder from the ButtonCard layout with two buttons: a plain action
 * button and an outlined custom button drawn in the primary color. XML attributes fill the icon
 * and texts at inflation, and the setters replace them later. Setting either button's text also
 * makes that button visible.
 */
package com.elmerio.views

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import com.elmerio.R
import app.databinding2.ButtonCardBinding
import app.util.DimensionUnit
import app.util.UiFactory
import app.util.applyDimensionUnit
import app.util.dpToPx
import app.util.getPrimaryColor
import app.util.setOnClick

/**
 * A custom view that displays an empty state placeholder made of an icon, a title,
 * a message, an action button and a custom action button.
 *
 * The icon, the title and its color, the message and the message visibility
 * can be set through XML attributes; the setters below change them at runtime.
 * **/
class NewEmptyStateView constructor(
    context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    val binding: ButtonCardBinding = ButtonCardBinding.inflate(LayoutInflater.from(context), this, true)

  init {
      attrs?.let {
          // Both defaults are 0, so no default style attribute or resource applies. The indices
          // below follow the NewEmptyStateView styleable, and index 2 is not read here.
          val typedArray = context.theme.obtainStyledAttributes(
              it,
              R.styleable.NewEmptyStateView,
              DEFAULT_VALUE,
              DEFAULT_VALUE
          )
          binding.image.apply {
              var drawableRes: Drawable? = null
              // Index 1 falls back to ic_empty_state and is passed to getColorfulDrawable with the
              // primary color.
              drawableRes = UiFactory.getColorfulDrawable(
                  context,
                  typedArray.getResourceId(1, R.drawable.ic_empty_state), getPrimaryColor()
              )
              setImageDrawable(drawableRes)
          }
          binding.titleText.apply {
              this.setTextColor(
                  typedArray.getColor(
                      5,
                      Color.BLACK
                  )
              )
              this.text = typedArray.getString(4)
          }
          binding.subtitleText.apply {
              this.text = typedArray.getString(3)
              // DEFAULT_VALUE serves here as attribute index 0, a flag where true hides the
              // subtitle.
              isVisible = !typedArray.getBoolean(
                  DEFAULT_VALUE,
                  false
              )
          }
          typedArray.recycle()
      }

      binding.content.setOnClick { }

      // The custom button gets an outline with an 8dp radius and a 1.5dp stroke in the primary
      // color, and its title and icon take the same color.
      val value: Drawable = UiFactory.createRoundedDrawable(
          strokeColor = getPrimaryColor(),
          radius = 8f.applyDimensionUnit(DimensionUnit.DP),
          strokeWidth = 1.5f.dpToPx()
      )
      binding.iconText.background = value
      binding.iconText.setTitleColor(getPrimaryColor())
      binding.iconText.setIconColor(getPrimaryColor())
  }

    fun setImageDrawable (@DrawableRes drawableResId: Int) {
        binding.image.setImageDrawable(UiFactory.getColorfulDrawable(context, drawableResId, getPrimaryColor()))
    }

    /**
     * The action button is shown whenever its text is set; its listener comes separately from
     * setButtonAction.
     */
    fun setButtonText(retryText: String) {
        binding.actionButton.isVisible = true
        binding.actionButton.text = retryText
        binding.actionButton.isVisible = true
    }

    fun setButtonAction(action: () -> Unit) {
        binding.actionButton.setOnClickListener {
            action.invoke()
        }
    }

    fun setCustomButtonText(retryText: String) {
        binding.iconText.isVisible = true
        binding.iconText.setTitle(retryText)
        binding.iconText.isVisible = true
    }

    /**
     * Each call replaces the custom button's previous click listener.
     */
    fun setCustomButtonAction(action: () -> Unit) {
        binding.iconText.setOnClickListener {
            action.invoke()
        }
    }

    /**
     * Showing the subtitle here overrides the XML hide flag.
     */
    fun setTextMessage (message: String) {
        binding.subtitleText.text = message
        binding.subtitleText.isVisible = true
    }

    fun setTextTitle(title: String) {
        binding.titleText.text = title
    }
}
