/*
 * Feeds the product media pager with one page per picture, video or 3D image, looping the list
 * when it holds more than one. Each page is a VideoViewHolder. For videos, its YouTube view is
 * tied to the given lifecycle and cued by id, and 3D images show the photo view. Taps reach
 * zoomClickListener through the holder's clickCallback, and players pause when their page leaves
 * the window.
 */
package app.productdetails.media

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.MediaViewerBinding
import app.util.extractYoutubeId
import com.elmerio.models.BaseProduct
import com.elmerio.models.BaseProduct.ImageType

class ProductImagesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    lateinit var images: ArrayList<BaseProduct.Image?>
    var zoomClickListener: ((Any?) -> Unit)? = null
    var playerAttacher: Lifecycle? = null


    /**
     * With two or more images the count is Int.MAX_VALUE so the pager can scroll on without end,
     * and binding maps each position back with a modulo. images must be set before the first call,
     * as it is lateinit.
     */
    override fun getItemCount(): Int {
        return when {
            // Force item count to 1 if images list contains only a single item
            images.size == 1 -> 1
            // If images are empty, return 0
            images.isEmpty() -> 0
            // Otherwise, simulate infinite scrolling with Int.MAX_VALUE
            else -> Int.MAX_VALUE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as VideoViewHolder
        // For example, with 3 images, position 7 shows images[1].
        val mPosition = position % images.size
        val image = images[mPosition]

        holder.binding.apply {

            mediaUrl = image?.url

            when (image?.type) {
                ImageType.Video -> {
                    photoView.visibility = View.GONE
                    youTubePlayerView.visibility = View.VISIBLE

                    playerAttacher?.addObserver(youTubePlayerView)

                    // If the player is not ready yet, player is null and nothing is cued now. The
                    // ready listener later cues the videoId stored on the holder instead.
                    val videoId = image?.videoUrl?.let(::extractYoutubeId)
                    holder.videoId = videoId

                    if (videoId != null) {
                        holder.player?.cueVideo(videoId, 0f)
                    }
                }
                ImageType.Image -> {
                    photoView.visibility = View.GONE
                    youTubePlayerView.visibility = View.GONE
                }
                ImageType.Image3D -> {
                    photoView.visibility = View.VISIBLE
                    youTubePlayerView.visibility = View.GONE
                }

                else -> {

                }
            }
            photoView.visibility = if (image?.type == ImageType.Image3D) View.VISIBLE else View.GONE
            photoView.setOnClickListener { holder.clickCallback?.invoke(image as BaseProduct.Image) }
            // A tap on the picture itself opens the zoom as well.
            imageView.setOnClickListener { holder.clickCallback?.invoke(image as BaseProduct.Image) }

            executePendingBindings()
            // The click listeners above read clickCallback only when tapped, so setting it after
            // them still takes effect. It looks the image up again by mPosition.
            holder.clickCallback = {
                zoomClickListener?.invoke(images[mPosition]) // Use mPosition here
            }

        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return VideoViewHolder(MediaViewerBinding.inflate(layoutInflater, parent, false))
    }


    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        holder as VideoViewHolder
        super.onViewDetachedFromWindow(holder)
        holder.player?.pause()
    }
}
