/*
 * Holds one media pager page and its YouTube player. The player arrives later through a
 * YouTubeReadyListener in mode 0, and videoId is kept so that listener can cue this page's video
 * once ready.
 */
package app.productdetails.media

import com.elmerio.models.BaseProduct
import app.databinding2.MediaViewerBinding
import androidx.recyclerview.widget.RecyclerView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer

class VideoViewHolder(val binding: MediaViewerBinding): RecyclerView.ViewHolder(binding.root) {

    var player: YouTubePlayer? = null
    var videoId: String? = null
    var clickCallback: ((BaseProduct.Image) -> Unit)? = null

    init {

        binding.youTubePlayerView.addYouTubePlayerListener(
            YouTubeReadyListener(this, 0)
        )

    }
}
