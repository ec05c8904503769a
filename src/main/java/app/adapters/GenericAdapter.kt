package app.adapters

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.intro2.IntroImageView
import app.util.dpToPx
import app.util.loadIcon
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
        object : RecyclerView.ViewHolder(if (type == INTRO) introPage(parent) else if (type in PAYMENTS) paymentLogo(parent) else TextView(parent.context)) {}

    /** A payment method's logo (types 0 and 5 list the store's payment ids), on a plain placeholder until it loads. */
    private fun paymentLogo(parent: ViewGroup) = ImageView(parent.context).apply {
        layoutParams = com.google.android.flexbox.FlexboxLayoutManager.LayoutParams(dpToPx(40f), dpToPx(26f))
        scaleType = ImageView.ScaleType.FIT_CENTER
        setBackgroundColor(0xFFEEEEEE.toInt())
    }

    /** An intro page (type 6): one of the store's intro images, the size of the list. */
    private fun introPage(parent: ViewGroup) = IntroImageView(parent.context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        @Suppress("UNCHECKED_CAST")
        if (view is IntroImageView) view.setData(items[position] as ArrayList<IntroModel>)
        else if (view is ImageView) view.loadIcon(String.format("https://cdn.shop-platform.example/images/payment/%s_mini.png", items[position]))
        else (view as TextView).text = items[position]?.toString()
    }

    companion object {
        /** The intro's pages of images. */
        const val INTRO = 6

        /** The lists of payment ids: a bank offer's payments (0) and the cart's payment methods (5). */
        private val PAYMENTS = setOf(0, 5)

        @JvmStatic
        fun setItems(adapter: GenericAdapter, items: List<Any?>?) {
            adapter.items.clear()
            items?.let { adapter.items.addAll(it) }
            adapter.notifyDataSetChanged()
        }
    }
}
