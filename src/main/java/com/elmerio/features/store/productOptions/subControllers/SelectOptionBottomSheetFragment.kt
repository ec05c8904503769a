/*
 * Lists the values of one product option in a bottom sheet and records which the user picks, in
 * single (radio) or multiple mode. The inputs are read lazily through OptionArgumentProvider, and
 * a previous value is read from "arg_old_item". onFirstViewCreated fills the adapter and, in
 * multiple mode, seeds adapterItems with the values already selected. The adapter callback set in
 * observeViewModel then flips isSelected flags on optionValues, redraws, and records the choice in
 * adapterItems or valueAdapter. The two buttons get OptionClickListener instances built on this
 * fragment.
 */
package com.elmerio.features.store.productOptions.subControllers

import app.callbacks3.OptionValueAdapter
import android.os.Build
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.product.options.CheckBoxOptionValue
import com.elmerio.bases.BaseViewModel
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.ProductOption
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.ButtonListBinding
import app.datastore.CurrencyPrefsWriter
import decorations.SpacingDecoration
import app.store.options.OptionArgumentProvider
import app.store.options.OptionClickListener
import app.store.options.SelectedOption2
import app.util.DisplayUtils

/** Bottom sheet for choosing one (or several) value(s) of a product option. */
@AndroidEntryPoint
class SelectOptionBottomSheetFragment :
    Hilt_SelectOptionBottomSheetFragment<ButtonListBinding, EmptyViewModel>() {

    var listener: ((ArrayList<CheckBoxOptionValue>) -> Unit)? = null
    var optionLoader: CurrencyPrefsWriter? = null
    var selectionHelper: ((ProductOption.OptionValue, ProductOption.OptionValue) -> Unit)? = null
    /**
     * Holds the single-mode pick. It stays null until the first tap in that mode.
     */
    var valueAdapter: SelectedOption2? = null
    lateinit var languageWords: LanguageWords

    /**
     * Holds the multiple-mode picks. Entries are added and removed by value id.
     */
    val adapterItems: ArrayList<SelectedOption2> = arrayListOf()
    val adapter: OptionValueAdapter = OptionValueAdapter()
    val selectedValues: ArrayList<CheckBoxOptionValue> = arrayListOf()
    /**
     * Replaced in onFirstViewCreated.
     */
    var oldItem = ProductOption.OptionValue()

    // Sheet inputs, resolved lazily on first use.
    val item: ProductOption by lazy(OptionArgumentProvider(this, 0))
    /**
     * The callback flips flags on this list directly and then calls notifyDataSetChanged.
     */
    private val optionValues: ArrayList<ProductOption.OptionValue>? by lazy(OptionArgumentProvider(this, 1))
    val isRadioType: Boolean by lazy(OptionArgumentProvider(this, 2))
    private val maxSelection: Int by lazy(OptionArgumentProvider(this, 3))
    private val isProductDetails: Boolean by lazy(OptionArgumentProvider(this, 4))
    private val viewModel: EmptyViewModel by viewModels()
    private val currencySymbol: String by lazy(OptionArgumentProvider(this, 5))

    override fun createViewModel(): EmptyViewModel = viewModel

    override fun onFirstViewCreated() {
        applyBottomSheetHeight()
        applyShowListener()
        // On API 33 and later the typed getParcelable overload is used; older versions use the
        // untyped one and cast. If the arguments or the entry are missing, an empty OptionValue is
        // used.
        oldItem = arguments?.let {
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getParcelable("arg_old_item", ProductOption.OptionValue::class.java)
            else it.getParcelable<Parcelable>("arg_old_item")) as ProductOption.OptionValue?
        } ?: ProductOption.OptionValue()
        item.let { option ->
            binding?.apply {
                title.apply {
                    text = option.name
                    setTextSize(16f)
                }
                icons.setOnClickListener(OptionClickListener(this@SelectOptionBottomSheetFragment, 1))
                button.setOnClickListener(OptionClickListener(this@SelectOptionBottomSheetFragment, 0))
                // When list is null in this binding, no adapter or spacing is attached, but
                // setData below still runs.
                list?.apply {
                    adapter = this@SelectOptionBottomSheetFragment.adapter
                    // 4 dp is converted to pixels for the spacing decoration.
                    val space = DisplayUtils.dpToPx(4f)
                    addItemDecoration(SpacingDecoration(0, 0, space, space))
                }
                // A null optionValues gives the adapter an empty list.
                adapter.setData(optionValues ?: arrayListOf(), isProductDetails, isRadioType, currencySymbol)
                // Only in multiple-selection mode are values already marked selected stored in
                // adapterItems, flagged as auto-selected; single selection leaves it empty here.
                if (!isRadioType)
                    optionValues?.filter { it.isSelected }
                        ?.forEach { adapterItems.add(SelectedOption2(it, autoSelected = true)) }
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, viewGroup: ViewGroup?): ButtonListBinding =
        ButtonListBinding.inflate(inflater, viewGroup, false).also {
            it.languageWords = languageWords
        }

    override fun observeViewModel() {
        super.observeViewModel()
        // newItem is the tapped value and is matched by id against optionValues. Any tap enables
        // the confirm button.
        adapter.callback = { newItem, oldItem ->
            val optionValueList = optionValues
            binding?.button?.setButtonEnabled(true)
            if (!isRadioType) {
                // Several values: the tapped value's flag flips on the option's own list, and the
                // value joins the picked ones, or leaves them when it was there.
                val optionValue = optionValueList?.find { it.id == newItem.id }
                optionValue?.apply { isSelected = !isSelected }
                adapter.notifyDataSetChanged()
                // isChecked reflects the flag after the flip. If no value has the tapped id,
                // newItem is null and isChecked is false.
                val selection = SelectedOption2(newItem = optionValue, isChecked = optionValue != null && optionValue.isSelected)
                // Acts as a toggle by id. For example, tapping the value with id 7 adds it, and
                // tapping it again removes every entry with id 7, including one seeded as
                // autoSelected.
                adapterItems.find { it.newItem?.id == selection.newItem?.id }
                    ?.let { adapterItems.removeIf { it1 -> it1.newItem?.id == selection.newItem?.id } }
                    ?: adapterItems.add(selection)
            } else {
                // One value: every value is cleared before the tapped one is set, and the pick
                // remembers the value it replaces.
                val findSelected = optionValueList?.find { it.id == newItem.id }
                // Clearing all flags first leaves at most one set. If the tapped id is absent,
                // every flag ends false.
                optionValueList?.onEach { it.isSelected = false }
                findSelected?.isSelected = true
                adapter.notifyDataSetChanged()
                // Here oldItem is the callback's second argument, which shadows the fragment's
                // oldItem field.
                valueAdapter = SelectedOption2(oldItem = oldItem, newItem = findSelected)
            }
        }
    }
}
