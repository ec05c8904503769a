package youtube

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.widget.FrameLayout
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

/**
 * The full-screen video screen: a black frame with the YouTube player centred in it, which plays
 * the video named by the activity's "videoId" extra once the player is ready.
 */
class YoutubeBinding(activity: Activity) : FrameLayout(activity) {

    /** The player, as [youtube].ytpv. */
    class Views(val ytpv: YouTubePlayerView)

    val youtube = Views(YouTubePlayerView(activity))

    init {
        setBackgroundColor(Color.BLACK)
        addView(youtube.ytpv, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        val videoId = activity.intent.getStringExtra("videoId") ?: ""
        youtube.ytpv.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                youTubePlayer.loadVideo(videoId, 0f)
            }
        })
    }
}
