package clicks

import android.view.View
import app.home.sections.GridSectionHolder
import app.home.sections.HorizontalSectionHolder
import app.home.sections.ProductSectionHolder
import android.content.Intent
import app.home.adapter.PhotoSliderViewHolder
import com.elmerio.features.store.homePage.sections.youtube.YoutubeFullScreenActivity
import com.elmerio.models.HomePageModel
import com.elmerio.models.toBaseProductList

/**
 * The click of a home section's own control; [kind] picks the section: 2 a product slider's
 * "show all" ([extra] is whether the slider is a chosen-products list), 10 a video's play,
 * 11 a blog section's "show all" (with the section's title), 12 a product grid's "show all".
 */
class SectionClickAction(
    private val kind: Int,
    private val holder: Any,
    private val value: Any?,
    private val extra: Boolean = false
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            2 -> {
                val section = holder as ProductSectionHolder
                val settings = value as HomePageModel.Settings
                // A chosen-products list opens its own products; other sliders open their category.
                if (extra) section.moreAdapter?.invoke(settings.products.toBaseProductList(), settings.title)
                else section.decorator?.invoke(settings.categoryId, settings.type, settings.title)
            }
            10 -> {
                val context = (holder as PhotoSliderViewHolder).sliderView.context
                val intent = Intent(context, YoutubeFullScreenActivity::class.java)
                intent.putExtra("videoId", value as String)
                context.startActivity(intent)
            }
            11 -> (holder as HorizontalSectionHolder).footerAdapter?.invoke((value as HomePageModel.Settings).title.toString())
            else -> {
                val settings = value as HomePageModel.Settings
                (holder as GridSectionHolder).decorator?.invoke(settings.categoryId, settings.type, settings.title)
            }
        }
    }
}
