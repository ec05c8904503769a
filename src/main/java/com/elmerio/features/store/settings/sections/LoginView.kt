/*
 * A rounded, bordered card stacks three centred texts top to bottom: a bold title, a smaller grey
 * message and a rounded login button. The texts come from the injected language words. The init
 * block that fetches those words sits above the field initializers, and Kotlin runs initializers
 * and init blocks in declaration order, so the words are set before titleView and messageView read
 * them. The title and message start GONE, so until a caller shows them only the button is visible.
 * The second init block builds the button, styles the card itself and adds the children.
 */
package com.elmerio.features.store.settings.sections

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import com.elmerio.R
import com.elmerio.models.LanguageWords
import com.elmerio.models.appArchitecture.enums.FontTypeface
import com.elmerio.views.widgets.ElmerioTextView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.util.ActivityEntryPoint
import dagger.hilt.android.internal.managers.ViewComponentManager
import app.util.AppStyleConfig
import app.util.DimensionUnit
import app.util.LayoutSize
import app.util.UiFactory
import app.util.applyThemeTextColor
import app.util.createFrameLayoutParams
import app.util.dpToPx
import app.util.getThemeColor
import app.util.setMargins
import ui.toDimensionValue

@AndroidEntryPoint
class LoginView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * Assigned in the first init block, not left to field injection. Moving that block below
     * titleView would make the field initializers read an unassigned lateinit and throw.
     */
    @Inject
    lateinit var languageWords: LanguageWords

    // The Hilt view injection this view is annotated for: the hosting activity's view component
    // supplies the words before anything below reads them.
    init {
        languageWords = (ViewComponentManager(this, false).generatedComponent() as ActivityEntryPoint)
            .component.languageWords()
    }

    /**
     * Public so a caller can set its visibility. The padding is 32dp on the left and right only,
     * with none at the top or bottom.
     */
    val titleView: ElmerioTextView =
        ElmerioTextView(context, null).apply {
            text = languageWords.mobileApp.strings["welcome_visitor"]
            setTextColor(context.getColor(R.color.elmerio_black))
            textSize = 18f
            typeface =
                UiFactory.loadTypeface(context, fontTypeface = FontTypeface.BOLD)
            includeFontPadding = false
            visibility = GONE
            gravity = Gravity.CENTER
            val horizontalPadding = dpToPx(32f)
            val verticalPadding = dpToPx(8f)
            setPadding(
                horizontalPadding,
                0,
                horizontalPadding,
                0
            )
            layoutParams = createFrameLayoutParams(
                width = LayoutSize.WRAP,
                height = LayoutSize.WRAP
            )
        }
    // message
    val messageView:ElmerioTextView=
        ElmerioTextView(context, null).apply {
            // Unlike the title, this text comes from the customer page words, not the mobile app
            // strings.
            text = languageWords.pages.customers["welcome_visitor_message"]
            setTextColor(context.getColor(R.color.hint_color))
            textSize = 12f
            typeface =
                UiFactory.loadTypeface(context, fontTypeface = FontTypeface.NORMAL)
            includeFontPadding = false
            visibility = GONE
            gravity = Gravity.CENTER
            val horizontalPadding = dpToPx(32f)
            val verticalPadding = dpToPx(8f)
            setPadding(
                horizontalPadding,
                0,
                horizontalPadding,
                0
            )
            layoutParams = createFrameLayoutParams(
                width = LayoutSize.WRAP,
                height = LayoutSize.WRAP
            )
        }

    init {
        // The button is the only child shown from the start. No click listener is attached here.
        val loginView = ElmerioTextView(context, null).apply {
            text = languageWords.blocks.header["login"]
            applyThemeTextColor()
            includeFontPadding = false
            background = UiFactory.createRoundedDrawable(
                radius = 8f.toDimensionValue(DimensionUnit.DP),
                fillColor = AppStyleConfig.baseColor
            )
            typeface = UiFactory.loadTypeface(context, fontTypeface = FontTypeface.MEDIUM)
            gravity = Gravity.CENTER
            val horizontalPadding = dpToPx(32f)
            val verticalPadding = dpToPx(8f)
            setPadding(
                horizontalPadding,
                verticalPadding,
                horizontalPadding,
                verticalPadding
            )
            // The width fills the card, then the 65dp side margins given at addView inset it.
            layoutParams = createFrameLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)
        }

        orientation = VERTICAL
        layoutParams = createFrameLayoutParams(
            width = LayoutSize.FILL,
            height = LayoutSize.WRAP
        )
        // A single 12dp value serves as the card's padding on every side, as its outer margin on
        // every side except the bottom, and as the gap above the button.
        val margin = dpToPx(12f)
        setPadding(margin, margin, margin, margin)
        setMargins(margin, margin, margin, 0)
        gravity = Gravity.CENTER
        // The card is drawn with 12dp corners, the theme's tertiary fill and a 1dp stroke. The
        // button uses 8dp corners in the base colour.
        background = UiFactory.createRoundedDrawable(
            fillColor = getThemeColor(R.color.tertiary_color),
            strokeColor = getThemeColor(R.color.stroke_color),
            radius = 12f.toDimensionValue(DimensionUnit.DP),
            strokeWidth = dpToPx(1f),
        )
        // The order of the addView calls sets the top-to-bottom order: title, message, button.
        addView(titleView)
        addView(messageView)
        addView(
            loginView,
            (loginView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                topMargin = margin
                leftMargin = dpToPx(65f)
                rightMargin = dpToPx(65f)
            }
        )
    }
}
