/*
 * Shows one of three row kinds: tags, brands or blog articles. The kind is chosen once for the
 * whole adapter by the type passed at construction, not per item. That type drives item ids,
 * view-holder creation and binding, while items holds untyped entries that are cast to Tag or
 * BlogArticle as the type requires. Every kind reports taps through the same onItemClick, which
 * onTagClick also reads and writes.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.home.widgets.ArticleViewHolder
import app.home.widgets.ivArticleImage
import app.util.loadImage
import app.util.setOnClick
import app.views.ItemHolder
import com.elmerio.R
import com.elmerio.models.BlogArticle
import com.elmerio.models.Tag

/**
 * items is the list object passed in, not a copy, so setItems clears and refills the caller's list
 * as well.
 */
class MultiTypeAdapter private constructor(val type:Int, val items: ArrayList<Any>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Building from a list always gives a TAG adapter. Other types start empty and are filled by
     * setItems.
     */
    constructor(items: ArrayList<Any>) : this(TAG, items)

    constructor(type: Int) : this(type, arrayListOf())

    companion object{
        const val TAG = 0
        const val BRANDS = 1
        const val ARTICLE_CATEGORY = 2
    }

    var onItemClick: ((Any) -> Unit)? = null

    /* A header's tags: the tapped tag's callback and the tags shown. */
    var onTagClick: ((Any) -> Unit)?
        get() = onItemClick
        set(value) { onItemClick = value }

    fun setItems(list: List<Any>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }
    override fun getItemCount(): Int {
        return when(type){
            TAG -> items.size
            BRANDS -> items.size
            else -> items.size
        }
    }

    /**
     * TAG falls back to the position's hash when the id is null, while BRANDS and articles fall
     * back to 0. BRANDS items are read as Tag as well.
     */
    override fun getItemId(position: Int): Long {
        return when(type){
            TAG ->  ((items[position] as Tag).id?: position).hashCode().toLong()
            BRANDS ->  ((items[position] as Tag).id?.hashCode()?.toLong() ?: 0)
            else ->  ((items[position] as BlogArticle).id?.hashCode()?.toLong() ?: 0)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(type){
            TAG  -> {
                (holder as ItemHolder).bind(items[position])
                // The lambda reads items[position] at tap time, so it gives whatever entry sits at
                // the bound position when the tap happens.
                holder.binding.root.setOnClick { onItemClick?.invoke(items[position]) }
            }
            BRANDS -> {
                (holder as ItemHolder).bind(items[position])
                holder.binding.root.setOnClick { onItemClick?.invoke(items[position]) }
            }
            else -> {
                val holder = (holder as ArticleViewHolder)
                val article = items[position] as BlogArticle
                holder.binding.let { b ->
                    b.subtitleText.text = article.name
                    b.titleText.text = article.createdAt
                    b.firstIconText.setTitle(article.author)
                    // A null count is treated as zero, which hides its counter.
                    (article.likesCount ?: 0).run {
                        b.thirdIconText.isVisible = this > 0
                        b.thirdIconText.setTitle("$this")
                    }
                    (article.commentsCount ?: 0).run {
                        b.secondIconText.isVisible = this > 0
                        b.secondIconText.setTitle("$this")
                    }
                    // An empty image shows the placeholder in place of any previously loaded picture.
                    if (!article.image.isNullOrEmpty()){
                        b.ivArticleImage.loadImage(article.image)
                    } else {
                        b.ivArticleImage.loadImage()
                    }
                    b.root.setOnClick{
                        onItemClick?.invoke(article)
                    }
                }
            }
        }

    }

    /**
     * viewType is not consulted. The holder kind follows the adapter type, and tags and brands
     * share one layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(type){
            TAG -> ItemHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context),R.layout.icon_linear,null,false))
            BRANDS -> ItemHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context),R.layout.icon_linear,null,false))
            else -> ArticleViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context),R.layout.base_card,parent,false))
        }
    }


}
