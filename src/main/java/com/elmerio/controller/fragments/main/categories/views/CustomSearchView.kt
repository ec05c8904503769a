/*
 * A search bar view that inflates its own layout, shows product results in a list and turns typing
 * into delayed searches. Callers wire it after construction: languageWords supplies the hint and
 * cancel label, and setOnTextChange installs the text watcher and the key listener.
 * setOnQrCodeClicked wires the QR button, and setProducts replaces the shown results. Text of
 * three or more characters restarts a one-second timer before onChange runs, while shorter text
 * stops the timer.
 */
package com.elmerio.controller.fragments.main.categories.views

import aa.QrCodeClickListener
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isVisible
import com.elmerio.model.LanguageWords
import com.elmerio.model.components.Product
import fg.BaseSearchView
import fg.SearchKeyListener
import ji.ViewSearchCategoriesBinding
import tf.SearchClickListener
import ti.ProductsAdapter

class CustomSearchView(context: Context, attrs: AttributeSet?) : BaseSearchView(context, attrs, DEFAULT_VALUE) {

    /**
     * This is replaced on each setOnTextChange call.
     */
    private var onTextChange: ((text: String) -> Unit)? = null
    /**
     * The search hint and the cancel label come from these words, so they are applied whenever
     * the words are assigned, which can only happen after the view is built.
     */
    var languageWords: LanguageWords? = null
        set(value) {
            field = value
            binding?.run {
                searchField.hint = value?.blocks?.header?.get("search_placeholder")
                cancelBtn.text = value?.common?.elements?.get("cancel")
            }
        }
    private val productsAdapter = ProductsAdapter()
    /**
     * This is null until init inflates the layout, so every use goes through a safe call.
     */
    private var binding: ViewSearchCategoriesBinding? = null

    companion object {
        private const val DEFAULT_VALUE = 0
    }
    init {
        val inflater = LayoutInflater.from(context)
        binding = ViewSearchCategoriesBinding.inflate(inflater, this, true)
        // Skipped in the layout editor; the texts that need languageWords are applied when it is
        // assigned.
        if (!isInEditMode) {
            binding?.run {
                productsRecyclerView.adapter = productsAdapter
                cancelBtn.setOnClickListener(SearchClickListener(1, this, this@CustomSearchView))  // Handle cancel button click
            }
        }
    }
    /**
     * If the binding is missing, the result is the text "null", because Kotlin's toString on a
     * null receiver returns that.
     */
    internal fun getText(): String = binding?.searchField?.text.toString()

    internal fun setOnQrCodeClicked(onQrCodeClicked: () -> Unit) {
        binding?.qrCode?.setOnClickListener(QrCodeClickListener(2, onQrCodeClicked))
    }

    internal fun setOnTextChange(onChange: (text: String) -> Unit) {
        onTextChange = onChange

        binding?.searchField?.run {

            // One timer per call is shared by every edit, and it is restarted on each keystroke,
            // so onChange runs only after typing pauses.
            val searchTimer = SearchDebounceTimer(this, onChange)

            val textWatcher = object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun afterTextChanged(text: Editable?) {
                    // show cancel button unless the text is empty
                    binding?.cancelBtn?.isVisible = text?.isEmpty() != true
                    val length = text?.length ?: 0
                    // For example, typing "ab" keeps the timer stopped. Adding "c" makes the
                    // length 3 and starts the countdown, and each later key cancels and restarts
                    // it, so the search fires one second after the last key.
                    if (length >= 3) {
                        searchTimer.cancel()
                        searchTimer.start()
                    } else {
                        // Only a fully cleared field empties the results; one or two characters
                        // leave the last results on screen.
                        if (text?.isEmpty()==true) {
                            productsAdapter.clear()
                        }
                        searchTimer.cancel()
                    }
                }
            }

            // The key listener also receives onChange, separately from the timer.
            setOnKeyListener(SearchKeyListener(this, onChange))
            addTextChangedListener(textWatcher)
        }
    }

    internal fun setText(text: String) {
        binding?.searchField?.setText(text)
    }

    internal fun setProducts(products: ArrayList<Product>) {
        productsAdapter.apply {
            // The new list replaces the old items rather than being appended, and the whole list
            // is redrawn.
            items.clear()
            items.addAll(products)
            notifyDataSetChanged()
        }
    }
}
