/*
 * Builds a bottom sheet that shows one order product's details as a two-column table. Each option,
 * reservation, code and file becomes a row with a label, a vertical divider and a value cell.
 * onViewCreated reads the parcelable product from the arguments and picks a value cell for each
 * option by its field type: formatted text, a color swatch, an image, a map link or a file link.
 * addRow handles the other lists. Each row's striped background and trailing divider depend on the
 * product's option-and-extra count and on the table's running child count, so rows must be added
 * one at a time and in order.
 */
package com.elmerio.features.store.orderDetails.subControllers

import app.databinding2.ProductSpecsBinding
import app.orderdetails.CopyClickListener
import app.orderdetails.ShowLocationClick
import app.orders.view.OrderProductUtils
import app.results.ResultCallbacks
import app.util.DimensionUnit
import app.util.TableDividers
import app.util.applyDimensionUnit
import app.util.dpToPx
import app.util.formatAmPmTime
import app.util.formatDateAndTime
import app.util.formatLongDate
import app.util.formatReservationTime
import app.util.formatWithPattern
import app.util.getRemixIconFont
import app.util.getThemeColor
import app.util.isRtlLanguage
import app.util.isValidDateFormat
import app.util.loadImage
import app.util.parseColorOrWhite
import app.util.scaleByDensity
import app.util.setCornerRadii
import app.util.setDrawableByLocale
import app.util.setFontTypeface
import app.util.setMarginsWithDefaults
import app.util.underlineText
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.imageview.ShapeableImageView
import com.elmerio.R
import com.elmerio.bases.BaseBottomSheetFragment as BaseSheetFragment
import com.elmerio.bases.BaseViewModel
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.FieldsType
import com.elmerio.models.LanguageWords
import com.elmerio.models.OrderProduct
import com.elmerio.models.appArchitecture.enums.FontTypeface
import com.elmerio.views.widgets.ElmerioTextView
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject

/**
 * Hilt field injection fills languageWords when the fragment attaches, before createBinding reads
 * it.
 */
@AndroidEntryPoint
class OrderProductOptionsSheetFragment : Hilt_OrderProductOptionsSheetFragment<ProductSpecsBinding, EmptyViewModel>() {


    /**
     * Read lazily on first access, so the arguments bundle must already be set by then. A missing
     * "product" leaves this null, and no option rows are built.
     */
    private val orderProduct: OrderProduct? by lazy { arguments?.getParcelable("product") }

