/*
 * Cards are rebuilt from the list given to submitList, and each card's title and picture come from
 * its category's settings. The click callback is copied onto each holder when the card is bound.
 * If onCategoryClick is set after a card is bound, that card only gets it when it is bound again.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.categories3.CategoryHolder
import app.databinding2.CardIconBindingImpl
import app.util.loadImage
import com.elmerio.R
import com.elmerio.models.CustomCategoriesModel
import com.elmerio.models.LanguageWords

/**
 * The custom-design categories screen's main list: a card for each category of the chosen menu
 * entry (its picture and title); a tap hands the category's settings to [onCategoryClick].
 */
class CategoryItemsAdapter(val languageWords: LanguageWords) : RecyclerView.Adapter<CategoryHolder>() {
    private val items = ArrayList<CustomCategoriesModel.CustomCategory>()
    var design = CustomCategoriesModel.CategoriesDesign()
    /**
     * Receives the tapped category's settings object. While it is null, taps do nothing.
     */
    var onCategoryClick: ((Any?) -> Any?)? = null

    fun updateDesign(design: CustomCategoriesModel.CategoriesDesign) { this.design = design }

    /**
     * Copies the given list into the adapter's own list and redraws every card. Later changes to
     * the caller's list only show once it is submitted again.
     */
    fun submitList(list: List<CustomCategoriesModel.CustomCategory>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CategoryHolder(CardIconBindingImpl(LayoutInflater.from(parent.context).inflate(R.layout.card_icon, parent, false)))

    override fun onBindViewHolder(holder: CategoryHolder, position: Int) {
        val settings = items[position].settings
        // The holder keeps the callback that was current at bind time.
        holder.payload = onCategoryClick
        holder.binding.text.text = settings?.title
        holder.binding.image.loadImage(settings?.image)
        // A category without settings ignores taps.
        holder.binding.container.setOnClickListener { settings?.let { holder.payload?.invoke(it) } }
    }
}
