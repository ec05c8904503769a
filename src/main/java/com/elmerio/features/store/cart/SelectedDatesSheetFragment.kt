/*
 * Shows a bottom sheet that lists reserved dates as a table, with one row for each string in the
 * "selectedDates" argument. Each string is split at its first space into a date part and an
 * optional time part. The date always gets an icon cell. When a time exists, a thin separator and
 * a wider time cell follow it. Each row gets its background from the shared table helper before it
 * is added, and dividers are inserted once every row is in the table.
 */
package com.elmerio.features.store.cart

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TableLayout
import android.widget.TableRow
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.appArchitecture.enums.FontTypeface
import com.elmerio.views.widgets.ElmerioTextView
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.ProductSpecsBinding
import javax.inject.Inject
import app.util.DimensionUnit
import app.util.applyDimensionUnit
import app.util.TableDividers.applyRowBackground
import app.util.TableDividers.addDividersBetweenRows
import app.util.dpToPx
import extensions.getColorCompat
import app.util.getRemixIconFont
import app.util.scaleByDensity
import app.util.setDrawableByLocale
import app.util.setFontTypeface

@AndroidEntryPoint
class SelectedDatesSheetFragment :
    Hilt_SelectedDatesSheetFragment<ProductSpecsBinding, EmptyViewModel>() {
    @Inject
    lateinit var languageWords: LanguageWords

    /**
     * Read once, on first use. This is null when the fragment has no arguments or no such key, and
     * then the loop below adds no rows and the table stays empty.
     */
    private val selectedDates: ArrayList<String>? by lazy {
        arguments?.getStringArrayList("selectedDates")
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = ProductSpecsBinding.inflate(inflater, container, false).apply {
        // The layout binds the injected words itself, so they are handed to the binding as soon as
        // it is inflated.
        languageWords = this@SelectedDatesSheetFragment.languageWords
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            title.text =
                this@SelectedDatesSheetFragment.languageWords.pages.cart["reservations"]

            icon.setOnClickListener {
                dismiss()
            }
        }

        // Each entry becomes one row. The part before the first space is the date, and everything
        // after it, including any further spaces, is the time.
        selectedDates?.forEach { dateStr ->
            val date = dateStr.substringBefore(" ")
            // The empty default means a string with no space gives an empty time, so its row holds
            // the date cell alone.
            val time = dateStr.substringAfter(" ", "")

            val row = TableRow(binding?.specsTable?.context).apply {
                layoutParams = TableLayout.LayoutParams(
                    TableLayout.LayoutParams.MATCH_PARENT,
                    TableLayout.LayoutParams.WRAP_CONTENT
                )
                gravity = Gravity.CENTER
            }

            row.addView(
                createDateCell(
                    date,
                    "\ueb27",
                    ContextCompat.getColor(requireContext(), 2131099754),
                    1f
                )
            )

            // Both cells have zero width with weights 1 and 2, so the row's width is shared one
            // third to the date and two thirds to the time. Without a time, the date cell takes
            // the whole width.
            if (time.isNotEmpty()) {
                val separator = View(binding?.specsTable?.context ?: requireContext()).apply {
                    val params = TableRow.LayoutParams(
                        3,
                        TableRow.LayoutParams.MATCH_PARENT
                    )

                    params.topMargin = 40
                    params.bottomMargin = 40
                    layoutParams = params
                    setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            2131099825
                        )
                    )
                }
                row.addView(separator)
                row.addView(
                    createDateCell(
                        time,
                        "\uf20f",
                        ContextCompat.getColor(requireContext(), 2131099754),
                        2f
                    )
                )
            }

            // The total number of entries, not the current index, is passed to the row background
            // helper, which takes the row's index from the table's child count.
            val rowCount = selectedDates?.size ?: 0

            applyRowBackground(
                row,
                rowCount,
                requireContext(),
                binding?.specsTable,
                2131099886,
                2131100976
            )

            binding?.specsTable?.addView(row)
        }

        // Dividers are added once, after the loop, when every row is already in the table.
        binding?.specsTable?.let(::addDividersBetweenRows)
    }

    val viewModel: EmptyViewModel by viewModels()
    override fun createViewModel() = viewModel

    private fun createDateCell(
        text: String,
        drawable: String,
        @ColorInt drawableColor: Int,
        weight: Float,
    ): ElmerioTextView {

        // Falls back to the fragment's context when the table is not bound.
        return ElmerioTextView(binding?.specsTable?.context ?: requireContext(), null).apply {
            id = View.generateViewId()
            layoutParams = TableRow.LayoutParams(
                0,
                TableRow.LayoutParams.WRAP_CONTENT,
                weight
            )
            this.text = text
            textSize = 14f
            // Long text wraps to at most two lines and is cut with an ellipsis at the end.
            maxLines = 2
            ellipsize = TextUtils.TruncateAt.END
            textAlignment = View.TEXT_ALIGNMENT_VIEW_START
            gravity = Gravity.CENTER
            setTextColor(getColorCompat(2131099754))
            setFontTypeface(FontTypeface.NORMAL)
            setPadding(12f.dpToPx(), 8f.dpToPx(), 12f.dpToPx(), 8f.dpToPx())

            // The icon is a font glyph: only the first code point of the given string is drawn,
            // tinted with the given color at a size of 14 dp.
            val icon = getRemixIconFont(
                context,
                drawable.codePointAt(0),
                drawableColor.toLong(),
                14f.applyDimensionUnit(DimensionUnit.DP)
            )
            setDrawableByLocale(icon)
            // The gap between the icon and the text is scaled to the screen density.
            compoundDrawablePadding =
                scaleByDensity(16f).toInt()
        }
    }
}
