package app.adapters

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.intro2.IntroImageView
import com.elmerio.models.appArchitecture.IntroModel

/**
 * One adapter for the small lists of several screens; [type] tells which list it serves. Each item
 * shows as a line of its text until that list's own row comes in with its screen.
 */
class GenericAdapter(val type: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = ArrayList<Any?>()

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long = items[position].hashCode().toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(if (type == INTRO) introPage(parent) else TextView(parent.context)) {}

    /** An intro page (type 6): one of the store's intro images, the size of the list. */
    private fun introPage(parent: ViewGroup) = IntroImageView(parent.context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        @Suppress("UNCHECKED_CAST")
        if (view is IntroImageView) view.setData(items[position] as ArrayList<IntroModel>)
        else (view as TextView).text = items[position]?.toString()
    }

    companion object {
        /** The intro's pages of images. */
        const val INTRO = 6

        @JvmStatic
        fun setItems(adapter: GenericAdapter, items: List<Any?>?) {
            adapter.items.clear()
            items?.let { adapter.items.addAll(it) }
            adapter.notifyDataSetChanged()
        }
    }
}
