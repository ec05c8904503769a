/*
 * Renders a side menu of custom categories whose look depends on a CategoriesDesign. updateData
 * swaps both the list and the design and redraws every row. Each bind reads the adapter's current
 * design to pick the selected and unselected colours and decide which of image, icon glyph and
 * title are visible. It then applies padding, text style and icon background for the chosen
 * side-menu variant. Selection comes from each category's isSelected flag. Clicks reach
 * onCategoryClick through the holder's clickCallback, copied at bind time.
 */
package app.categories2

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import resources.ResourceColors as ColorResolver
import app.databinding2.CartItemBinding2
import app.util.DimensionUnit
import app.util.applyDimensionUnit
import app.util.codePointToString
import app.util.dpToPx
import app.util.getDrawable
import app.util.getPrimaryColor
import app.util.getThemeColor
import app.util.lightenColor
import app.util.loadImage
import app.util.setFontTypeface
import com.elmerio.models.CustomCategoriesModel
import com.elmerio.models.appArchitecture.enums.FontTypeface
import ui.categories.CategoryViewHolder

class CustomCategoriesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Owned by the adapter: updateData replaces its contents, and getItemCount and
     * onBindViewHolder index into it directly.
     */
    val categories =
        ArrayList<CustomCategoriesModel.CustomCategory>()
    var design = CustomCategoriesModel.CategoriesDesign()
    /**
     * Receives the clicked CustomCategory, which is passed as Any?.
     */
    var onCategoryClick: ((Any?) -> Any?)? = null

    /** Shows [list] (its chosen entry marked) in [design]. */
    fun updateData(list: List<CustomCategoriesModel.CustomCategory>, design: CustomCategoriesModel.CategoriesDesign) {
        this.design = design
        categories.clear()
        categories.addAll(list)
        // No diffing is done: any change rebinds every visible row.
        notifyDataSetChanged()
    }

    override fun getItemCount() = categories.size
    /**
     * A category without an id falls back to its position, so position 3 yields id 3.
     */
    override fun getItemId(position: Int) = categories[position].id ?: position.toLong()
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as CategoryViewHolder) {
            val category = categories[position]
            clickCallback = onCategoryClick
            // Uses the adapter's current design, so a design passed to updateData applies to
            // every holder that is bound afterwards.
            val design = this@CustomCategoriesAdapter.design
            val sideMenuDesign = design.sideMenuDesign
            // Colours stored in the design are converted with toInt(). When none is set, the
            // selected colour falls back to the primary colour and the unselected one to a colour
            // resource read through the holder's context.
            val defaultSelectedColor = design.selectedCategoryColor?.toInt() ?: getPrimaryColor()
            val defaultUnSelectedColor =
                design.unselectedCategoryColor?.toInt() ?: ColorResolver.getColor(binding.root.context, 2131099754)
            // Converted to pixels on each bind; setPadding takes pixels.
            val padding12Dp = 12f.dpToPx()
            val padding10Dp = 10f.dpToPx()
            val padding20Dp = 20f.dpToPx()
            binding.apply {
                indicator.setBackgroundColor(defaultSelectedColor)
                indicator.visibility = if (category.isSelected) View.VISIBLE else View.GONE
                // A selected row gets a background tinted from the selected colour through
                // lightenColor(0.9f). Every other row is plain white.
                val bgColor = if (category.isSelected) {
                    defaultSelectedColor.lightenColor(0.9f)
                } else {
                    Color.WHITE
                }
                container.setBackgroundColor(bgColor)
                // The image is shown only when the settings carry a non-empty image and the
                // variant is Image or NameImage. loadImage below still runs when it is hidden.
                image.visibility = if (
                    !category.settings?.image.isNullOrEmpty() && sideMenuDesign in arrayOf(
                        CustomCategoriesModel.SideMenuDesign.Image,
                        CustomCategoriesModel.SideMenuDesign.NameImage
                    )
                ) View.VISIBLE else View.GONE
                image.loadImage(category.settings?.image)
                // The let yields null for a missing icon, and null == true is false, so the icon
                // is shown only when an icon exists and the variant is NameIcon.
                icon.visibility = if (
                    category.settings?.icon?.let { sideMenuDesign == CustomCategoriesModel.SideMenuDesign.NameIcon } == true
                ) View.VISIBLE else View.GONE
                // The stored icon number is taken as a code point and turned into its character. A
                // missing icon sets null text.
                icon.text = category.settings?.icon?.toInt()?.codePointToString
                // The title shows for Name, NameImage and NameIcon when it is non-empty. It is
                // never shown for Image.
                title.visibility = if (
                    !category.settings?.title.isNullOrEmpty() && sideMenuDesign in arrayOf(
                        CustomCategoriesModel.SideMenuDesign.Name,
                        CustomCategoriesModel.SideMenuDesign.NameImage,
                        CustomCategoriesModel.SideMenuDesign.NameIcon
                    )
                ) View.VISIBLE else View.GONE
                title.text = category.settings?.title

                // The lambda reads clickCallback when tapped, so it uses whatever onCategoryClick
                // was copied onto the holder at the latest bind.
                container.setOnClickListener { clickCallback?.invoke(category) }
                // Padding per variant, left/right then top/bottom: Name 10/12dp, Image 10/20dp,
                // NameImage 10dp on all sides, NameIcon 10/12dp. A null variant applies none of
                // these and leaves the view as an earlier bind set it.
                when (sideMenuDesign) {
                    CustomCategoriesModel.SideMenuDesign.Name -> {
                        container.setPadding(
                            padding10Dp,
                            padding12Dp,
                            padding10Dp,
                            padding12Dp
                        )
                        // Only this branch sets start alignment. Other branches leave alignment as
                        // it already was.
                        title.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                        title.textSize = 14f
                        title.setFontTypeface(if (category.isSelected) FontTypeface.MEDIUM else FontTypeface.NORMAL)
                        title.setTextColor(if (!category.isSelected) defaultUnSelectedColor else defaultSelectedColor)

                    }

                    // Only padding changes here, because the title is always hidden for Image and
                    // the icon only ever shows for NameIcon.
                    CustomCategoriesModel.SideMenuDesign.Image -> {
                        container.setPadding(
                            padding10Dp,
                            padding20Dp,
                            padding10Dp,
                            padding20Dp
                        )

                    }

                    CustomCategoriesModel.SideMenuDesign.NameImage -> {
                        container.setPadding(
                            padding10Dp,
                            padding10Dp,
                            padding10Dp,
                            padding10Dp
                        )
                        title.setFontTypeface(if (category.isSelected) FontTypeface.MEDIUM else FontTypeface.NORMAL)
                        title.setTextColor(if (!category.isSelected) defaultUnSelectedColor else defaultSelectedColor)
                    }

                    CustomCategoriesModel.SideMenuDesign.NameIcon -> {
                        container.setPadding(
                            padding10Dp,
                            padding12Dp,
                            padding10Dp,
                            padding12Dp
                        )
                        // A selected icon gets a 100dp-radius drawable filled with the selected
                        // colour. An unselected one is built from a 1dp value, two theme colours
                        // and the same radius.
                        val background = if (category.isSelected) {
                            getDrawable(
                                radius = applyDimensionUnit(100f, DimensionUnit.DP),
                                color = defaultSelectedColor
                            )
                        } else {
                            getDrawable(
                                1f.dpToPx(),
                                icon.getThemeColor(2131099825),
                                applyDimensionUnit(100f, DimensionUnit.DP), icon.getThemeColor(2131100976))
                        }
                        icon.background = background
                        // Selected icon text uses the theme colour also passed last to the
                        // unselected background. Unselected text uses the unselected colour.
                        icon.setTextColor(
                            if (category.isSelected) {
                                icon.getThemeColor(2131100976)
                            } else {
                                defaultUnSelectedColor
                            }
                        )
                        title.textSize = 14f
                        title.setFontTypeface(if (category.isSelected) FontTypeface.MEDIUM else FontTypeface.NORMAL)
                        title.setTextColor(if (!category.isSelected) defaultUnSelectedColor else defaultSelectedColor)
                    }

                    null -> {}
                }
            }
        }
    }

    /**
     * Each new holder gets the design current at creation. A later updateData reassigns the field,
     * so holders created earlier keep the older object while bind uses the new one.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CategoryViewHolder(
            CartItemBinding2.inflate(LayoutInflater.from(parent.context), parent, false),
            design
        )
    }
}
