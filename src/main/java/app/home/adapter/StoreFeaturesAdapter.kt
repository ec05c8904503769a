/*
 * Creates and binds StoreFeatureView rows for a list of StoreFeatures. onCreateViewHolder picks a
 * layout from design, inflates it into a new StoreFeatureView, looks up its child views, styles
 * the card and icon backgrounds, and sets the row size. onBindViewHolder only hands the item to
 * the view's setItem. Because design is read only when holders are created, a change affects new
 * holders, not ones already built.
 */
package app.home.adapter

import app.home.widgets.height
import app.home.widgets.toSizeSpecWithDefaults
import app.home.widgets.width
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.R
import com.elmerio.models.HomePageModel.StoreFeatureDesign
import com.elmerio.models.HomePageModel.StoreFeatures
import com.elmerio.views.widgets.ElmerioIcons
import app.util.DimensionUnit
import app.util.LayoutSize
import app.util.UiFactory
import app.util.applyDimensionUnit
import app.util.getPrimaryColor
import app.util.getScreenSize
import app.util.getThemeColor
import app.util.toSizeSpecWithDefaults
import app.home.widgets.StoreFeatureView
import app.home.widgets.StoreFeatureViewHolder

class StoreFeaturesAdapter : RecyclerView.Adapter<StoreFeatureViewHolder>() {
    val features = arrayListOf<StoreFeatures>()
    override fun getItemCount() = features.size
    var design: StoreFeatureDesign? = StoreFeatureDesign.Detail

    override fun getItemId(position: Int): Long {
        val feature : StoreFeatures = features[position]
        // The id comes from the hash of the feature's id, so features with equal ids report the
        // same item id.
        return feature.id.hashCode().toLong()
    }

    override fun onBindViewHolder(holder: StoreFeatureViewHolder, position: Int) {
        val item : StoreFeatures = features[position]

        holder.theView.setItem(item)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreFeatureViewHolder {

        val context: Context = parent.context
        val design = design

        val v = StoreFeatureView(context)
        val m = LayoutSize.FILL
        val l = LayoutSize.WRAP

        // Default size spec built from FILL and WRAP; only the Short design replaces it.
        var p = toSizeSpecWithDefaults(m, l)
        when (design) {
            StoreFeatureDesign.Detail -> {
                View.inflate(context, R.layout.item_store_feature, v)
            }

            StoreFeatureDesign.Horizontal -> {
                View.inflate(context, R.layout.item_store_feature_1, v)
            }

            // Short rows get a fixed pixel width: the second value of getScreenSize divided by
            // 3.25 and truncated, so 1080 gives 332.
            StoreFeatureDesign.Short -> {
                // Simple Design
                p = toSizeSpecWithDefaults(height = l, wPx = (getScreenSize().second / 3.25).toInt())

                View.inflate(context, R.layout.item_store_feature_2, v)
            }

            else -> View.inflate(context, R.layout.item_store_feature, v)
        }




        // These lookups rely on every inflated layout using the same view ids. Any design
        // without a branch uses the detail layout.
        v.container  = v.findViewById<ConstraintLayout>(R.id.cl_card)
        // Each !! throws NullPointerException if the inflated layout lacks that id. container gets
        // the same check when it is read as mainView below.
        v.tvTitle   = v.findViewById<TextView>(R.id.tvTitle)!!
        v.tvBody   = v.findViewById<TextView>(R.id.tvBody)!!
        v.tvIcon = v.findViewById<ElmerioIcons>(R.id.tvIcon)!!


        val mainView = v.container!!
        mainView.background = UiFactory.createRoundedDrawable(fillColor = Color.WHITE, radius =  8f.applyDimensionUnit(DimensionUnit.DP))

        val sManageIcon = v.tvIcon
        // The icon background is a rounded shape with a 120dp radius, filled with the theme's
        // primaryColor1. Its text then takes the primary color.
        sManageIcon.background = UiFactory.createRoundedDrawable( radius =  120f.applyDimensionUnit(DimensionUnit.DP), fillColor =  v.getThemeColor(R.color.primaryColor1))

          sManageIcon.setTextColor(getPrimaryColor())

        // إعداد الـ LayoutParams (يمكنك تعديل الأبعاد حسب حاجتك)
        v.layoutParams = p



  return StoreFeatureViewHolder(v)
    }

}