    /**
     * This view model is scoped to the fragment and is handed to the base class through
     * createViewModel.
     */
    private val viewModel: EmptyViewModel by viewModels()
    /**
     * It is registered in a property initializer, so registration happens during construction, as
     * the Activity Result API requires before the fragment is created.
     */
    val resultLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), ResultCallbacks(this, 1))

    @Inject
    lateinit var languageWords: LanguageWords
    var defaultValue = ""

    override fun createViewModel(): EmptyViewModel {
        return viewModel
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ProductSpecsBinding {
        // The layout is inflated without attaching to the container. The container only supplies
        // layout params.
        return ProductSpecsBinding.inflate(inflater, container, false).also {
            // fails here when the injected words are missing
            languageWords
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding is nullable, so the header is set only while a view exists. Tapping the icon
        // closes the sheet.
        binding?.apply {
            title.text = orderProduct?.name
            icon.setOnClickListener { dismiss() }
        }
        // Option rows come first, then reservations, codes and files. The order matters because
        // striping and dividers follow the table's growing child count.
        orderProduct?.let { product ->

            product.options?.forEach { option ->
                val tableRow = TableRow(binding?.specsTable?.context).apply {

                    layoutParams = TableLayout.LayoutParams(
                        TableLayout.LayoutParams.MATCH_PARENT,
                        TableLayout.LayoutParams.WRAP_CONTENT,
                    )
                    gravity = Gravity.CENTER
                }
                // The label also receives option.type, so an option name that parses as a date or
                // time is reformatted the same way as a value.
                tableRow.addView(
                    createTextView(
                        option.name.orEmpty(),
                        fontTypeface = FontTypeface.MEDIUM,
                        type = option.type
                    )
                )

                // This separates the label and value cells. It falls back to the fragment context
                // when there is no binding.
                tableRow.addView(TableDividers.createVerticalDivider(binding?.specsTable?.context ?: requireContext()))
                // Most branches below show this formatted string. The Map branch parses the raw
                // option.value instead.
                val value = OrderProductUtils.formatOptionValue(option)
                when(FieldsType.fromValue(option.type, true)){
                    FieldsType.Number,FieldsType.Date,FieldsType.Time,FieldsType.Textarea,FieldsType.Datetime,FieldsType.Text,FieldsType.Checkbox,FieldsType.Radio,FieldsType.ProductInfo->{
                        tableRow.addView(createTextView(value = value,type = option.type))
                    }
                    FieldsType.RadioColor, FieldsType.ColorPicker->{
                        // A color longer than six characters loses a leading "ff", so "ff1a2b3c"
                        // becomes "1a2b3c". "1a2b3c" stays unchanged, and so does an
                        // eight-character code that does not start with "ff".
                        val colorCode = if (value.length > 6) value.removePrefix("ff") else value
                        tableRow.addView(
                            createValueView(
                                text = colorCode,
                                icon = "\uF3C1",
                                color = colorCode.parseColorOrWhite(),
                                fieldType = option.type,
                                enable = true
                            )
                        )
                    }
                    FieldsType.RadioImage,FieldsType.Image ->{
                        val imageView = ShapeableImageView(binding?.specsTable?.context).apply {
                            // The image cell has a zero width with weight 0.22, so it takes a
                            // smaller share of the row than a 1.0-weight text cell. Its height is
                            // fixed at 44dp.
                            layoutParams = TableRow.LayoutParams(
                                0,
                                dpToPx(44f),
                                0.22f
                            )
                            scaleType = ImageView.ScaleType.FIT_XY
                        }
                        imageView.loadImage(value)
                        // The image gets a 4dp corner radius and 8dp inner padding.
                        val radius = 4.0f.applyDimensionUnit(DimensionUnit.DP)
                        val padding = dpToPx(8f)
                        // The 130dp margin goes on the trailing side: start in RTL languages, end
                        // otherwise.
                        if (isRtlLanguage()) {
                            imageView.setMarginsWithDefaults(
                                start = dpToPx(130f),
                            )
                        } else {
                            imageView.setMarginsWithDefaults(
                                end = dpToPx(130f),
                            )
                        }
                        imageView.setCornerRadii(radius, radius, radius, radius)
                        imageView.setPadding(padding, padding, padding, padding)
                        tableRow.addView(imageView)
                    }

                    FieldsType.Map->{
                        // A missing description leaves the map link with no text.
                        val address = option.mapDescription ?: ""
                        val addressColor = ContextCompat.getColor(requireContext(), R.color.text_color)
                        val type = option.type
                        // The value must be a "lat,lng" String. For example, "24.7,46.6" gives
                        // LatLng(24.7, 46.6). A value that is not a String throws
                        // ClassCastException, and a non-numeric part throws NumberFormatException.
                        val latLng  = with(option.value as String) {
                            LatLng(split(",").first().toDouble() , split(",").last().toDouble())
                        }
                        tableRow.addView(
                            createValueView(
                                address,
                                "\uEF0A",
                                addressColor,
                                type, latLng,
                                enable = true
                            )
                        )
                    }

                    // A File type makes createValueView replace the value with the localized
                    // download word.
                    FieldsType.File->{
                        tableRow.addView(
                            createValueView(
                                value,
                                "\uEC5A",
                                ContextCompat.getColor(requireContext(), R.color.text_color),
                                option.type,
                                enable = true
                            )
                        )
                    }

                    else -> {}
                }

                // The count is computed from the whole product, so every option row gets the same
                // number.
                val count = option.let { OrderProductUtils.countOptionsAndExtras(orderProduct!!) }
                // This receives the product's option-and-extra count and the table, and applies
                // the odd-row or even-row color.
                TableDividers.applyRowBackground(
                    tableRow,
                    count,
                    requireContext(),
                    binding?.specsTable,
                    colorOdd = R.color.table_odd_row,
                    colorEven = R.color.table_even_color
                )

                // The row must be in the table before addDivider runs, because addDivider compares
                // the table's child count with count.
                binding?.specsTable?.addView(tableRow)
                addDivider(tableRow, count)
            }

            product.productReservations?.forEach { rv ->
                addRow("${languageWords.mobileApp.strings["time"]} ${languageWords.pages.checkout["booking"]}", rv.formatReservationTime(), isSmallTextSize = true)
            }

            product.codes?.forEach { code ->
                addRow(languageWords.pages.orders["codes"].orEmpty(), code.code.orEmpty(), isMarkTextType = true)

            }


            product.files?.forEach { file ->
                addRow(file.name.orEmpty(), file.url.orEmpty(), isFilterLabelType = true)
            }
        }
    }

    /**
     * This builds a plain text cell. When a field type is given, date and time values are
     * reformatted into their display form.
     */
    private fun createTextView(
        value: String,
        textSize: Float = 14f,
        fontTypeface: FontTypeface = FontTypeface.NORMAL,
        type: String? = null
    ): TextView {
        return TextView(binding?.specsTable?.context).apply {
            // The cell has zero width and weight 1.0, so label and value cells split the row
            // equally.
            layoutParams = TableRow.LayoutParams(
                0,
                TableRow.LayoutParams.WRAP_CONTENT,
                1.0f
            )
            ellipsize = TextUtils.TruncateAt.END
            gravity = Gravity.CENTER
            // Long text is cut to two lines and ends with an ellipsis.
            maxLines = 2
            textAlignment = View.TEXT_ALIGNMENT_VIEW_START
            setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color))
            setPadding(dpToPx(12f), dpToPx(8f), dpToPx(12f), dpToPx(8f))
            setTextSize(textSize)
            setFontTypeface(fontTypeface)
            // A null type, or any type other than Date, Time or Datetime, returns the value
            // unchanged. Values that fail the pattern check are also shown as given.
            text = value.let { x ->
                type?.let { t ->
                    val cfg = FieldsType.fromValue(t, true)
                    when (cfg) {
                        FieldsType.Date -> when {
                            // For example, "2024-03-05" matches the pattern and becomes the long
                            // date form.
                            value.isValidDateFormat("yyyy-MM-dd") -> value.formatLongDate()
                            else -> value
                        }
                        FieldsType.Time -> when {
                            value.isValidDateFormat("hh:mm aa") -> when {
                                // A time matching "hh:mm aa", such as "03:15 PM", is reformatted
                                // only when the device language is Arabic. Otherwise it is shown
                                // as is.
                                Locale.getDefault().language == "ar" -> value.formatAmPmTime()
                                else -> value
                            }
                            else -> value
                        }
                        FieldsType.Datetime -> when {
                            value.isValidDateFormat("yyyy-MM-dd hh:mm aa") -> when {
                                // A matching date-time goes through formatDateAndTime in Arabic.
                                // Other languages reformat it with the same pattern through
                                // formatWithPattern.
                                Locale.getDefault().language == "ar" -> value.formatDateAndTime()
                                else -> value.formatWithPattern("yyyy-MM-dd hh:mm aa", false)
                            }
                            else -> value
                        }
                        else -> value
                    }
                } ?: value
            }
        }
    }



    /**
     * This adds one non-option row. isFilterLabelType takes precedence over isMarkTextType. With
     * neither flag set, the value is plain text.
     */
    private fun addRow(
        label: String,
        value: String,
        isSmallTextSize: Boolean = false,
        isMarkTextType: Boolean = false,
        isFilterLabelType: Boolean = false
    ) {
        val tableRow = TableRow(binding?.specsTable?.context).apply {
            layoutParams = TableLayout.LayoutParams(
                TableLayout.LayoutParams.MATCH_PARENT,
                TableLayout.LayoutParams.WRAP_CONTENT,
            )
            gravity = Gravity.CENTER
        }

        // No type is passed, so labels are never date-reformatted.
        tableRow.addView(createTextView(label, fontTypeface = FontTypeface.MEDIUM))

        tableRow.addView(TableDividers.createVerticalDivider(binding?.specsTable?.context ?: requireContext()))

        if (isFilterLabelType) {
            tableRow.addView(
                createValueView(
                    value,
                    "\uEC5A",
                    ContextCompat.getColor(requireContext(), R.color.text_color),
                    isOnclick = true
                )
            )
        } else {
            if (isMarkTextType) {
                tableRow.addView(
                    createValueView(
                        value,
                        "\uECD5",
                        ContextCompat.getColor(requireContext(), R.color.price_color),
                        enable = true
                    )
                )
            } else {
                // isSmallTextSize chooses 12sp instead of the default 14sp.
                tableRow.addView(createTextView(value, if (isSmallTextSize) 12.0f else 14.0f, FontTypeface.NORMAL))
            }
        }
        // The !! holds because addRow is called only from inside the orderProduct let block.
        val count = orderProduct!!.let { OrderProductUtils.countOptionsAndExtras(it) }
        TableDividers.applyRowBackground(
            tableRow,
            count,
            requireContext(),
            binding?.specsTable,
            colorOdd = R.color.table_odd_row,
            colorEven = R.color.table_even_color
        )
        binding?.specsTable?.addView(tableRow)
        addDivider(tableRow, count)
    }

    /**
     * This appends a 1px grey line inside the row unless the table's child count now equals count.
     * Starting from an empty table with count 3, rows one and two get a line and row three does
     * not.
     */
    private fun addDivider(tableRow: TableRow, count: Int) {
        if (binding?.specsTable?.childCount != count) {
            val dividerView = View(binding?.specsTable?.context ?: requireContext())
            dividerView.layoutParams = TableLayout.LayoutParams(
                TableLayout.LayoutParams.MATCH_PARENT,
                1
            )
            dividerView.setBackgroundColor(
                ContextCompat.getColor(
                    binding?.specsTable?.context ?: requireContext(),
                    R.color.grey_color
                )
            )
            tableRow.addView(dividerView)
        }
    }

    // enable: copy the text on click; isOnclick: show a download link instead of the text
    private fun createValueView(
        text: String,
        icon: String,
        color: Int,
        fieldType: String? = null,
        latLng: LatLng?=null,
        enable : Boolean = false,
        isOnclick : Boolean = false
    ): ElmerioTextView {
        // This builds a value cell with an icon glyph. Depending on its arguments, tapping the
        // cell opens a map location, copies the text, or acts as a download link.
        return ElmerioTextView(binding?.specsTable?.context ?: requireContext(), null).apply {
            // Each cell gets a unique view id.
            id = View.generateViewId()
            layoutParams = TableRow.LayoutParams(
                0,
                TableRow.LayoutParams.WRAP_CONTENT,
                1.0f
            )
            setText(text)
            setTextSize(14f)
            maxLines = 2
            ellipsize = TextUtils.TruncateAt.END
            textAlignment = View.TEXT_ALIGNMENT_VIEW_START
            gravity = Gravity.CENTER
            setTextColor(getThemeColor(R.color.text_color))
            setFontTypeface(FontTypeface.NORMAL)
            setPadding(dpToPx(12f), dpToPx(8f), dpToPx(12f), dpToPx(8f))
            // The icon's first code point is drawn from the icon font at 14dp and placed on the
            // start or end side according to the locale.
            setDrawableByLocale(
                context.getRemixIconFont(
                    icon.codePointAt(0),
                    color,
                    14f.applyDimensionUnit(DimensionUnit.DP)
                )
            )
            compoundDrawablePadding = scaleByDensity(16f).toInt()

            // The type is looked up from fieldType, which is null for addRow calls.
            val type = FieldsType.fromValue(fieldType, true)
            when {
                type == FieldsType.Map -> {
                    underlineText(text)
                    // The location click uses latLng, which only the Map branch of onViewCreated
                    // supplies.
                    setOnClickListener(ShowLocationClick(this@OrderProductOptionsSheetFragment, latLng))
                }
                // Cells that are neither File nor isOnclick become copyable only when enable is
                // true. Otherwise they have no click action.
                type != FieldsType.File && !isOnclick -> {
                    if (enable) {
                        setOnClickListener(CopyClickListener(this@apply, text, this@OrderProductOptionsSheetFragment))
                    }
                }
                else -> {
                    // The original text, such as a file URL, stays the click payload while the
                    // shown text becomes the download word.
                    val downloadText = languageWords.pages.thankYou["download"]
                    setText(downloadText)
                    underlineText(downloadText)
                    setOnClickListener(CopyClickListener(this@OrderProductOptionsSheetFragment, text, this@apply))
                }
            }
        }
    }


}
