/*
 * Feeds a looping photo slider. With two or more items it reports Int.MAX_VALUE positions and maps
 * each one back to a real item by modulo, so scrolling never reaches an end. Clicks report the
 * real index to sectionListener.
 */
package app.home.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.models.HomePageModel
import app.home.widgets.PhotosSliderView
import app.home.widgets.PhotosSliderViewHolder
import app.util.setOnClick

class PhotoSliderAdapter : RecyclerView.Adapter<PhotosSliderViewHolder>() {

    var sliderDesign: HomePageModel.PhotosSliderDesign? = HomePageModel.PhotosSliderDesign.Sides
    var dimensionDesign: HomePageModel.ImageDimensionDesign? = HomePageModel.ImageDimensionDesign.Vertical
    val items: ArrayList<HomePageModel.PhotoItem> = arrayListOf()
    var sectionListener: HomeSectionAction? = null

    override fun getItemCount(): Int {
        // if 1 item -> 1, if 0 items -> 0, else MAX_VALUE for looping
        return when {
            items.size == 1 -> 1
            items.isEmpty() -> 0
            else -> Int.MAX_VALUE
        }
    }

    /**
     * The design values are read only when a holder is created, so changing them later leaves
     * existing views unchanged.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotosSliderViewHolder {
        return PhotosSliderViewHolder(
            PhotosSliderView(parent.context, sliderDesign, dimensionDesign)
        )
    }

    override fun onBindViewHolder(holder: PhotosSliderViewHolder, position: Int) {
        // getItemCount is 0 for an empty list, so this modulo never runs with zero items; for
        // example, 3 items at position 7 gives 7 % 3 = 1.
        val actualPosition = position % items.size
        val view = holder.sliderView

        // Set click listener on the view itself
        view.setOnClick {
            sectionListener?.invoke(actualPosition)
        }

        val data = items[actualPosition]

        view.setData(data, items.size > 1)
    }
}
