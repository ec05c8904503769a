/*
 * Declares the binding for the video_gallery layout, holding a zoomable PhotoView, a plain
 * ImageView, a YouTube player view and a mediaUrl variable. The inflate methods build a
 * VideoGalleryBinding from the inflated root and return it as this type.
 */
package app.databinding2;

import com.elmerio.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.ImageView;

import com.github.chrisbanes.photoview.PhotoView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public abstract class MediaViewerBinding extends ViewDataBinding {

    public static final int NONE = 0;

    public final PhotoView photoView;

    public final ImageView imageView;

    public final YouTubePlayerView youTubePlayerView;

    /**
     * A public variable with no setter here; assigning it marks nothing dirty, so this class
     * schedules no rebind for it.
     */
    public String mediaUrl;

    public MediaViewerBinding(DataBindingComponent dataBindingComponent, View view, PhotoView photoView, ImageView imageView, YouTubePlayerView youTubePlayerView) {
        super(dataBindingComponent, view, 0);
        this.photoView = photoView;
        this.imageView = imageView;
        this.youTubePlayerView = youTubePlayerView;
    }

    /** Inflates the video_gallery layout and binds its views. */
    public static MediaViewerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, so a given parent only supplies layout params. The root is added
     * to parent only when attachToParent is true.
     */
    public static MediaViewerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.video_gallery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new VideoGalleryBinding(root);
    }
}
