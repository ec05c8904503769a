package loyalty.prizes

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.models.BaseProduct
import com.elmerio.models.Brand
import com.elmerio.models.LanguageWords
import com.elmerio.models.StoreCategory
import com.elmerio.models.Tag

/**
 * A prize's products in a row of product cards: a tap opens the product, its cart button adds it,
 * its heart adds or removes it from the favourites, its notify button asks for availability.
 */
fun ProductViewHolder.bind(products: ArrayList<BaseProduct>, taxIncluded: Boolean, languageWords: LanguageWords) {
    binding.showAllView.text = languageWords.pages.loyaltyProgram["included"]
    imageAdapter.itemClickListener = { clickHandler?.invoke(it) }
    imageAdapter.addToCartListener = { product, _ -> thirdAdapter?.invoke(product.id, product.type) }
    imageAdapter.likeListener = { product, cell -> firstAdapter?.invoke(product.id, cell?.isLiked ?: (product.favorite?.status != true)) }
    imageAdapter.notifyMeListener = { product, _ -> secondAdapter?.invoke(product.id, product.features?.availabilityNotify) }
    imageAdapter.replaceProducts(products)
}

/** A prize's categories by name; a tap opens the category's products. */
fun PrizeHeaderViewHolder.bind(categories: ArrayList<StoreCategory>, taxIncluded: Boolean, languageWords: LanguageWords) {
    binding.titleView.text = languageWords.pages.loyaltyProgram["categories"]
    binding.listView.adapter = NamesAdapter(categories.map { it.name.orEmpty() }) { adapter?.invoke(Tag(categories[it].numId, categories[it].name)) }
}

/** A prize's brands by name; a tap opens the brand. */
fun PrizeGroupViewHolder.bind(brands: ArrayList<Brand>, taxIncluded: Boolean, languageWords: LanguageWords) {
    binding.titleView.text = languageWords.pages.loyaltyProgram["brands"]
    binding.listView.adapter = NamesAdapter(brands.map { it.name.orEmpty() }) { itemsAdapter?.invoke(brands[it]) }
}

private class NamesAdapter(val names: List<String>, val onClick: (Int) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount() = names.size
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(24, 12, 24, 12) }) {}
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = names[position]
        holder.itemView.setOnClickListener { onClick(holder.bindingAdapterPosition) }
    }
}
