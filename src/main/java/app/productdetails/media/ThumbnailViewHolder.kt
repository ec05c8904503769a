/*
 * Holds the inflated thumbnail card binding that ThumbnailsAdapter fills per image.
 */
package app.productdetails.media

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ImageCardBinding5

class ThumbnailViewHolder(
    val binding: ImageCardBinding5
) : RecyclerView.ViewHolder(binding.root)
