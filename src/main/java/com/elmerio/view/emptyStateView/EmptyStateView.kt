/*
 * Empty-state panel that shows an icon glyph, a title and a message through a view binding. When
 * XML attributes are present, the constructor reads them once to set the icon size, title colour
 * and text, the message text and its visibility, and the icon. The setters replace these texts
 * from code later. A click listener is attached to the container whether or not attributes were
 * given.
 */
package com.elmerio.view.emptyStateView

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import clicklisteners.EmptyStateClickListener
import com.elmerio.batonia.R
import databinding.ViewEmptyStateBinding
import stringutils.StringUtils
import viewutils.ViewUtils

class EmptyStateView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {

    val binding: ViewEmptyStateBinding

    init {

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated without attaching to a parent and then added by hand, so binding.root becomes
        // this layout's child.
        binding = ViewEmptyStateBinding.inflate(inflater, this, false)
        addView(binding.root)

        attrs?.let {
            val attributes = context.theme.obtainStyledAttributes(it, R.styleable.EmptyStateView, defaultValue, defaultValue)
            ViewUtils.visible(binding.tvEmptyStateTitle, 0)
            ViewUtils.visible(binding.tvEmptyStateMessage, 0)
            // Attribute indices within R.styleable.EmptyStateView
            binding.tvEmptyStateIcon.textSize = attributes.getDimension(2, 0f)
            binding.tvEmptyStateTitle.setTextColor(attributes.getColor(6, Color.BLACK))
            binding.tvEmptyStateTitle.text = attributes.getString(5)
            binding.tvEmptyStateMessage.text = attributes.getString(4)
            ViewUtils.setVisible(binding.tvEmptyStateMessage, attributes.getBoolean(0, false))

            // A non-zero integer at index 1 takes priority and is turned into text through
            // StringUtils. Otherwise the string at index 3 is used, or empty text if it is absent.
            // An explicit 0 behaves the same as leaving the attribute unset.
            if (attributes.getInt(1, defaultValue) != defaultValue)
                binding.tvEmptyStateIcon.text = StringUtils.getString(attributes.getInt(1, defaultValue))
            else
                binding.tvEmptyStateIcon.text = attributes.getString(3) ?: ""
            // Releases the TypedArray, so attributes must not be read after this line.
            attributes.recycle()
        }
        binding.emptyStateContainer.setOnClickListener(EmptyStateClickListener())
    }

    fun setIcon(message: String) {
        binding.tvEmptyStateIcon.text = message
    }

    fun setTextTitle(title: String) {
        binding.tvEmptyStateTitle.text = title
    }

    fun setTextMessage(message: String) {
        binding.tvEmptyStateMessage.text = message
    }

    companion object {
        /**
         * Serves as the default style attribute and resource and as the "no value" marker for the
         * icon integer attribute.
         */
        const val defaultValue = 0
    }
}
