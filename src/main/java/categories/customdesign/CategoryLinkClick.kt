/*
 * Opens the screen that a tapped custom-design category's link names, chosen by the link's type.
 * The tapped item is cast to CategorySettings. The link's id and the category's title fill the
 * arguments of the screen opened. Link types not listed here, and a missing link, do nothing. The
 * adapter only supplies the language words passed on to product lists.
 */
package categories.customdesign

import adapters.CategoryItemsAdapter
import androidx.core.os.bundleOf
import app.productscategory.events.createProductsArgs
import app.util.openUrl
import com.elmerio.R
import com.elmerio.features.store.categories.subControllers.CustomDesignCategoriesFragment
import com.elmerio.models.BaseProduct
import com.elmerio.models.Brand
import com.elmerio.models.CustomCategoriesModel
import com.elmerio.models.HomePageModel.LinkType

/**
 * A tap on a category of the custom-design categories screen opens what its link names: a
 * category's or the offers' products, a product, a page, a brand or an outside address.
 */
class CategoryLinkClick(
    private val fragment: CustomDesignCategoriesFragment,
    private val adapter: CategoryItemsAdapter
) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        val model = item as CustomCategoriesModel.CategorySettings
        val words = adapter.languageWords
        when (model.link?.type) {
            // If the link or its url is null, toString turns it into the text "null" before
            // openUrl gets it.
            LinkType.ExternalLink -> fragment.context?.openUrl(model.link?.url.toString())
            LinkType.Category -> {
                // The category display is logged with a fixed label before its products open.
                fragment.appConfig.logDisplayCategory(model.link?.id.toString(), "\u0627\u0644\u062a\u0635\u0646\u064a\u0641\u0627\u062a")
                fragment.navigate(R.id.productsCategoryFragment,
                    createProductsArgs(headerTitle = model.title, categoryId = model.link?.id.toString(), languageWords = words))
            }
            // A missing link or id falls back to product 0.
            LinkType.ProductDetails -> fragment.openProductSheet(BaseProduct(model.link?.id?.toLong() ?: 0L))
            LinkType.Page -> fragment.navigate(R.id.pageInfoFragment,
                bundleOf("arg_title" to (model.title ?: ""), "page_id" to (model.link?.id ?: "")))
            // Offers reuse the products screen with the fixed category id "offers" and the header
            // word from the language blocks.
            LinkType.Offers -> fragment.navigate(R.id.productsCategoryFragment,
                createProductsArgs(headerTitle = words.blocks.header["offers"], categoryId = "offers", languageWords = words))
            // The brand is built from the link id and the tile title, so the brand screen gets no
            // other brand fields.
            LinkType.BrandDetails -> Brand(id = model.link?.id, name = model.title).let {
                fragment.navigate(R.id.brandDetailsFragment, bundleOf("brand" to it, "arg_title" to (it.name ?: "")))
            }
            else -> Unit
        }
        return Unit
    }
}
