/*
 * Prepares a brand logo row once at construction: the root fills the parent's width and wraps its
 * height, and the image view gets a 1.5 dp outline in a resource color plus 8 dp rounding on every
 * corner. The holder loads no image and has no bind method, so callers set the picture on the
 * binding themselves.
 */
package app.brand.adapters

import android.content.res.ColorStateList
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.AbstractImageTextBinding
import androidx.core.content.ContextCompat
import app.util.DimensionUnit
import app.util.ImageLoader
import app.util.LayoutSize
import app.util.applyDimensionUnit
import app.util.toSizeSpecWithDefaults

public class BrandLogoViewHolder(
                                 val binding: AbstractImageTextBinding):RecyclerView.ViewHolder(binding.root) {

    /**
     * Set from outside (a ProductDetailsLambda); nothing in this holder reads it.
     */
    var logoStyle: ((Any?) -> Any?)? = null

  init {
        val root: View = binding.root
        root.setLayoutParams(toSizeSpecWithDefaults(LayoutSize.FILL, LayoutSize.WRAP))

        // Both sizes are given in dp and converted before use, so the outline and rounding scale
        // with screen density.
        var cornerRadius:Float = applyDimensionUnit (8.0f, DimensionUnit.DP)

        var strokeWidth: Float = applyDimensionUnit (1.5f, DimensionUnit.DP)
        val imageView= binding.imageView
        imageView.setStrokeWidth(strokeWidth)
        imageView.setStrokeColor(
            ColorStateList.valueOf(
                ContextCompat.getColor(root.getContext(), 2131099825)
            )
        )

        // The same radius is passed for all four corners, giving uniform rounding.
        ImageLoader.setCornerRadii(
            imageView,
            cornerRadius,
            cornerRadius,
            cornerRadius,
            cornerRadius
        )


    }
}
