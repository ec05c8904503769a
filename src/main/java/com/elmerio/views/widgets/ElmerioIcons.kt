/*
 * Text view that mixes an icon font and a PingARLT text font in one string. Every setText call
 * passes through the override, which, once both typefaces are loaded, splits the text into runs of
 * private-use and ordinary characters and gives each run a TypefaceSpan. Text that arrives before
 * the typefaces exist is set plainly and is re-applied at the end of init and again after
 * inflation. setIconFontType swaps the icon font and re-applies the current text.
 */
package com.elmerio.views.widgets

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TypefaceSpan
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.elmerio.R
import com.elmerio.models.appArchitecture.enums.FontTypeface
import app.icons.IconFontType
import app.util.applyThemeTextColor
import app.util.getPrimaryColor
import app.util.UiFactory.loadTypeface

open class ElmerioIcons(context: Context, attrs: AttributeSet?) : AppCompatTextView(
    context, attrs
) {
             /**
              * Chosen in init from attribute index 2 and replaced by setIconFontType; still null
              * while the superclass constructor runs.
              */
             var iconTypeface: Typeface?=null
             val textTypeface: Typeface?
    init {
        val styledAttributes = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.BaseTag,
            0,
            0
        )


        if (styledAttributes.getBoolean(1, false))
            this.applyThemeTextColor()

        if (styledAttributes.getBoolean(0, false))
            this.setTextColor(getPrimaryColor())

        iconTypeface = if(styledAttributes.getString(2)=="remix"){
            Typeface.create(
                Typeface.createFromAsset(context.assets, "fonts/" + "remixicon.ttf"), Typeface.NORMAL
            )
        }else{
            Typeface.create(
                Typeface.createFromAsset(context.assets, "fonts/" + "sallaicons.ttf"), Typeface.NORMAL
            )
        }


        textTypeface = when (styledAttributes.getString(3)) {
            "bold" -> loadTypeface(context, "PingARLT", FontTypeface.BOLD)
            "medium" -> loadTypeface(context, "PingARLT", FontTypeface.MEDIUM)
            else -> loadTypeface(context, "PingARLT", FontTypeface.NORMAL)
        }
        styledAttributes.recycle()
        // The superclass constructor sets text before either typeface is loaded, so that call took
        // the plain branch; setting it again here adds the spans.
        text?.let { if (text.isNotEmpty()) setText(text) }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Re-applies the text once inflation finishes so it passes through the span logic with
        // both typefaces set.
        setText(text)
    }

    fun setIconFontType(fontIconsType: IconFontType) {
        iconTypeface=when(fontIconsType){
            IconFontType.ELMERIO_ICONS->{
                Typeface.create(
                    Typeface.createFromAsset(context.assets, "fonts/" + "sallaicons.ttf"), Typeface.NORMAL
                )
            }
            IconFontType.REMIX_ICONS->{
                Typeface.create(
                    Typeface.createFromAsset(context.assets, "fonts/" + "remixicon.ttf"), Typeface.NORMAL
                )
            }
            else-> {
                Typeface.create(
                    Typeface.createFromAsset(context.assets, "fonts/" + "awesome.ttf"),
                    Typeface.NORMAL
                )
            }
        }

        setText(text);
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        // TextView routes setText(CharSequence) here as well; with a null text or either typeface
        // missing, the text is set unchanged.
        if (text != null && iconTypeface!=null && textTypeface!=null) {
            val spannableText = SpannableString(text)
            var index = 0
            // Example: "ab" followed by U+E000 gives a text-font span over 0..2 and an icon-font
            // span over 2..3.
            while (index < text.length) {
                // Characters in the Unicode private use area are icon glyphs
                val isFontAwesome = text[index].code >= 0xE000 && text[index].code <= 0xF8FF
                val fontStart = index

                // Extend the run while characters stay in the same font group
                while (index < text.length && (text[index].code in 0xE000..0xF8FF) == isFontAwesome) {
                    index++
                }

                val typefaceToApply = if (isFontAwesome) iconTypeface!! else textTypeface!!
                spannableText.setSpan(
                    TypefaceSpan(typefaceToApply),
                    fontStart,
                    index,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            // Update the text with the spannable that includes font changes
            super.setText(spannableText, TextView.BufferType.SPANNABLE)
        } else {
            super.setText(text, type);
        }
    }
}
