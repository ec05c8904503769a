/*
 * A list row holding a loading indicator. Its init sizes the row to full width and tints both the
 * Lottie animation and the progress view with the primary color.
 */
package app.product.options

import android.graphics.ColorFilter
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.SimpleLottieValueCallback
import app.databinding2.BaseProgressBinding2
import app.util.LayoutSize
import app.util.getPrimaryColor
import app.util.toSizeSpecWithDefaults
import com.elmerio.models.ProductOption

class LottieLoaderViewHolder(
    val binding: BaseProgressBinding2
) : RecyclerView.ViewHolder(binding.getRoot()) {

    var animationListener: ((Long) -> Unit)? = null
    var animationCallback: ((Long?, ArrayList<ProductOption.OptionValue>?) -> Unit)? = null

    init {
        binding.getRoot().layoutParams =
            toSizeSpecWithDefaults(LayoutSize.FILL, LayoutSize.WRAP)

        binding.extendedOptions.apply {
            addValueCallback(
                KeyPath("**"),
                LottieProperty.COLOR_FILTER,
                SimpleLottieValueCallback<ColorFilter> { SimpleColorFilter(getPrimaryColor()) }
            )
            // The animation is loaded from the app's assets by this relative path.
            setAnimation("mockData/Loader.json")
        }
        // The progress view gets the same primary colour as the animation, so both indicators
        // match.
        binding.view.setProgressColor(getPrimaryColor())
    }


}
