package ui.categories

import android.view.View
import app.util.getThemeColor
import com.elmerio.models.StoreCategory

/**
 * A tap on a row of the categories tab (the store-category case of the shared click dispatcher): a
 * category with sub-items toggles its sub-list open or closed; a leaf is reported through
 * onCategoryClick and its row is highlighted.
 */
class StoreCategoryRowClick(val storeCategory: StoreCategory, val holder: StoreCategoryViewHolder) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        val items = storeCategory.items
        if (items != null && items.isNotEmpty()) {
            val rvSubCategory = holder.binding.rvSubCategory
            if (storeCategory.isOpen) {
                holder.binding.ivArrow.text = "\uea4e"
                // isOpen is flipped before the animation starts, so a second tap already sees the new state.
                storeCategory.isOpen = !storeCategory.isOpen
                val measuredHeight = rvSubCategory.measuredHeight
                val animation = CollapseAnimation(rvSubCategory, holder, measuredHeight)
                // About one millisecond per dp of height.
                animation.duration = (measuredHeight / rvSubCategory.context.resources.displayMetrics.density).toLong()
                rvSubCategory.startAnimation(animation)
            } else {
                holder.binding.ivArrow.text = "\uea78"
                storeCategory.isOpen = !storeCategory.isOpen
                val parent = rvSubCategory.parent as View
                // Measured at the parent's width with no height limit: the full height is the expand target.
                rvSubCategory.measure(
                    View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                val measuredHeight = rvSubCategory.measuredHeight
                // 1 px before showing, so the list grows from almost nothing.
                rvSubCategory.layoutParams.height = 1
                rvSubCategory.visibility = View.VISIBLE
                holder.binding.divider.visibility = View.VISIBLE
                val animation = ExpandAnimation(rvSubCategory, measuredHeight)
                animation.duration = (measuredHeight / rvSubCategory.context.resources.displayMetrics.density).toLong()
                rvSubCategory.startAnimation(animation)
            }
        } else {
            holder.onCategoryClick?.invoke(storeCategory)
            val root = holder.binding.root
            root.setBackgroundColor(root.getThemeColor(2131100976))
        }
    }
}
