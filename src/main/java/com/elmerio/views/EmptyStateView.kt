/*
 * Shows an icon, a title and a subtitle for an empty list or screen. They are styled at inflation
 * from the EmptyStateView XML attributes and can be changed later through setters.
 */
package com.elmerio.views

import app.databinding2.ContentRowBinding
import com.elmerio.R
import app.util.setOnClick
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isGone

class EmptyStateView(context: Context, attr: AttributeSet?) :
    LinearLayout(context, attr) {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    val binding: ContentRowBinding = ContentRowBinding.inflate(LayoutInflater.from(context),this,true)
    init {
        // With no attribute set, no typed array is obtained and the layout's defaults stay.
        attr?.let {
            val theme = context.theme
            theme.obtainStyledAttributes(it, R.styleable.EmptyStateView, DEFAULT_FLAG, DEFAULT_FLAG).apply {
                // Indices into R.styleable.EmptyStateView; their order must match that attribute
                // array.
                binding.iconView.textSize = getDimension(2,0f)
                binding.subtitleView.setTextColor(getColor(6,Color.BLACK))
                binding.subtitleView.text = getString(5)
                binding.titleView.text = getString(4)
                binding.titleView.isGone = getBoolean(0,false)
                // A non-zero integer attribute is treated as a Unicode code point and converted to
                // a one- or two-char string. Zero falls back to the string attribute, or to empty
                // text.
                getInt(1, 0).takeIf { code -> code != 0}?.let {
                    binding.iconView.text = String(Character.toChars(getInt(1, 0)))
                } ?: run {
                    binding.iconView.text = getString(3)?:""
                }
                recycle()
            }
        }
        binding.rootLayout.setOnClick {  }
    }

    /**
     * Despite the names, setTextTitle writes the subtitle view and setTextMessage writes the title
     * view.
     */
    fun setTextTitle(title: String) {
        binding.subtitleView.text = title
    }


    fun setIcon(message: String) {
        binding.iconView.text = message
    }

    fun setTextMessage(message: String) {
        binding.titleView.text = message
    }

}
