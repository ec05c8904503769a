/*
 * Builds a full-width, wrap-height row for deleting the customer account. It inflates
 * item_delete_account into itself and labels the text with the delete_customer word from the
 * customers page. Its icon view becomes a single glyph drawn in the Remix icon font and tinted
 * with a fixed color.
 */
package com.elmerio.features.store.profile.views

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import com.elmerio.R
import com.elmerio.models.LanguageWords
import com.elmerio.views.widgets.ElmerioIcons
import com.elmerio.views.widgets.ElmerioTextView
import app.icons.IconFontType
import app.util.LayoutSize
import app.util.parseColorOrWhite
import app.util.toSizeSpecWithDefaults
import app.views.InjectableConstraintLayout

class DeleteAccountView(
    context: Context,
    attrs: AttributeSet?
) :
    InjectableConstraintLayout(context,attrs, 16) {

    /**
     * Read inside init, so it has to be assigned before the constructor body runs.
     */
    lateinit var languageWords : LanguageWords

    init {
            View.inflate(context, R.layout.item_delete_account, this)
            layoutParams = toSizeSpecWithDefaults(LayoutSize.FILL, LayoutSize.WRAP)

            // Skipped in the layout editor, so the preview shows the bare layout without reading
            // languageWords or the font asset.
            if (!isInEditMode) {

                findViewById<ElmerioTextView>(R.id.text_view)!!.text = languageWords.pages.customers["delete_customer"]

                findViewById<ElmerioIcons>(R.id.delete_icon)!!.apply {
                    setText("\uec2a")
                    typeface = Typeface.create(
                        Typeface.createFromAsset(context.assets, "fonts/remixicon.ttf"),
                        Typeface.NORMAL
                    )
                    setIconFontType(IconFontType.REMIX_ICONS)
                    setTextColor("#F77479".parseColorOrWhite())
                }
            }

    }

}
