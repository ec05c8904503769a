/*
 * Backs a RecyclerView of product cards with an in-memory list. submitProducts replaces that list
 * on page 1 and appends to it on later pages, then refreshes the whole list. The language words,
 * currency symbol and image loader kept on the adapter are passed to each view holder when it is
 * bound, so new values reach a card on its next bind.
 */
package product.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.models.BaseProduct
import com.elmerio.models.LanguageWords
import app.databinding2.ProductCardBinding
import io.intercom.android.sdk.imageloader.a_2
import viewholder.ProductCardViewHolder

internal class ProductListAdapter : RecyclerView.Adapter<ProductCardViewHolder>() {
    var imageLoader: a_2? = null
    val products = ArrayList<BaseProduct>()
    var languageWords = LanguageWords()
    var currencySymbol = ""

    fun submitProducts(
        list: ArrayList<BaseProduct>,
        pageNumber: Int,
        languageWords: LanguageWords,
        currencySymbol: String,
    ) {
        this.currencySymbol = currencySymbol
        this.languageWords = languageWords
        val currentList = this.products
        // Resubmitting page 1 does not duplicate items, but resubmitting any later page appends
        // its items again.
        if (pageNumber == 1) currentList.clear()
        currentList.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = products.size

    /**
     * The id is the product id's 32-bit hashCode widened to Long.
     */
    override fun getItemId(position: Int): Long = products[position].id.hashCode().toLong()

    override fun onBindViewHolder(holder: ProductCardViewHolder, position: Int) {
        // Assigning the loader on every bind means a loader set after a holder was created still
        // reaches recycled holders.
        holder.imageLoader = imageLoader
        holder.bind(products[position], languageWords, currencySymbol)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ProductCardViewHolder = ProductCardViewHolder(ProductCardBinding.inflate(LayoutInflater.from(parent.context), parent, false))
}
