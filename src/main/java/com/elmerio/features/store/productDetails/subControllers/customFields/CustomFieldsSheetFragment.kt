/*
 * Shows one custom field group from the fragment arguments as a two-column table of field names
 * and values, with Url and File values shown as tappable links. onViewCreated builds one TableRow
 * per field: a name cell from createValueView, a vertical divider, and then a value cell or an
 * action button from createActionButton. A Url link opens the address in a viewer. A File link
 * goes through downloadFileFromURL, which keeps the address in pendingText while storage
 * permission is requested. startDownload then hands the address to the host activity and closes
 * the sheet.
 */
package com.elmerio.features.store.productDetails.subControllers.customFields

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import com.elmerio.R
import com.elmerio.bases.BaseViewModel
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.CustomField
import com.elmerio.models.LanguageWords
import com.elmerio.models.appArchitecture.enums.FontTypeface
import com.elmerio.utils.AppConst
import com.elmerio.views.widgets.ElmerioTextView
import app.databinding2.ProductSpecsBinding
import app.util.DateFormatter
import app.util.DimensionUnit
import app.util.TableDividers
import app.util.applyDimensionUnit
import app.util.dpToPx
import app.util.getRemixIconFont
import app.util.getThemeColor
import util.getUrlExtension
import app.util.isRtlLanguage
import util.log
import app.util.scaleByDensity
import app.util.setDrawableByLocale
import app.util.setFontTypeface
import app.util.underlineText
import helpers.getWord

