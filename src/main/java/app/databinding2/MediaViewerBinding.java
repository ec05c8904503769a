package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import com.github.chrisbanes.photoview.PhotoView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import i2.b_2;
import i2.f_2;

/**
 * Abstract holder for a photo view, an image view and a YouTube player view.
 */
public abstract class MediaViewerBinding extends f_2 {

    public static final int NONE = 0;

    public final PhotoView photoView;

    public final ImageView imageView;

    public final YouTubePlayerView youTubePlayerView;

    /**
     * A plain mutable field. Setting it raises no dirty bit in the code here.
     */
    public String mediaUrl;

    public MediaViewerBinding(b_2 dataBindingComponent, View view, PhotoView photoView, ImageView imageView, YouTubePlayerView youTubePlayerView) {
        super(view, 0, dataBindingComponent);
        this.photoView = photoView;
        this.imageView = imageView;
        this.youTubePlayerView = youTubePlayerView;
    }
}
