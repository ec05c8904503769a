/*
 * Builds a placeholder from the ImageButtonCard layout whose default icon is the connection-loss
 * drawable. XML attributes fill it at inflation, and callers can replace the icon, texts and retry
 * action at runtime.
 */
package com.elmerio.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import com.elmerio.R
import app.databinding2.ImageButtonCardBinding
import app.util.UiFactory
import app.util.getPrimaryColor

/**
 * A custom view that displays a state placeholder made of an icon, a title,
 * a message and a retry button.
 *
 * The icon, the title and its color, the message, the message visibility and the retry text
 * can be set through XML attributes; the setters below change them at runtime.
 * **/
class NetworkStateView constructor(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

	companion object {
		const val DEFAULT_VALUE = 0
	}

    val binding: ImageButtonCardBinding =
        ImageButtonCardBinding
            .inflate(LayoutInflater.from(context), this, true)

    /**
     * Without attrs nothing is read, so the image, texts and title color stay as the inflated
     * layout defines them and the retry text is left unset.
     */
    init {
        attrs?.let {
            // Attributes are read by their index in the NetworkStateView styleable, with no
            // default style attribute and no default style resource.
            val typedArray = context.theme.obtainStyledAttributes(
                it,
                R.styleable.NetworkStateView,
                0,
                DEFAULT_VALUE
            )
            binding.imageView.apply {
                // The drawable at index 1, or ic_connection_loss when unset, is passed to
                // getColorfulDrawable with the primary color.
                this.setImageDrawable(
                    UiFactory.getColorfulDrawable(
                        context,
                        typedArray.getResourceId(
                            1,
                            R.drawable.ic_connection_loss
                        ), getPrimaryColor()
                    )
                )

            }
            binding.valueText.apply {
                this.setTextColor(
                    typedArray.getColor(
                        5,
                        Color.BLACK
                    )
                )
                this.text = typedArray.getString(
                    4
                )
            }
            binding.labelText.apply {
                this.text = typedArray.getString(2)
                // Index 0 is a hide flag: true hides the message, and the default false keeps it
                // visible.
                this.isVisible = !typedArray.getBoolean(
                    0,
                    false
                )
            }
            // An unset retry text becomes an empty string rather than null.
            binding.actionButton.text = typedArray.getString(
                3
            ) ?: ""
            // Recycling returns the TypedArray for reuse, so it must not be read after this line.
            typedArray.recycle()
        }
    }

    fun setImageDrawable (@DrawableRes drawableResId: Int) {
        binding.imageView.setImageDrawable(UiFactory.getColorfulDrawable(context, drawableResId, getPrimaryColor()))
    }


    /**
     * Each call replaces the button's previous click listener.
     */
    fun setRetryButtonAction(action: () -> Unit) {
        binding.actionButton.setOnClickListener {
            action.invoke()
        }
    }

    fun setRetryText(retryText: String) {
        binding.actionButton.text = retryText
    }

    /**
     * Only the text changes; a message hidden by the XML flag stays hidden.
     */
    fun setTextMessage (message: String) {
        binding.labelText.text = message
    }

    fun setTextTitle(title: String) {
        binding.valueText.text = title
    }
}
