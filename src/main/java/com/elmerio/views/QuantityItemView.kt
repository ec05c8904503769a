/*
 * Shows a quantity stepper: decrement and increment buttons around a numeric text field, with
 * clicks bounded below by 1 and above by maxQuantity. The text field holds the real value, because
 * the quantity getter parses it, while the setter rewrites it and recomputes which buttons are
 * enabled and whether the field is. bindProduct and bindAvailableProduct derive the ceiling from a
 * product, reset the buttons and then set the quantity, so the setter's states are the ones that
 * remain. onChangeQuantity fires only from button clicks, never when quantity is set in code.
 */
package com.elmerio.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.databinding2.CounterEditBinding
import app.views.InjectableConstraintLayout
import com.elmerio.R
import com.elmerio.models.BaseProduct
import com.elmerio.models.LanguageWords
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class QuantityItemView(context: Context, attrs: AttributeSet?) :
    InjectableConstraintLayout(context, attrs, 6) {

    @Inject
    lateinit var languageWords: LanguageWords
    /**
     * A new ceiling re-checks the increment button against the current quantity.
     */
    internal var maxQuantity = 100
        set(value) {
            field = value
            updateMinusButton(quantity >= value)
        }

    private val binding: CounterEditBinding = CounterEditBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.decrementButton.setOnClickListener {
            if (quantity > 1) {
                quantity -= 1
                onChangeQuantity?.invoke(quantity)
            }
        }
        binding.decrementButton.isEnabled = false

        // Runs on the first layout pass only, when the field holds its initial text, and disables
        // increment if that value already reaches maxQuantity. quantityLocked and removing the
        // listener keep it from running again.
        rootView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (!quantityLocked) {
                    quantityLocked = true
                    updateMinusButton(binding.counterEdit.text.toString().toInt() >= maxQuantity)
                }
                viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })

        binding.counterEdit.setOnClickListener {
            binding.counterEdit.requestFocus()
        }

        binding.incrementButton.setOnClickListener {
            if (quantity < maxQuantity) {
                quantity += 1
                onChangeQuantity?.invoke(quantity)
            }
        }
    }

    private var quantityLocked = false
    internal var onChangeQuantity: ((quantity: Int) -> Unit)? = null

    /**
     * The getter ignores the backing field and parses the text, falling back to DEFAULT_VALUE 0
     * for blank or non-numeric text.
     */
    internal var quantity: Int = 0
        get() = binding.counterEdit.text.toString().toIntOrNull() ?: DEFAULT_VALUE
        set(value) {
            field = value
            binding.counterEdit.setText(value.toString())

            // Zero disables both buttons and the field. Otherwise, with maxQuantity 5, a value of
            // 1 disables decrement, 5 disables increment, and the field stays editable.
            if (value == 0) {
                updateMinusButton(true)
                updatePlusButton(true)
                updateQuantityInput(true)
            } else {
                updatePlusButton(value == 1)
                updateMinusButton(value >= maxQuantity)
                updateQuantityInput(false)
            }
        }

    fun bindProduct(product: BaseProduct) {
        // Ceiling is 99 for unlimited products, else a positive maxQuantity, else the stock
        // quantity, else 1. For example, maxQuantity 0 with quantity 3 gives 3.
        val maxQuantity = when {
            product.unlimitedQuantity == true -> {
                99
            }
            product.maxQuantity != null && product.maxQuantity!! > 0 -> {
                product.maxQuantity
            }
            product.quantity != null -> {
                product.quantity
            }
            else -> {
                1
            }
        }
        // updateButtons runs first, and the quantity setter then replaces its "1" text and button
        // states.
        updateButtons(true)
        this.maxQuantity = maxQuantity!!
        quantity = product.selectedProductQuantity
    }

    /**
     * Uses the same ceiling rule as bindProduct. An unavailable product gets quantity 0, which
     * disables both buttons and the field.
     */
    fun bindAvailableProduct(product: BaseProduct) {
        val maxQuantity = when {
            product.unlimitedQuantity == true -> {
                99
            }
            product.maxQuantity != null && product.maxQuantity!! > 0 -> {
                product.maxQuantity
            }
            product.quantity != null -> {
                product.quantity
            }
            else -> {
                1
            }
        }

        val isAvailable = product.isAvailable == true
        updateButtons(isAvailable)
        this.maxQuantity = maxQuantity!!
        val availableQuantity = if (product.isAvailable == true) product.selectedProductQuantity else 0
        quantity = availableQuantity
    }

    /**
     * Sets both buttons' enabled state and tints them and the text with card_bg or
     * input_text_color. The text it writes is replaced when a binder sets quantity next.
     */
    fun updateButtons(isAvailable: Boolean) {
        binding.incrementButton.isEnabled = isAvailable
        binding.decrementButton.isEnabled = isAvailable
        binding.counterEdit.setText(if (isAvailable) "1" else "0")
        binding.counterEdit.setTextColor(ContextCompat.getColor(context, if (isAvailable) R.color.card_bg else R.color.input_text_color))
        binding.incrementButton.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, if (isAvailable) R.color.card_bg else R.color.input_text_color))
        binding.decrementButton.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, if (isAvailable) R.color.card_bg else R.color.input_text_color))
    }

    /**
     * The flag is inverted: true locks the field, and false makes it editable.
     */
    fun updateQuantityInput(isEnabled: Boolean) {
        binding.counterEdit.isEnabled = !isEnabled
        binding.counterEdit.isClickable = !isEnabled
        binding.counterEdit.isFocusable = !isEnabled
        binding.counterEdit.isFocusableInTouchMode = !isEnabled
    }

    /**
     * Acts on the increment button: true disables and greys it, and false enables it with the
     * card_bg tint.
     */
    fun updateMinusButton(enabled: Boolean) {
        if (enabled) {
            binding.incrementButton.isEnabled = false
            binding.incrementButton.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.input_text_color))
        } else {
            binding.incrementButton.isEnabled = true
            binding.incrementButton.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.card_bg))
        }
    }

    /**
     * Acts on the decrement button: true disables and greys it, and false enables it with the
     * card_bg tint.
     */
    fun updatePlusButton(enabled: Boolean) {
        if (enabled) {
            binding.decrementButton.isEnabled = false
            binding.decrementButton.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.input_text_color))
        } else {
            binding.decrementButton.isEnabled = true
            binding.decrementButton.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.card_bg))
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
