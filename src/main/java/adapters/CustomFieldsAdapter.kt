package adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.models.CustomField
import com.elmerio.models.LanguageWords
import com.elmerio.views.widgets.ElmerioTextView
import app.util.dpToPx

/** Told which custom field was tapped in a list of a product's custom fields. */
interface OnCustomFieldsDetailsAdapterListener {
    fun onCustomFieldClicked(customField: CustomField?)
}

/**
 * A product's custom fields, one row each: the field's name, with its entries (name: value) under it
 * when [showHolders] is off (a single field shows its entries in place). A tap reports the field.
 */
class CustomFieldsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = arrayListOf<CustomField>()
    var showHolders = false
    var languageWords = LanguageWords()
    var listener: OnCustomFieldsDetailsAdapterListener? = null

    fun bindItems(languageWords: LanguageWords, customFields: List<CustomField>, showHolders: Boolean) {
        this.languageWords = languageWords
        this.showHolders = showHolders
        items.clear()
        items.addAll(customFields)
        notifyDataSetChanged()
    }

    fun setItems(languageWords: LanguageWords, customFields: List<CustomField>, showHolders: Boolean) =
        bindItems(languageWords, customFields, showHolders)

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(ElmerioTextView(parent.context).apply {
            val padding = 8f.dpToPx()
            setPadding(padding, padding, padding, padding)
        }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val field = items[position]
        (holder.itemView as ElmerioTextView).apply {
            text = if (showHolders) field.name
            else (listOf(field.name.orEmpty()) + field.fields.map { "${it.name}: ${it.value}" }).joinToString("\n")
            setOnClickListener { listener?.onCustomFieldClicked(field) }
        }
    }
}
