package app.home.views

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import app.util.loadImage

/**
 * The home page's YouTube section: the video's still (16:9, full width) that starts the video
 * through the action given to setArgVideoStartPlaying when tapped.
 */
class PhotoSliderView(context: Context) : FrameLayout(context) {

    /** Starts the video (the home page opens it full screen). */
    private var videoStartAction: ((View) -> Unit)? = null

    fun setArgVideoStartPlaying(action: (View) -> Unit) {
        videoStartAction = action
    }

    var videoId: String? = null
        private set

    private val still = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        addView(still, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        setOnClickListener { view -> if (videoId != null) videoStartAction?.invoke(view) }
    }

    fun setVideoId(id: String) {
        videoId = id
        still.loadImage("https://img.youtube.com/vi/$id/hqdefault.jpg")
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(width * 9 / 16, MeasureSpec.EXACTLY))
    }
}
