package app.store.options

import android.os.Bundle
import androidx.core.os.bundleOf
import com.elmerio.models.ProductOption

/**
 * The option picker sheet's arguments: this option, the value chosen before ([oldItem]), whether
 * one value is picked ([isRadioType]; false picks several) and whether the sheet opens from a
 * product's screen.
 */
fun ProductOption.newArguments(oldItem: ProductOption.OptionValue?, isRadioType: Boolean, isProductDetails: Boolean): Bundle =
    bundleOf(
        "arg_list_of_options" to this,
        "arg_old_item" to oldItem,
        "arg_is_radio_type" to isRadioType,
        "arg_is_product_details" to isProductDetails
    )
