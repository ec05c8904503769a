/*
 * Supplies one value for the option picker sheet, picked by the type code fixed at construction.
 * Each call rereads the fragment's arguments or fields, so it reflects their current state, and
 * the result is cast unchecked to whatever T the caller declared.
 */
package app.store.options

import android.os.Build
import app.payment.sheet.ArgumentReader
import com.elmerio.features.store.productOptions.subControllers.SelectOptionBottomSheetFragment
import com.elmerio.models.ProductOption

class OptionArgumentProvider<T>(
    private val fragment: SelectOptionBottomSheetFragment,
    private val type: Int
) : Function0<T>
{

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T {
        return when(type) {
            // With no arguments an empty ProductOption is returned; from API 33 on the read goes
            // through ArgumentReader.
            0 -> fragment.arguments?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    ArgumentReader.getListOfOptions(it)
                else it.getParcelable<ProductOption>("arg_list_of_options")
            } ?: ProductOption()
            1 -> fragment.item.optionValues ?:
            fragment.item.optionValues
            2 -> fragment.arguments?.getBoolean("arg_is_radio_type") ?: true
            3 -> fragment.arguments?.getBoolean("arg_is_order_option") ?: false
            4 -> fragment.arguments?.getBoolean("arg_is_product_details") ?: true
            else -> fragment.optionLoader?.sarFlowA?.value.orEmpty()
        } as T
    }

}
