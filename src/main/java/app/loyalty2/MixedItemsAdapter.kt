/*
 * Shows a list of mixed sections. Each entry in items is tried with toStoreCategoryList,
 * toBrandList and toLegacyProductList in that order, and the first non-null result picks its view
 * type (2, 3 or 1), holder class, tax flag and listeners. Callers fill items, flags and listeners,
 * then call sortItems to group the entries and refresh. The same check order is repeated in
 * sortItems, getItemViewType and onBindViewHolder, so an entry's kind agrees in all three.
 */
package app.loyalty2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.BrandsSectionBinding
import app.databinding2.CategoriesSectionBinding
import app.util.toBrandList
import app.util.toLegacyProductList
import app.util.toStoreCategoryList
import app.databinding2.ProductsSectionBinding
import com.elmerio.models.LanguageWords
import com.elmerio.models.toBaseProductList
import loyalty.prizes.PrizeGroupViewHolder
import loyalty.prizes.PrizeHeaderViewHolder
import loyalty.prizes.ProductViewHolder
import loyalty.prizes.bind
import dalvilin.DalviLinDetailsActionHandler
import dalvilin.DalviLinDetailsClickHandler

/**
 * languageWords is passed as the last argument to each section's bind, while showAll goes only to
 * product holders when they are created.
 */
class MixedItemsAdapter(
    val languageWords: LanguageWords,
    val showAll: Boolean?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read at bind time, so a change shows only in rows bound after it.
     */
    var productsTaxIncluded: Boolean = false
    var brandsTaxIncluded: Boolean = false
    var categoriesTaxIncluded: Boolean = false

    /**
     * Copied onto holders at each bind. Null is allowed and is copied as is.
     */
    var brandListener: DalviLinDetailsClickHandler? = null
    var categoryListener: DalviLinDetailsClickHandler? = null
    var productClickListener: DalviLinDetailsActionHandler? = null
    var productActionListener: DalviLinDetailsClickHandler? = null
    var productSelectListener: DalviLinDetailsActionHandler? = null
    var productFavoriteListener: DalviLinDetailsActionHandler? = null

    /**
     * Holds entries of any type. Changing this list directly does not notify, while sortItems
     * does.
     */
    val items = arrayListOf<Any>()

    // Orders the sections: categories first, then brands, then products
    fun sortItems() {
        // Collects categories. Each group keeps its entries' relative order, and entries matching
        // none of the three checks are dropped, so [product A, category B, brand C] becomes [B, C,
        // A].
        val sortedItems = arrayListOf<Any>()
        val brands = arrayListOf<Any>()
        val products = arrayListOf<Any>()
        for (item in items) {
            when {
                item.toStoreCategoryList() != null -> {
                    sortedItems.add(item)
                }
                item.toBrandList() != null -> {
                    brands.add(item)
                }
                item.toLegacyProductList() != null -> {
                    products.add(item)
                }
            }
        }
        items.clear()
        items.addAll(sortedItems)
        items.addAll(brands)
        items.addAll(products)
        // Entries move and some may be removed, so the whole list is rebound.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return when {
            item.toStoreCategoryList() != null -> 2
            item.toBrandList() != null -> 3
            // An entry matching none of the checks still gets type 2 here, but onBindViewHolder
            // then binds nothing into its holder.
            item.toLegacyProductList() != null -> 1
            else -> 2
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        with(languageWords) {
            when {
                // A holder of another class is skipped by the safe cast rather than throwing. The
                // list is converted again here, with an empty list as fallback.
                item.toStoreCategoryList() != null -> {
                    (holder as? PrizeHeaderViewHolder)?.also {
                        it.adapter = categoryListener
                        it.bind(item.toStoreCategoryList() ?: ArrayList(), categoriesTaxIncluded, this)
                    }
                }
                item.toBrandList() != null -> {
                    (holder as? PrizeGroupViewHolder)?.also {
                        it.itemsAdapter = brandListener
                        it.bind(item.toBrandList() ?: ArrayList(), brandsTaxIncluded, this)
                    }
                }
                item.toLegacyProductList() != null -> {
                    (holder as? ProductViewHolder)?.also {
                        it.secondAdapter = productClickListener
                        it.clickHandler = productActionListener
                        it.thirdAdapter = productSelectListener
                        it.firstAdapter = productFavoriteListener
                        val products = (item.toLegacyProductList() ?: ArrayList()).toBaseProductList()
                        it.bind(products, productsTaxIncluded, this)
                    }
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 1, and any unknown type, gets a ProductViewHolder.
        return when (viewType) {
            2 -> PrizeHeaderViewHolder(CategoriesSectionBinding.inflate(LayoutInflater.from(parent.context)))
            3 -> PrizeGroupViewHolder(BrandsSectionBinding.inflate(LayoutInflater.from(parent.context)))
            else -> ProductViewHolder(ProductsSectionBinding.inflate(LayoutInflater.from(parent.context)), showAll)
        }
    }

}
