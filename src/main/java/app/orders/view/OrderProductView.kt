/*
 * Renders one ordered product as a card with its image, name, line price and quantity, a short
 * preview of its options, reservations, codes and files in four lists, and a badge that opens the
 * full details. bind works out how many entries each section may preview, in the order options,
 * reservations, codes, files. Each section's limit depends on the full sizes of the sections
 * before it; bind then fills the lists and refreshes their adapters. Clicks are forwarded through
 * the nullable callback properties, which the lambdas read only at click time, so the host may set
 * them before or after bind.
 */
package app.orders.view

import android.content.Context
import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding2.HomeSectionBinding
import app.orders.adapters.CodesAdapter
import app.orders.adapters.FilesAdapter
import app.orders.adapters.OptionsAdapter
import app.orders.adapters.ReservationsAdapter
import app.util.ImageLoader
import app.util.SizeMode
import app.util.applyIconFont
import app.util.formatCurrency
import app.util.getDrawableCompat
import app.util.toSizeSpecWithDefaults
import app.views.InjectableConstraintLayout
import com.elmerio.models.BaseProduct
import com.elmerio.models.FieldsType
import com.elmerio.models.LanguageWords
import com.elmerio.models.OrderProduct
import com.elmerio.models.SelectedOption
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class OrderProductView(context: Context) : InjectableConstraintLayout(context) {

    /**
     * Inflated with attach set to true, so the layout's root is added to this view right away.
     */
    var binding: HomeSectionBinding = HomeSectionBinding.inflate(LayoutInflater.from(context), this, true)


    @Inject
    lateinit var languageWords: LanguageWords

    /**
     * These lists are passed to the adapters below; bind adds preview entries here and then
     * notifies the matching adapter.
     */
    val files = mutableListOf<OrderProduct.Files>()
    val reservations = mutableListOf<OrderProduct.Reservation>()
    val codes = mutableListOf<OrderProduct.Code>()

    val codesAdapter = CodesAdapter(codes)
    val filesAdapter = FilesAdapter(files)
    val reservationsAdapter = ReservationsAdapter(reservations)
    /**
     * Unlike the other three, this adapter gets no list, and setupOptionsRecyclerView fills its
     * items directly.
     */
    val optionsAdapter = OptionsAdapter()

    // Return the number of currently displayed items in all lists
    private fun getDisplayedItemsCount(): Int {
        // bind compares this with countOptionsAndExtras to work out how many entries the badge
        // reports as not shown.
        return codesAdapter.items.size +
                reservationsAdapter.items.size +
                optionsAdapter.items.size +
                filesAdapter.items.size
    }

    init {
        // Fills the parent's width and wraps the content's height.
        layoutParams = toSizeSpecWithDefaults(SizeMode.FILL, SizeMode.WRAP)
        with(binding) {

            // Each list stacks vertically, and fixed size tells RecyclerView that item changes
            // don't alter its own bounds.
            rvCodes.apply {
                setHasFixedSize(true)
                adapter = codesAdapter
                layoutManager = LinearLayoutManager(context)
            }

            rvAttachment.apply {
                setHasFixedSize(true)
                adapter = this@OrderProductView.filesAdapter
                layoutManager = LinearLayoutManager(context)
            }

            rvReservations.apply {
                setHasFixedSize(true)
                adapter = reservationsAdapter
                layoutManager = LinearLayoutManager(context)
            }

            rvOptions.apply {
                setHasFixedSize(true)
                adapter = optionsAdapter
                layoutManager = LinearLayoutManager(context)
            }

        }
    }

    /**
     * Each hook is null-checked when the click happens, so a hook left unset makes that click do
     * nothing.
     */
    var onLocationClicked: ((Any, String) -> Unit)? = null
    var onDownloadFileClicked: ((String) -> Unit)? = null
    var onCopyToClipboardClicked: ((String) -> Unit)? = null
    var onShowDetailsClicked: ((OrderProduct) -> Unit)? = null
    var onProductImageClicked: ((BaseProduct) -> Unit)? = null


    private fun setupOptionsRecyclerView(orderProduct: OrderProduct) {
        // Null or empty options hide the list.
        if (!orderProduct.options.isNullOrEmpty()) {
            binding.rvOptions.isVisible = true
            // When countOptionsAndExtras is above 2, only the first option is previewed; otherwise
            // every option is listed.
            val optionsToShow = if (OrderProductUtils.countOptionsAndExtras(orderProduct) > 2) {
                    orderProduct.options.subList(0, 1)
            } else {
                orderProduct.options
            }
            // Each option's flags come from its type as parsed by FieldsType.fromValue, and the
            // File and Image types both set imageUrl.
            val selectedOptions = optionsToShow.map {option ->
                SelectedOption(
                    optionId = option.id,
                    valueId = option.value,
                    optionTitle = option.name,
                    optionValue = OrderProductUtils.formatOptionValue(option),
                    isMandatory = false,
                    isColor = FieldsType.fromValue(option.type, true) == FieldsType.ColorPicker,
                    isRadioColor = FieldsType.fromValue(option.type, true) == FieldsType.RadioColor,
                    imageUrl = FieldsType.fromValue(option.type, true) == FieldsType.File || FieldsType.fromValue(option.type, true) == FieldsType.Image,
                    isMap = FieldsType.fromValue(option.type, true) == FieldsType.Map
                )
            }
            optionsAdapter.languageWords = languageWords
            // Old items are cleared before the new ones are added, so rebinding does not stack
            // options.
            optionsAdapter.items.also {
                it.clear()
                it.addAll(selectedOptions)
                optionsAdapter.notifyDataSetChanged()
                // Text taps go to onDownloadFileClicked and map taps to onLocationClicked.
                optionsAdapter.textCallback = { value ->
                    onDownloadFileClicked?.invoke(value)
                }
                optionsAdapter.screenCallback = { location, title ->
                    onLocationClicked?.invoke(location, title)
                }
            }
        } else {
            binding.rvOptions.isVisible = false
        }
    }

    fun bind(theItem: OrderProduct, userCurrencySymbol: String) {
        val product = theItem.baseProduct ?: BaseProduct()
        val productReservation = theItem.productReservations
        val productCodes = theItem.codes
        val productFiles = theItem.files

        // At most two entries are previewed across options, reservations, codes and files;
        // a limit of 0 means the section is left as it is
        val optionsCount = theItem.options?.size ?: 0
        // With no options and 3 reservations the limit is 1, and with no options and 2
        // reservations it is 2. One option gives 1, while two or more options give 0 and leave the
        // reservations list untouched.
        val reservationsLimit = when (optionsCount) {
            0 -> if ((productReservation?.size ?: 0) > 2) 1 else 2
            1 -> 1
            else -> 0
        }
        val shouldAddReservations = reservationsLimit != 0

        // Full sizes are summed, not the previewed counts. For example, 0 options and 3
        // reservations make 3, so codesLimit is 0 and the codes section is skipped.
        val totalElements = optionsCount + (productReservation?.size ?: 0)
        val codesLimit = when (totalElements) {
            0 -> {
                if ((productCodes?.size ?: 0) > 2) 1 else 2
            }

            1 -> {
                1
            }

            else -> {
                0
            }
        }
        val shouldAddCodes = codesLimit != 0

        // One option with no reservations and no codes totals 1, so one file is previewed. No
        // options or reservations with 2 codes totals 2, so files are skipped.
        val totalElements2 = totalElements + (productCodes?.size ?: 0)
        val filesLimit = when (totalElements2) {
            0 -> {
                if ((productFiles?.size ?: 0) > 2) 1 else 2
            }

            1 -> {
                1
            }

            else -> {
                0
            }
        }
        val shouldAddFiles = filesLimit != 0

        setupOptionsRecyclerView(theItem)
        if (shouldAddReservations) {
            val productReservations = theItem.baseProduct ?: BaseProduct()
            // Reservations are previewed only for products whose type is booking; for any other
            // type the list's visibility is left as it was.
            if (productReservations.type == "booking") {
                if (productReservation.isNullOrEmpty().not()) {
                    val processedReservations = productReservation?.let {
                        // Trims to the limit, so 3 reservations with a limit of 1 keep only the
                        // first.
                        if (it.size > reservationsLimit) it.subList(0, reservationsLimit)
                        else it
                    } ?: emptyList()

                    reservations.addAll(processedReservations)
                    reservationsAdapter.notifyDataSetChanged()
                    binding.rvReservations.isVisible = true
                } else {
                    binding.rvReservations.isVisible = false
                }
            }
        }
        if (shouldAddCodes) {
            if (productCodes.isNullOrEmpty().not()) {
                val processedCodes = productCodes?.let {
                    if (it.size > codesLimit) it.subList(0, codesLimit)
                    else it
                } ?: emptyList()

                codes.addAll(processedCodes)
                codesAdapter.notifyDataSetChanged()
                // Tapping a code passes it to onCopyToClipboardClicked.
                codesAdapter.callback = { code ->
                    onCopyToClipboardClicked?.invoke(code)
                }
                binding.rvCodes.isVisible = true
            } else {
                binding.rvCodes.isVisible = false
            }
        }
        if (shouldAddFiles) {
            if (productFiles.isNullOrEmpty().not()) {
                val processedFiles = productFiles?.let {
                    if (it.size > filesLimit) it.subList(0, filesLimit)
                    else it
                } ?: emptyList()

                files.addAll(processedFiles)
                filesAdapter.notifyDataSetChanged()
                binding.rvAttachment.isVisible = true
            } else {
                binding.rvAttachment.isVisible = false
            }
        }

        val image = product.image
        // A null or empty image shows the placeholder directly; otherwise the placeholder serves
        // as the loader's fallback.
        if(!image.isNullOrEmpty()) {
            ImageLoader.loadImage(
                binding.ivProduct,
                image,
                fallbackDrawable = getDrawableCompat(R.drawable.ph_product)
            )
        }
        else {
            binding.ivProduct.setImageResource(R.drawable.ph_product)
        }
        binding.ivProduct.setOnClickListener { onProductImageClicked?.invoke(product) }
        // Products with codes or files show the short quantity label, and all others show the
        // labelled one.
        if (!productCodes.isNullOrEmpty() || !productFiles.isNullOrEmpty()) {
            binding.tvQuantity.isVisible = true
            binding.tvQuantityOptions.isVisible = false
        } else {
            binding.tvQuantity.isVisible = false
            binding.tvQuantityOptions.isVisible = true
        }
        // A null quantity leaves both quantity texts unchanged. For a quantity of 3, the short
        // text reads 3x and the long one shows the localized quantity word, a colon and 3.
        theItem.quantity?.let {
            binding.tvQuantity.text = "${it}x"
            binding.tvQuantityOptions.text =
                languageWords.pages?.products?.get("quantity")
                    .toString() + " : " + (it).toString()
        }

        binding.subtitleText.text = product.name
        // Line total is the unit price without tax times the quantity, defaulting to 0.0 and 1. A
        // price of 12.5 with quantity 2 gives 25.0 before currency formatting.
        binding.titleText.text =
            ((theItem.amounts?.priceWithoutTax?.amount ?: 0.0) * (theItem.quantity ?: 1L))
                .formatCurrency(userCurrencySymbol)
        binding.titleText.applyIconFont(binding.titleText.context)

        // The badge appears only when countOptionsAndExtras exceeds 2.
        binding.badgeText.isVisible =
            if(OrderProductUtils.countOptionsAndExtras(theItem) > 2 ) { true } else { false }

        // Counts the entries not shown; a total of 5 with 2 previewed gives 3.
        val remainingItems = OrderProductUtils.countOptionsAndExtras(theItem) - getDisplayedItemsCount()
        val plusSign = "+"
        // For Arabic, the plus sign is wrapped in the Unicode right-to-left embedding and pop
        // directional formatting marks, so it is laid out right to left after the number.
        val remainingText = if (Locale.getDefault().language == "ar") "${remainingItems}\u202B${plusSign}\u202C" else "${remainingItems}${plusSign}"
        // A missing word becomes the text null through toString, and the same holds for details.
        val show =  languageWords.common?.elements?.get("show").toString()
        val details =  languageWords.mobileApp?.strings?.get("product_details").toString()
        binding.badgeText.text =     "$remainingText $show $details"

        binding.badgeText.setOnClickListener {
            onShowDetailsClicked?.invoke(theItem)
        }
    }
}
