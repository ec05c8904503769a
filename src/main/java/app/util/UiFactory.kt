/*
 * Builds UI pieces in code: AppCompatRadioButtons styled with the app font, primary colour and
 * padding; rectangular GradientDrawables with a stroke and optional fill; and Typefaces picked
 * from font files bundled in assets. It also hands JSON payloads to Sentry through a
 * DecodeErrorLogger scope.
 */
package app.util

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.appcompat.widget.AppCompatRadioButton
import com.elmerio.R
import com.elmerio.models.appArchitecture.enums.FontType
import com.elmerio.models.appArchitecture.enums.FontTypeface
import io.sentry.Sentry
import io.sentry.SentryLevel
import org.json.JSONObject

object UiFactory {

    /**
     * Gives 8dp padding on every side, medium weight, 14sp text aligned to the view's start and a
     * button tint from getPrimaryColor. A non-null customRadioDrawable replaces the default button
     * before the tint is set, so the tint applies to it as well.
     */
    fun createRadioButton(
        context: Context,
        id: Int,
        text: String?,
        checked: Boolean,
        customRadioDrawable: Drawable?,
        onClick: () -> Unit
    ): AppCompatRadioButton {
        val padding=8f.dpToPx()
        val fontTypeFace = FontTypeface.MEDIUM
        val radioBackgroundColor = getPrimaryColor()
        return AppCompatRadioButton(context).apply {
            this.id = id
            setFontTypeface(fontTypeFace)
            setPadding(padding, padding, padding, padding)
            setTextColor(getThemeColor(this, R.color.color_555))
            setOnClickListener {
                onClick()
            }

            val params = createWrapFillLayoutParams(SizeMode.FILL, SizeMode.WRAP)
            this.isChecked = checked
            this.layoutParams = params
            this.text = text
            textSize = 14f
            this.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
            customRadioDrawable?.let { d ->
                this.buttonDrawable = d
            }
            buttonTintList = ColorStateList.valueOf(radioBackgroundColor)
            applyIconFont(context)
        }
    }

    /**
     * Draws a size x size rectangle, 20 by default, with the given stroke and corner radius; a
     * fillColor of 0 skips setColor, so no fill is applied.
     */
    fun createSquareDrawable(
        strokeWidth: Int,
        strokeColor: Int,
        cornerRadius: Float,
        size: Int = 20,
        fillColor: Int
    ) = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        setStroke(strokeWidth, strokeColor)
        setSize(size, size)
        this.cornerRadius = cornerRadius
        fillColor.takeIf { it != 0 }?.let { color ->
            setColor(ColorStateList.valueOf(color))
        }
    }

    /**
     * Works like createSquareDrawable but sets no size, so the drawable follows the bounds it is
     * given. The defaults are a zero stroke width, an opaque white stroke colour and no fill.
     */
    fun createRoundedDrawable(
        strokeWidth: Int = 0,
        strokeColor: Int = 0xFFFFFFFF.toInt(),
        radius: Float = 0f,
        fillColor: Int = 0
    ) = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        setStroke(strokeWidth, strokeColor)
        this.cornerRadius = radius
        fillColor.takeIf { it != 0 }?.let { color ->
            setColor(ColorStateList.valueOf(color))
        }
    }

    var defaultFontName: String? = null

    fun loadTypeface(
        context: Context,
        fontName: String = AppStyleConfig.fontName,
        fontTypeface: FontTypeface = FontTypeface.NORMAL
    ): Typeface {
        val fontTypeClass = FontType.Default
        val baseName = fontName ?: when (fontTypeClass) {
            FontType.Default -> "PingARLT"
            FontType.Apple -> "Gulf"
            FontType.Dubai -> "DubaiW23"
            FontType.Estedad -> "Estedad"
            FontType.Amazon -> "Samim"
            FontType.AlAwwal -> "Al-Awwal"
            FontType.Saudi -> "Saudi"
        }

        // The family is found by substring in the order listed, so "Gulf Text" becomes "Gulf" and
        // any name that matches none of them falls back to "PingARLT".
        val baseFont = when {
            "PingARLT" in baseName -> "PingARLT"
            "Gulf" in baseName -> "Gulf"
            "DubaiW23" in baseName -> "DubaiW23"
            "Estedad" in baseName -> "Estedad"
            "Samim" in baseName -> "Samim"
            "Al-Awwal" in baseName -> "Al-Awwal"
            "Saudi" in baseName -> "Saudi"
            else -> "PingARLT"
        }

        // All three weights are created from assets on each call and the requested one is
        // returned; createFromAsset throws if a file for the chosen family is missing. For
        // example, "Gulf Text" with MEDIUM returns the face from "fonts/Gulf-Medium.ttf".
        val regular = Typeface.createFromAsset(context.assets, "fonts/$baseFont-Regular.ttf")
        val medium = Typeface.createFromAsset(context.assets, "fonts/$baseFont-Medium.ttf")
        val bold = Typeface.createFromAsset(context.assets, "fonts/$baseFont-Bold.ttf")

        return when (fontTypeface) {
            FontTypeface.NORMAL -> regular
            FontTypeface.MEDIUM -> medium
            FontTypeface.BOLD -> bold
        }
    }

    /**
     * Wraps the JSON payload in a DecodeErrorLogger at the given Sentry level and hands it to
     * Sentry.withScope.
     */
    fun sendJsonEvent(json: JSONObject, urlEndpoint: String?, sentryLevel: SentryLevel, logName: String?) {
        Sentry.withScope(
            DecodeErrorLogger(
                logName, urlEndpoint, null, null,
                json,
                false, sentryLevel,
            )
        )
    }

}

/** [UiFactory.createRoundedDrawable] under the product cell's names: a [stroke] colour, a [cornerRadius] and a [solidColor] fill. */
fun UiFactory.createRoundedDrawable(strokeWidth: Int = 0, stroke: Int = 0xFFFFFFFF.toInt(), cornerRadius: Float = 0f, solidColor: Int = 0) =
    createRoundedDrawable(strokeWidth = strokeWidth, strokeColor = stroke, radius = cornerRadius, fillColor = solidColor)
