/*
 * Builds the prize details' section views in code rather than from a layout resource. The products
 * section is a vertical LinearLayout with a "show all" text above a horizontally scrolling list.
 * The categories and brands sections both go through titledList, which puts a title above a
 * vertical list inside a ConstraintLayout. The inflater is used only for its context, and no root
 * is attached to a parent, so the caller adds each root and gives it layout params.
 */
package app.databinding2

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.elmerio.views.widgets.ElmerioTextView

/** A section of the prize details' list: its products in a row, under a "show all" line. */
class ProductsSectionBinding(private val rootView: LinearLayout, val productsList: RecyclerView, val showAllView: ElmerioTextView) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater): ProductsSectionBinding {
            val context = inflater.context
            val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
            // Added before the list, so in the vertical layout it sits above it.
            val showAll = ElmerioTextView(context, null).also { root.addView(it) }
            val list = RecyclerView(context).apply {
                // Horizontal and not reversed, so the first product is drawn at the start edge.
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            root.addView(list)
            return ProductsSectionBinding(root, list, showAll)
        }
    }
}

/** The prize details' categories section: a titled list, held as a card layout. */
object CategoriesSectionBinding {
    /**
     * Builds exactly the same views as the brands section, since both call titledList.
     */
    fun inflate(inflater: LayoutInflater): CardLayoutBinding = titledList(inflater)
}

/** The prize details' brands section: a titled list, held as a card layout. */
object BrandsSectionBinding {
    fun inflate(inflater: LayoutInflater): CardLayoutBinding = titledList(inflater)
}

private fun titledList(inflater: LayoutInflater): CardLayoutBinding {
    val context = inflater.context
    val root = ConstraintLayout(context)
    // The id is set here because the list's topToBottom constraint reads title.id when it is
    // added; a view left without an id would give that constraint nothing to point at.
    val title = ElmerioTextView(context, null).apply { id = android.R.id.title }
    val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
    root.addView(title, ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    root.addView(list, ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { topToBottom = title.id })
    return CardLayoutBinding(root, list, title, 0)
}
