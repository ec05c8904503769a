/*
 * Shows a product's weight and SKU rows, localized by words taken from the hosting activity's Hilt
 * component. Kotlin runs property initializers and init blocks in textual order, so the binding is
 * inflated first, the words are fetched next, and then they are handed to the binding. After that,
 * setData fills the rows for one product.
 */
package com.elmerio.features.store.productDetails.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.elmerio.models.BaseProduct
import com.elmerio.models.LanguageWords
import com.elmerio.models.appArchitecture.enums.FontTypeface
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.ProductSkuBinding
import javax.inject.Inject
import app.util.ActivityEntryPoint
import dagger.hilt.android.internal.managers.ViewComponentManager
import app.util.setFontTypeface
import com.elmerio.views.widgets.ElmerioTextView

@AndroidEntryPoint
class WeightAndSizeTableView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    /**
     * Passing true attaches the inflated layout to this view directly, so no addView call is
     * needed.
     */
    private val binding =
        ProductSkuBinding.inflate(LayoutInflater.from(context), this, true)
    internal var onTableSizeClicked: (() -> Unit)? = null
    @Inject
    lateinit var languageWords: LanguageWords

    // The Hilt view injection this view is annotated for: the hosting activity's view component
    // supplies the words before anything below reads them.
    init {
        languageWords = (ViewComponentManager(this, false).generatedComponent() as ActivityEntryPoint)
            .component.languageWords()
    }

    /**
     * This block must stay after the injecting one: reading the lateinit languageWords any earlier
     * throws UninitializedPropertyAccessException.
     */
    init {
        binding.apply {
            words = languageWords
        }
    }


    /**
     * Rows are only switched on here and never hidden again, so whether a row is hidden depends on
     * the layout's starting visibility.
     */
    internal fun setData(product: BaseProduct) {
        binding.apply {
            // The divider shows only when both values have non-blank text: weight "2 kg" with SKU
            // "" hides it, and weight "2 kg" with SKU "A1" shows it.
            horizontalSep.isGone = product.weight.isNullOrBlank() || product.sku.isNullOrBlank()
            // The weight row shows for any non-null weight, even an empty one.
            product.weight?.let {
                titleWeight.isVisible = true
                weightView.apply {
                    text = it
                    isVisible = true
                    setFontTypeface(FontTypeface.MEDIUM)
                }
            }
            if (!product.sku.isNullOrEmpty()) {
                titleSkus.isVisible = true
                skuView.apply {
                    text = product.sku
                    isVisible = true
                    setFontTypeface(FontTypeface.MEDIUM)
                }
            }
        }
    }

}

// The SKU layout's views under the names this table gives them; the words go to the binding's
// localize variable, and setting them rebinds the labels.
private var ProductSkuBinding.words: LanguageWords?
    get() = mLocalize
    set(value) {
        mLocalize = value
        // invalidateAll makes the binding re-evaluate every expression, so the labels pick up the
        // new words.
        invalidateAll()
    }
private val ProductSkuBinding.horizontalSep: View get() = topDivider
private val ProductSkuBinding.titleWeight: ElmerioTextView get() = weightLabel
private val ProductSkuBinding.weightView: ElmerioTextView get() = weightValue
private val ProductSkuBinding.titleSkus: ElmerioTextView get() = skuLabel
private val ProductSkuBinding.skuView: ElmerioTextView get() = skuValue