class CustomFieldsSheetFragment :
    Hilt_CustomFieldsSheetFragment<ProductSpecsBinding, EmptyViewModel>() {

    lateinit var languageWords: LanguageWords

    /**
     * Read lazily from the arguments under AppConst.CUSTOM_FIELD. When it is missing, the title
     * stays empty and no rows are built.
     */
    private val customField by lazy { arguments?.getParcelable<CustomField>(AppConst.CUSTOM_FIELD) }

    private val viewModel: EmptyViewModel by viewModels()

    /**
     * Gives the base class the fragment-scoped EmptyViewModel.
     */
    override fun createViewModel(): EmptyViewModel {
        return viewModel
    }

    /**
     * languageWords must already be set when this runs, because the layout's words variable is
     * filled from it.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ProductSpecsBinding {
        return ProductSpecsBinding.inflate(inflater, container, false).apply {
            words = languageWords
        }
    }

    /**
     * Builds the value cell for Url and File fields. Only the first code point of ic is drawn, as
     * a glyph from the icon font at 14dp, so an empty ic would throw.
     */
    private fun createActionButton(value: String, ic: String, type: CustomField.Type) =
        ElmerioTextView(binding?.specsTable?.context ?: requireContext()).apply {
            id = View.generateViewId()
            // Width 0 with weight 1 makes this cell share the row width equally with the name
            // cell.
            layoutParams = TableRow.LayoutParams(
                0,
                TableRow.LayoutParams.WRAP_CONTENT,
                1f
            )
            maxLines = 2
            textSize = 14f
            ellipsize = TextUtils.TruncateAt.END
            textAlignment = View.TEXT_ALIGNMENT_VIEW_START
            gravity = Gravity.CENTER
            setTextColor(getThemeColor(R.color.heading))
            setFontTypeface(FontTypeface.MEDIUM)

            setPadding(12f.dpToPx(), 8f.dpToPx(), 12f.dpToPx(), 8f.dpToPx())

            setDrawableByLocale(
                context.getRemixIconFont(
                    ic.codePointAt(0),
                    ContextCompat.getColor(requireContext(), R.color.heading),
                    14f.applyDimensionUnit(DimensionUnit.DP)
                )
            )
            compoundDrawablePadding = scaleByDensity(8f).toInt()

            if (type == CustomField.Type.Url) {
                // The label is underlined only when the "browse" word exists.
                val browse = languageWords.getWord("browse") as String?
                text = browse
                browse?.let { underlineText(it) }
                setOnClickListener {
                    // Any failure to start the activity, such as a malformed address or no app to
                    // handle it, is logged and the tap does nothing.
                    try {
                        val browserIntent =
                            Intent(Intent.ACTION_VIEW, value.toUri())
                        context.startActivity(browserIntent)
                    } catch (e: Exception) {
                        e.log()
                    }

                }
            } else {
                // The File label comes from the thank-you page words, under "download".
                val download = languageWords.pages.thankYou["download"]
                text = download
                underlineText(download)
                setOnClickListener {
                    downloadFileFromURL(value)
                }
            }

        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {

            icon.setOnClickListener { dismiss() }

            title.text = customField?.name
        }

        // Add data
        customField?.fields?.forEach { field ->
            val rowCount = customField?.fields?.size ?: -1
            // Each field becomes one row in this order: name, divider, value.
            TableRow(binding?.specsTable?.context).apply {
                layoutParams = TableLayout.LayoutParams(
                    TableLayout.LayoutParams.MATCH_PARENT,
                    TableRow.LayoutParams.WRAP_CONTENT
                )
                gravity = Gravity.CENTER

                // The name cell always gets isDate false, so a name is never formatted as a date.
                addView(field.name.createValueView(field = field, typeface = FontTypeface.NORMAL))

                val clr = binding?.specsTable?.context ?: requireContext()
                addView(
                    TableDividers.createVerticalDivider(clr)
                )

                val value = field.value
                when (field.type) {
                    // Only these three types show plain text, and only the Date type is
                    // reformatted inside createValueView.
                    CustomField.Type.Date, CustomField.Type.Text, CustomField.Type.Number -> addView(
                        value.createValueView(
                            field,
                            true,
                            FontTypeface.MEDIUM
                        )
                    )

                    CustomField.Type.Url -> {
                        // A different glyph is used for right-to-left languages.
                        val icon = if (isRtlLanguage()) "\uEA70" else "\uEA66"
                        addView(createActionButton(value, icon, field.type))
                    }

                    CustomField.Type.File -> addView(
                        createActionButton(
                            value,
                            "\uEC5A",
                            field.type
                        )
                    )
                }


                val ctx = requireContext()
                // The row count and the two colours are passed along with the table, so
                // applyRowBackground can colour this row against the rows already in the table.
                TableDividers.applyRowBackground(
                    view = this,
                    totalRows = rowCount,
                    context = ctx,
                    parentTable = binding?.specsTable,
                    colorOdd = R.color.cardColor,
                    colorEven = R.color.backgroundColor
                )

                binding?.specsTable?.addView(this)
            }
        }
        // Runs once, after the loop, so dividers go between rows that are all in place.
        binding?.specsTable?.let(TableDividers::addDividersBetweenRows)
    }

    /**
     * Registered when the fragment is constructed. When the permission request returns, the
     * download starts for the address held in pendingText.
     */
    private val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            startDownload(pendingText)
        }
    /**
     * Carries the address across the permission request, because the result callback gets no
     * address of its own.
     */
    var pendingText: String = ""
    private fun downloadFileFromURL(text: String) {
        pendingText = text
        // With WRITE_EXTERNAL_STORAGE already granted, the download starts at once. Otherwise the
        // address waits in pendingText until the request returns.
        if (ActivityCompat.checkSelfPermission(
                this.requireContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this.requireActivity(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                activityResultLauncher.launch(
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                )
            } else {
                activityResultLauncher.launch(
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                )
            }
        } else {
            startDownload(text)
        }
    }

    /**
     * Does nothing but dismiss when the host activity does not implement
     * OnCustomFieldInteractionListener. The file extension is taken from the address itself.
     */
    private fun startDownload(text: String) {
        (requireContext() as? OnCustomFieldInteractionListener)?.onDownloadRequested(
            url = text,
            extension = text.getUrlExtension(),
            registerForResult = { intent -> activityResultLauncher.launch(intent) }
        )
        dismiss()
    }


    /**
     * The receiver string is the text to show. For a Date field with isDate true, the text goes
     * through DateFormatter.formatLongDate; for example, a field name stays as written while its
     * date value is reformatted.
     */
    private fun String.createValueView(
        field: CustomField.Field,
        isDate: Boolean = false,
        typeface: FontTypeface = FontTypeface.NORMAL
    ) = TextView(binding?.specsTable?.context).apply {
        layoutParams =
            TableRow.LayoutParams(
                0,
                TableRow.LayoutParams.WRAP_CONTENT,
                1f
            )
        maxLines = 2
        ellipsize = TextUtils.TruncateAt.END
        textAlignment = View.TEXT_ALIGNMENT_VIEW_START
        gravity = Gravity.CENTER
        setPadding(12f.dpToPx(), 8f.dpToPx(), 12f.dpToPx(), 8f.dpToPx())

        setTextColor(ContextCompat.getColor(requireContext(), R.color.heading))
        textSize = 14f
        setFontTypeface(typeface)
        text =
            if (field.type == CustomField.Type.Date && isDate) DateFormatter.formatLongDate(this@createValueView) else this@createValueView
    }


}
