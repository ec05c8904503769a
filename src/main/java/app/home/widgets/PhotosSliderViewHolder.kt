/*
 * Wraps a PhotosSliderView as a holder; sliderView returns that view.
 */
package app.home.widgets

import androidx.recyclerview.widget.RecyclerView

class PhotosSliderViewHolder(val theView: PhotosSliderView) : RecyclerView.ViewHolder(theView) {
    val sliderView get() = theView

}
