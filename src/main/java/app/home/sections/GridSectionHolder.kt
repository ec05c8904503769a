/*
 * View holder for a titled section that lays products out in a vertical staggered grid. The
 * constructor makes autoTextSizeView bold and gives the title and its compound drawables the
 * primary colour. It then wires the inner list to productAdapter, with spacing and a column count
 * chosen by device type. The nullable adapter and callback fields start empty and are left for
 * whoever binds the holder.
 */
package app.home.sections

import android.content.res.ColorStateList
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.decorations.SpacingDecoration
import app.home.adapter.ItemAdapter
import app.home.adapter.ProductListAdapter
import app.home.adapter.SectionAdapter
import app.databinding2.BaseRecyclerBinding
import app.home.adapter.CategoryLinkCallback as ProductDetailsLambda3
import app.home.sections.SectionCallback as CallbackHandler
import androidx.core.widget.TextViewCompat
import app.util.dpToPx
import app.util.getPrimaryColor
import app.util.isTablet
import app.util.setFontTypeface
import com.elmerio.models.appArchitecture.enums.FontTypeface

class GridSectionHolder(val binding: BaseRecyclerBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Stable ids let the inner list track items by id across updates instead of by position alone.
     */
    internal val productAdapter = ProductListAdapter().apply {
        setHasStableIds(true)
    }
    var itemAdapter: ItemAdapter? = null
    var bannerAdapter: ItemAdapter? = null
    var headerAdapter: SectionAdapter? = null
    var gridAdapter: ItemAdapter? = null
    var decorator: ProductDetailsLambda3? = null
    val clickListener = CallbackHandler(this, 17)


    init {
        binding.autoTextSizeView.setFontTypeface(FontTypeface.BOLD)
        binding.titleView.apply {
            setTextColor(getPrimaryColor())
            TextViewCompat.setCompoundDrawableTintList(
                this,
                ColorStateList.valueOf(getPrimaryColor())
            )
        }
        binding.recyclerView.apply {
            setHasFixedSize(true)
            // Keeps up to 40 off-screen item views ready to reattach without rebinding.
            setItemViewCacheSize(40)
            // Nested scrolling is off, so the grid does not scroll on its own inside the enclosing
            // list.
            isNestedScrollingEnabled = false
            addItemDecoration(
                SpacingDecoration(
                    6f.dpToPx(),
                    6f.dpToPx(),
                    endSpace = 12f.dpToPx(),
                    lastIndex = 0
                )
            )
            adapter = productAdapter
            // three columns on tablets, two on phones
            layoutManager = StaggeredGridLayoutManager(
                if (context.isTablet()) 3 else 2,
                StaggeredGridLayoutManager.VERTICAL
            )
        }
    }


}
