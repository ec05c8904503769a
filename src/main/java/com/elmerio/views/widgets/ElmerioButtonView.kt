/*
 * Compound button that inflates a layout holding a MaterialButton and a ProgressBar, styles them
 * from ElmerioButtonView attributes and app-wide style settings, and mixes an icon font with a
 * text font inside one label. The text setter stores the label in currentText and, once both
 * typefaces exist, splits it into runs of private-use and ordinary characters with one
 * TypefaceSpan per run. setLoading hides the label behind the progress bar and restores it from
 * currentText. setIconFontType swaps the icon font and rewrites the label so its spans pick up the
 * change. Clicks on the inner button are forwarded to this view.
 */
package com.elmerio.views.widgets

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TypefaceSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.elmerio.R
import com.elmerio.models.appArchitecture.enums.FontTypeface
import app.databinding2.ProgressButtonBinding
import app.icons.IconFontType
import kotlin.jvm.JvmOverloads
import app.util.AppStyleConfig
import app.util.applyThemeTextColor
import app.util.dpToPx
import app.util.getBrandColor
import app.util.getPrimaryColor
import app.util.UiFactory.loadTypeface
import app.util.setFontTypeface
import app.util.setNormalFont
import app.util.setOnClick
import app.util.withAlpha

class ElmerioButtonView  @JvmOverloads constructor( context : Context, attrs: AttributeSet? = null):
    ConstraintLayout(context, attrs, 0) {
    /**
     * Assigned in init; a missing child throws there before this is set.
     */
    var binding : ProgressButtonBinding?=null
    /**
     * Label as last given to the text setter; it survives setLoading clearing the button and is
     * what setLoading and setIconFontType write back.
     */
    private var currentText: String = ""
    /**
     * Reading returns what the inner button shows, which is empty while loading, not currentText;
     * if either typeface is null a new label is only stored, not shown.
     */
    var text : String
        get() =  getDisplayText()
        set(buttonText) {
            currentText = buttonText
            if (iconTypeface != null && textTypeface != null) {
                val spannableText = SpannableString(buttonText)
                var index = 0

                // Example: for "Go" followed by U+E001 and U+E002, this makes a text-font span
                // over 0..2 and an icon-font span over 2..4; each pass consumes at least one
                // character, so the loop ends.
                while (index < buttonText.length) {
                    // Characters in the Unicode private use area are icon glyphs
                    val isFontAwesome = buttonText[index].code in 0xE000..0xF8FF
                    val fontStart = index

                    // Extend the run while characters stay in the same font group
                    while (index < buttonText.length && (buttonText[index].code in 0xE000..0xF8FF) == isFontAwesome) {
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

                // Update the button text with the spannable that includes font changes
                binding?.button?.text = spannableText
            }
        }
    private  fun getDisplayText()=  binding?.button?.text.toString()
    var iconTypeface: Typeface? =null
    /**
     * Assigned once in init from attribute index 3; together with iconTypeface it gates the span
     * logic in the text setter.
     */
    val textTypeface : Typeface?
    init {
        val view: View = LayoutInflater.from(context).inflate(R.layout.progress_button, this, false)
        addView(view)
        val button = ViewBindings.findChildViewById<MaterialButton>(view, R.id.button)
        val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressBar)
        // Both children are required; the exception names the first missing ID by its resource
        // name.
        if (button == null || progressBar == null) {
            val missingId = if (button == null) R.id.button else R.id.progressBar
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        missingId
                    )
                )
            )
        }
        binding= ProgressButtonBinding(view as FrameLayout?, button, progressBar)
        // Read with no default style attribute or resource; the array is recycled only after the
        // last read below.
        val styledAttributes = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ElmerioButtonView,
            DEFAULT_ZERO,
            DEFAULT_ZERO
        )
        // Index 5 of ElmerioButtonView forces a 39dp button height, overriding the layout height.
        if (styledAttributes.getBoolean(5, false)){
            binding?.button?.layoutParams?.height=39f.dpToPx()

        }
        val backgroundColor = AppStyleConfig.baseColor
        // The enabled state is listed first, so an enabled button gets the base colour and any
        // other state falls to the second entry, the withAlpha(0.1f) variant.
        val backgroundColorSelector = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_enabled),
                intArrayOf(-android.R.attr.state_enabled)
            ),
            intArrayOf(backgroundColor, backgroundColor.withAlpha(0.1f))
        )

        val foregroundColorSelector = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_enabled),
                intArrayOf(-android.R.attr.state_enabled)
            ),
            intArrayOf(ContextCompat.getColor(context,R.color.elmerio_words),  getPrimaryColor().withAlpha(0.4f))
        )
        binding?.button?.backgroundTintList = backgroundColorSelector
        binding?.button?.setTextColor(foregroundColorSelector)

        if (styledAttributes.getBoolean(4, false))
            binding?.button?.setFontTypeface(FontTypeface.BOLD)
        else
            binding?.button?.setNormalFont()

        // Index 0 is checked after index 1, so the primary colour is the one set last when both
        // are true.
        if (styledAttributes.getBoolean(1, false))
            binding?.button?.applyThemeTextColor()

        if (styledAttributes.getBoolean(0, false))
            // A single colour here replaces the enabled/disabled foreground list set above.
            binding?.button?.setTextColor(getPrimaryColor())



        // Any value at index 2 other than "remix", including none, selects the elmerio icons font.
        iconTypeface = if(styledAttributes.getString(2)=="remix"){
            Typeface.create(
                Typeface.createFromAsset(context.assets, "fonts/" + "remixicon.ttf"), Typeface.NORMAL
            )
        }else{
            Typeface.create(
                Typeface.createFromAsset(context.assets, "fonts/" + "sallaicons.ttf"), Typeface.NORMAL
            )
        }
        // Only "bold" and "medium" change weight; a missing or unknown value loads the normal
        // PingARLT face.
        textTypeface = when (styledAttributes.getString(3)) {
            "bold" -> loadTypeface(context, "PingARLT", FontTypeface.BOLD)
            "medium" -> loadTypeface(context, "PingARLT", FontTypeface.MEDIUM)
            else -> loadTypeface(context, "PingARLT", FontTypeface.NORMAL)
        }
        // The textSize property takes scaled pixels, so the attribute, default 14, is in sp.
        binding?.button?.textSize = styledAttributes.getFloat(6, 14f)
        // Shows the stored label directly, bypassing the span logic; currentText is still empty
        // here, and onFinishInflate later routes the text through the setter.
        binding?.button?.text=currentText
        // Clicks land on the inner button, so they are passed to this view's performClick, letting
        // listeners set on the outer view run.
        binding?.button?.setOnClick{ performClick() }

        binding?.progressBar?.indeterminateTintList= ColorStateList.valueOf(getBrandColor())
        val textColor = binding?.button?.currentTextColor


        (styledAttributes.getBoolean(2, true)).let {
            setButtonEnabled(it)
        }
        styledAttributes.recycle()
        if (AppStyleConfig.fontName =="Al-Awwal") {
            // textSize reads back in pixels, so the size is rescaled in px: 14sp at a density
            // scale of 2 is 28px and becomes 36.4px.
            binding?.button?.textSize?.let { binding?.button?.setTextSize(TypedValue.COMPLEX_UNIT_PX, it * 1.3f)  }
        }

    }
    /**
     * Acts only when the requested state differs from this view's isEnabled, and then updates this
     * view and the inner button together so they stay in step.
     */
    fun setButtonEnabled(isEnabled: Boolean) {
        if (isEnabled != this.isEnabled) {
            binding?.button?.let {
                if (isEnabled) {
                    enableButton(it)
                } else {
                    disableButton(it)
                }
            }
        }
    }

    internal fun getIsLoading(): Boolean {
        // Visible and invisible both count as loading; only GONE, as set when loading ends, means
        // not loading, and a missing binding reads as false.
        return binding?.progressBar?.let { it.visibility != View.GONE } ?: false
    }

    private fun enableButton(it: MaterialButton) {
        isEnabled=true
        it.isEnabled = true
    }

    private fun disableButton(it: MaterialButton) {
         isEnabled=false
        it.isEnabled = false
    }
    /**
     * While loading, changes only the inner button; ending loading also sets this view's isEnabled
     * to match the inner button.
     */
    fun setLoading(state: Boolean, enabled: Boolean) {

        if (state) {
            // The label is cleared only on the inner button; currentText keeps it so the else
            // branch can put it back.
            binding?.button?.isEnabled=false
            binding?.button?.text= ""
            binding?.progressBar?.visibility = View.VISIBLE
        } else {
            isEnabled=enabled
            binding?.button?.isEnabled=enabled
            binding?.button?.text=currentText
            binding?.progressBar?.visibility = View.GONE
        }
    }

    internal fun setIconFontType(fontIconsType : IconFontType) {
        // Any value other than the two named fonts falls back to the awesome.ttf asset.
        iconTypeface=when(fontIconsType){
                IconFontType.ELMERIO_ICONS->{
                    Typeface.create(
                        Typeface.createFromAsset(getContext().getAssets(), "fonts/" + "sallaicons.ttf"), Typeface.NORMAL
                    )
                }
                IconFontType.REMIX_ICONS->{
                    Typeface.create(
                        Typeface.createFromAsset(getContext().getAssets(), "fonts/" + "remixicon.ttf"), Typeface.NORMAL
                    )
                }
                else-> {
                    Typeface.create(
                        Typeface.createFromAsset(getContext().getAssets(), "fonts/" + "awesome.ttf"),
                        Typeface.NORMAL
                    )
                }
            }

        // Re-runs the text setter so existing icon runs are re-spanned with the new font.
        text=currentText
    }
    override fun onFinishInflate() {
        super.onFinishInflate()
        // Sends the button's current text through the setter, which also copies it into
        // currentText and applies the font spans.
        text=getDisplayText()
    }

    companion object {
        /**
         * Passed as both the default style attribute and the default style resource when reading
         * attributes.
         */
        private val DEFAULT_ZERO=0
    }
}
