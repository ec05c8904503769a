package app.cart2

import app.cart.CartOptionsLambda
import app.product.options.CheckboxOptionViewHolder
import app.product.options.SingleOptionViewHolder
import app.productoptions.InputModeSwitcher
import app.productoptions.OptionClickAction
import app.productoptions.OptionListViewHolder
import app.productoptions.TextInputViewHolder
import app.databinding2.CheckboxOptionBinding
import app.databinding2.CheckoutFormBinding
import app.databinding2.ListHeaderBinding
import app.util.addRequiredMarker
import app.util.applyIconFont
import app.util.formatCurrency
import app.util.getPrimaryColor
import app.util.setOnClick
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.models.LanguageWords
import com.elmerio.models.ProductOption
import com.elmerio.models.SelectedOption

/**
 * Shows one row per product option, picking the row layout from the option's type string, and
 * reports each change through selectionCallback.
 */
class ProductOptionsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        val options = ArrayList<ProductOption>()
        var selectedOptions = ArrayList<SelectedOption>()
        var selectionCallback: CartOptionsLambda? = null
        var languageWords = LanguageWords()
        var userCurrencySymbol = ""
        var dateSelectionListener: ((Any?, Any?) -> Any?)? = null

        /**
         * Reports one option's selection for the cart item of the row at position. When isSelected
         * is false an empty list is sent, which clears it. A null value falls back to
         * formattedValue.
         */
        fun updateSelection(option: ProductOption?, position: Int, value: Any?, formattedValue: String?, isSelected: Boolean) {
            if (isSelected) {
                // The option type sent is read from this row's view type, so getItemViewType must
                // map options to the same OptionType.
                selectionCallback?.invoke(options[position].cartItemId ?: 0L, "", 1, arrayListOf(
                    SelectedOption(option?.id, value ?: formattedValue, option?.name, formattedValue, false,
                        productOption = SelectedOption.ProdOption(OptionType.entries[getItemViewType(position)].type), isRequired = option?.required == true)
                ))
            } else {
                selectionCallback?.invoke(options[position].cartItemId ?: 0L, "", 1, arrayListOf<SelectedOption>())
            }
        }

        /**
         * Ids of the checked checkbox values. It is shared by every checkbox row and is changed in
         * place by CheckboxToggleHandler.
         */
        val selectedIds = ArrayList<Long>()

        /** The options of the cart to show, what is chosen of them, and the words and currency of the rows. */
        fun setData(options: ArrayList<ProductOption>, selectedOptions: ArrayList<SelectedOption>, languageWords: LanguageWords, userCurrencySymbol: String) {
            this.options.clear()
            this.options.addAll(options)
            this.selectedOptions = selectedOptions
            selectedIds.clear()
            this.languageWords = languageWords
            this.userCurrencySymbol = userCurrencySymbol
            notifyDataSetChanged()
        }

        /**
         * Return the view type of the item at position.
         * @param position Position index of the item whose view type we want.
         * @return The ordinal of the [OptionType] that represents the item.
         */
        override fun getItemViewType(position: Int): Int {
            // Any type other than text, textarea, radio, checkbox or number is shown as a date
            // row. TEXTAREA is never returned because textarea maps to TEXT.
            val option: OptionType =
                when (options[position].type) {
                    "text", "textarea" -> OptionType.TEXT
                    "radio" -> OptionType.SINGLE
                    "checkbox" -> OptionType.MULTIPLE
                    "number" -> OptionType.NUMBER
                    else -> OptionType.DATE
                }

            // The ordinal is turned back into an OptionType with OptionType.entries, so reordering
            // the enum changes which holder is used for a stored view type.
            return option.ordinal
        }

        /**
         * Required method for creating the viewholder
         * objects.
         *
         * @param parent The ViewGroup into which the new View will be added after it is bound to
         * @param viewType The view type of the new View.
         * @return A new ViewHolder that holds a View of the given view type.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // TEXT, TEXTAREA and NUMBER share one text-input holder, and onBindViewHolder
            // configures it by the option's type string.
            return when (OptionType.entries[viewType]) {
                OptionType.SINGLE -> {
                    val binding = CheckboxOptionBinding.inflate(LayoutInflater.from(parent.context))
                    SingleOptionViewHolder(binding)
                }

                OptionType.MULTIPLE -> {
                    val binding = CheckboxOptionBinding.inflate(LayoutInflater.from(parent.context))
                    CheckboxOptionViewHolder(binding)
                }

                OptionType.TEXT, OptionType.TEXTAREA, OptionType.NUMBER -> {
                    val binding = CheckoutFormBinding.inflate(LayoutInflater.from(parent.context))
                    TextInputViewHolder(binding)
                }

                OptionType.DATE -> {
                    val binding = ListHeaderBinding.inflate(LayoutInflater.from(parent.context))
                    OptionListViewHolder(binding)
                }
            }
        }

        /**
         * Binds the option at the given position to the holder that matches its view type.
         * @param holder The ViewHolder which should be updated to represent
         * the contents of the item at the given position in the data set.
         * @param position The position of the item within the adapter's data set.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

            when (OptionType.entries[getItemViewType(position)]) {
                OptionType.SINGLE -> {
                    (holder as? SingleOptionViewHolder)?.apply {
                        val option = options[position]
                        this.onItemSelected = OptionValueChangeHandler(position,this@ProductOptionsAdapter, option)
                        bind(option, false, userCurrencySymbol, languageWords)
                    }
                }
                OptionType.MULTIPLE -> {
                    (holder as? CheckboxOptionViewHolder)?.apply {
                        val option = options[position]

                        for (it in selectedOptions){
                            if (it.productOption?.type == "checkbox"){
                                // Checkbox values are expected as a list of Doubles, the way a
                                // JSON number is parsed. Any other element type throws
                                // ClassCastException.
                                val list= it.value as ArrayList<*>
                                for (index in 0 until list.size){
                                    // The contains check keeps selectedIds free of duplicates when
                                    // rows are bound again.
                                    if (!selectedIds.contains((list[index] as Double).toLong())){
                                        selectedIds.add((list[index] as Double).toLong())
                                    }
                                }
                            }
                        }
                        this.onCheckedChanged = InputValueChangeHandler(this@ProductOptionsAdapter, option, position, 1)
                        this.onOptionSelected = CheckboxToggleHandler(position, this@ProductOptionsAdapter, option)
                        bind(option, false, userCurrencySymbol, languageWords)
                    }
                }
                OptionType.TEXT, OptionType.TEXTAREA, OptionType.NUMBER -> {
                    (holder as? TextInputViewHolder)?.apply {

                        val option = options[position]
                        // A stored list value prints as "[a]", so the brackets are stripped below.
                        // For example "[hello]" becomes "hello".
                        val s = selectedOptions.firstOrNull { it.id == option.id } ?.value?.toString() ?: ""
                        val selectedValue = s.removePrefix("[").removeSuffix("]")

                        currentText = selectedValue
                        // The watcher is detached while the saved text is put back, so restoring
                        // it does not count as a user edit. It is attached again after setup.
                        binding.editText.removeTextChangedListener(textWatcher)
                        binding.editText.setText(currentText)
                        val isNumber = option.type == "number"
                        binding.editText.hint = languageWords.common.elements["text"]
                        binding.tvRemainingCharCount.visibility = if (isNumber) View.GONE else View.VISIBLE
                        binding.progressCharCount.visibility = if (isNumber) View.GONE else View.VISIBLE
                        // Sets the length limit for text types. A number row keeps whatever
                        // maxLength the holder already had, and its counter views are hidden.
                        when (option.type) {
                            "textarea" -> {
                                maxLength = 200
                                binding.editText.post(InputModeSwitcher(this, 0))
                            }
                            "text" -> {
                                maxLength = 80
                                binding.editText.post(InputModeSwitcher(this, 1))
                            }
                        }
                        when (option.type) {
                            "number" -> {
                                with(binding.editText) {
                                    // inputType is reset to TYPE_NULL before it is set to a number, so the
                                    // input type really changes on a holder that was reused from a
                                    // text row.
                                    inputType = InputType.TYPE_NULL
                                    inputType = InputType.TYPE_CLASS_NUMBER
                                }
                            }
                            "textarea" -> {
                                binding.editText.inputType = InputType.TYPE_TEXT_FLAG_MULTI_LINE or InputType.TYPE_CLASS_TEXT
                                binding.tvRemainingCharCount.text = maxLength.toString()
                                updateCounter(maxLength)
                            }
                            else -> {
                                binding.editText.inputType = InputType.TYPE_CLASS_TEXT
                                binding.tvRemainingCharCount.text = maxLength.toString()
                                updateCounter(maxLength)
                            }
                        }
                        with(binding.progressCharCount) {
                            // progress is the text length out of maxLength. For example, 20
                            // characters in a textarea shows 20 of 200.
                            max = maxLength
                            progress = currentText.length
                            setIndicatorColor(getPrimaryColor())
                        }
                        binding.editText.addTextChangedListener(textWatcher)
                        binding.tvOptionName.text = option.name
                        if (option.required == true) binding.tvOptionName.addRequiredMarker()

                        this.onValueChanged = InputValueChangeHandler(this@ProductOptionsAdapter, option, position,0)
                    }
                }

                OptionType.DATE -> {
                    (holder as? OptionListViewHolder)?.apply {
                        val option = options[position]

                        val value = selectedOptions.firstOrNull { it.id == option.id }?.value
                        val selectedValues = if (value != null) {
                            // A date selection is expected to be an ArrayList of strings. Any
                            // other type throws here.
                            value as ArrayList<String>
                        } else ArrayList<String>()

                        items = ArrayList<Any>(selectedValues)

                        // With no dates chosen, the date picker field is shown. Otherwise the
                        // chosen dates are listed with an edit button.
                        if (selectedValues.isEmpty()){
                            binding.layoutDate.visibility = View.VISIBLE
                            binding.rvSelectedDates.visibility = View.GONE
                            binding.ivEditDates.visibility = View.GONE
                            binding.tvDate.hint = languageWords.common.elements["date"]
                            binding.tvDate.setOnClick(OptionClickAction(this@apply, option, 0))

                        }else{
                            binding.layoutDate.visibility = View.GONE
                            binding.rvSelectedDates.visibility = View.VISIBLE
                            binding.ivEditDates.visibility = View.VISIBLE
                            items?.let {
                                adapter.apply {
                                    this.items.clear()
                                    this.items.addAll(it)
                                    notifyDataSetChanged()
                                }
                            }
                            binding.ivEditDates.setOnClick(OptionClickAction(this@apply, option, 1))
                        }
                        binding.tvOptionName.text = option.name
                        if (option.required == true) binding.tvOptionName.addRequiredMarker()
                        // A datePrice of exactly 0.0 or a null price hides the amount.
                        if ((option.datePrice ?: 0.0) == 0.0) binding.tvAmount.visibility = View.GONE
                        else with(binding.tvAmount) {
                            // The "+" is wrapped in right-to-left embedding marks so it stays next
                            // to the price in right-to-left text.
                            text = "\u202B+\u202C ${ option.datePrice?.formatCurrency(userCurrencySymbol, 0) }"
                            applyIconFont(context)
                            visibility = View.VISIBLE
                        }
                        onOptionSelected = dateSelectionListener
                        val selectedValue = selectedOptions.firstOrNull { it.id == option.id }?.value
                        // Every bind of a date row with a chosen value sends its current
                        // selection to selectionCallback again.
                        if (selectedValue != null) updateSelection(option, position, selectedValue, "", true)
                    }
                }
            }
        }

        /**
         * Returns the total number of items in the data set held by the adapter.
         *
         * @return The total number of items in this adapter.
         */
        override fun getItemCount(): Int = options.size

        /**
         * Return the stable ID for the item at `position`: the option's id, or the position
         * when the option has no id.
         *
         * @param position Adapter position to query
         * @return the stable ID of the item at position
         */
        override fun getItemId(position: Int): Long = options[position].id ?: position.toLong()
    }
