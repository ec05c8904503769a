/*
 * Acts when a YouTube player becomes ready, in one of two ways chosen by mode.
 */
package app.productdetails.media

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener

// Custom listener to track when the player is ready
class YouTubeReadyListener(
    private val owner: Any,
    private val mode: Int
) : AbstractYouTubePlayerListener() {

    override fun onReady(youTubePlayer: YouTubePlayer) {
        when (mode) {
            // Mode 0: the owner is a VideoViewHolder. It keeps the player, and any video bound
            // before the player was ready is cued without playing.
            0 -> {
                val holder = owner as VideoViewHolder
                holder.player = youTubePlayer
                holder.videoId?.let {
                    youTubePlayer.cueVideo(it, 0f)
                }
            }
            else -> {
                // Any other mode: the owner is the video id itself, which is loaded from the start
                // and played.
                val videoId = owner as String
                youTubePlayer.apply {
                    loadVideo(videoId, 0f)
                    play()
                }
            }
        }
    }
}
