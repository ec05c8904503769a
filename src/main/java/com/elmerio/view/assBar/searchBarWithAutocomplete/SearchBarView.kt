/*
 * Builds a search bar by inflating view_search_bar into this view and caching its child views for
 * callers. Outside the layout editor it labels the cancel button from languageWords and colors it
 * with the app bar icon color. It gives the search container a white, 8dp-rounded background,
 * adding a 1dp accent stroke in light theme only. It then sets the field's input type and hides
 * the progress image.
 */
package com.elmerio.view.assBar.searchBarWithAutocomplete

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import base.BaseSearchBarView
import app.util.UiFactory
import com.elmerio.batonia.R
import com.elmerio.models.LanguageWords
import com.elmerio.models.appArchitecture.AppData
import app.util.AppStyleConfig
import com.elmerio.widgets.ElmerioIcons
import com.elmerio.widgets.ElmerioTextView
import extensions.applyInputType
import app.util.dpToPx
import app.util.dpToPxFloat
import extensions.hideView
import helpers.getWord
import layouts.createWeightLayoutParams

class SearchBarView(context: Context, attributeSet: AttributeSet) : BaseSearchBarView(context, attributeSet) {
    /**
     * Both lateinit fields are read by init when not in edit mode, so they must hold values before
     * this class's init block runs, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var languageWords: LanguageWords
    lateinit var appData: AppData

    var etSearch: EditText
    var cancel: ElmerioTextView
    var loaderContainer: ConstraintLayout
    var progressBar: ImageView
    var btnQrCode: ElmerioIcons

    init {
        View.inflate(context, R.layout.view_search_bar, this)
        // Each lookup is forced non-null, so a layout missing any of these ids fails construction
        // with a NullPointerException.
        etSearch = findViewById<EditText>(R.id.etSearch)!!
        cancel = findViewById<ElmerioTextView>(R.id.tvCancel)!!
        loaderContainer = findViewById<ConstraintLayout>(R.id.loader_container)!!
        progressBar = findViewById<ImageView>(R.id.progressBar)!!
        btnQrCode = findViewById<ElmerioIcons>(R.id.btn_qr_code)!!

        // Edit mode is the IDE layout preview; skipping this block there avoids reading the
        // lateinit data.
        if (!isInEditMode) {
            cancel.text = getWord("cancel", languageWords.common.elements)
            // Falls back to white when the app bar config or its icon color is null.
            val textColor = appData.appBar?.iconsColor?.toInt() ?: Color.WHITE
            cancel.setTextColor(textColor)
            findViewById<LinearLayout>(R.id.search_container).apply {
                background =
                    if (AppStyleConfig.lightTheme) {
                        UiFactory.createRoundedDrawable(
                            radius = dpToPxFloat(8f),
                            strokeWidth = dpToPx(1f),
                            strokeColor = AppStyleConfig.accentDarkColor,
                            fillColor = Color.WHITE
                        )
                    } else {
                        UiFactory.createRoundedDrawable(
                            radius = dpToPxFloat(8f),
                            fillColor = Color.WHITE
                        )
                    }
            }
            etSearch.applyInputType(0)
            progressBar.hideView()
        }
        layoutParams = createWeightLayoutParams(1, 2)
    }
}
