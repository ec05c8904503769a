/*
 * Holds a PhotoSliderView so that binders can reach it as sliderView.
 */
package app.home.adapter

import androidx.recyclerview.widget.RecyclerView
import app.home.views.PhotoSliderView

internal class PhotoSliderViewHolder(
    val sliderView: PhotoSliderView
) : RecyclerView.ViewHolder(sliderView)
