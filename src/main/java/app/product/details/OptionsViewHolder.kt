/*
 * Holds the product options section of a list. At construction it attaches a vertical divider and
 * an installments adapter to the options list. bindProduct makes the options view visible and
 * copies the holder's listener fields into it before binding the product. Because those fields are
 * read only at bind time, callers must set them before binding, and later changes reach the view
 * only on the next bind.
 */
package app.product.details

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapters.InstallmentsAdapter
import app.databinding2.OptionsSectionBinding
import androidx.recyclerview.widget.DividerItemDecoration
import app.productdetails.ProductDetailsActions
import app.productdetails.ProductDetailsLambda
import app.productdetails.ProductDetailsLambda3
import app.blog.ui.UiActionDispatcher
import app.util.StoreSettingsReader
import com.elmerio.models.BaseProduct
import com.elmerio.models.LanguageWords

class OptionsViewHolder(val binding: OptionsSectionBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Invoked by the kind-0 OptionsLambda3 with the total and the previous price.
     */
    var totalCostListener: ((String, String) -> Unit)? = null
    var uploadImageListener: ProductDetailsLambda? = null
    var selectColorListener: ProductDetailsActions? = null
    var uploadFileListener: ProductDetailsActions? = null
    var setLocationListener: ProductDetailsLambda3? = null
    var colorSelectedListener: UiActionDispatcher? = null

    val adapter = InstallmentsAdapter()

    var settings: StoreSettingsReader? = null
    var languageWords: LanguageWords? = null
    var totalText = ""

    /**
     * Kotlin runs initializers in declaration order, so adapter above is already built here.
     * Moving it below this block would attach an uninitialized adapter.
     */
    init {
        val dividerItemDecoration = DividerItemDecoration(binding.root.context, DividerItemDecoration.VERTICAL)
        binding.optionsList.apply {
            addItemDecoration(dividerItemDecoration)
            // this@OptionsViewHolder is needed because, inside apply, a bare adapter refers to the
            // RecyclerView's own property.
            adapter = this@OptionsViewHolder.adapter
        }
    }

    /**
     * Created once per holder, these callback objects each receive this holder and a number.
     */
    val optionsAction = OptionsHolderAction(this, 1)
    val secondOptionsAction = OptionsHolderAction(this, 2)
    val optionsListener = OptionsHolderListener(this, 1)
    /**
     * Kind 0 passes location picks and kind 1 passes uploaded files on to the options view.
     */
    val locationCallback = ImageUploadLambda3(this, 0)
    val secondOptionsListener = OptionsHolderListener(this, 2)
    val fileUploadedCallback = ImageUploadLambda3(this, 1)
    val baseOptionsListener = OptionsHolderListener(this, 0)
    val baseOptionsAction = OptionsHolderAction(this, 0)

    fun bindProduct(product: BaseProduct) {
        binding.optionsView.apply {
            visibility = View.VISIBLE
            onUploadImageClick = uploadImageListener
            // A new callback is made on each bind, with this options view as its target, so
            // installments are read from the view's own settings manager.
            onTotalCostChange = OptionsLambda3(0, this@OptionsViewHolder, this)
            onUploadFileClick = uploadFileListener
            onSetLocationClick = setLocationListener
            onSelectColorClick = selectColorListener

            bindProduct(
                product,
                false,
                true,
                true
            )
        }
    }
}
