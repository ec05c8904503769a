/*
 * Finds a media viewer's photo view, image view and YouTube player view, and on a binding pass
 * loads a URL into the image view. The public View constructor gets a five-slot array from
 * mapBindings, and the private constructor casts the slots into MediaViewerBinding's fields. Two
 * dirty bits are read, and executeBindings reloads the image when either one is set.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import app.databinding.ViewBindingAdapters;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.github.chrisbanes.photoview.PhotoView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

/**
 * Binds mediaUrl, a field declared in the parent, to the image view.
 */
public final class VideoGalleryBinding extends MediaViewerBinding {

    // view id -> index in the mapped bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131364303, 2);
        sViewsWithIds.put(2131362810, 3);
    }

    /**
     * Bit 0x2 comes from invalidateAll, and executeBindings tests both 0x1 and 0x2.
     */
    public long mDirtyFlags;

    /**
     * Takes views that already exist and does not call invalidateAll, so no image loads until a
     * bit is set.
     */
    public VideoGalleryBinding(DataBindingComponent bindingComponent, View root, PhotoView photo, ImageView imageView,
            YouTubePlayerView youtubePlayer) {
        super(bindingComponent, root, photo, imageView, youtubePlayer);
    }

    public VideoGalleryBinding(View root) {
        // Five slots: slots 2 and 3 come from the id table, and mapBindings finds slots 0 and 4
        // from view tags.
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
    }

    private VideoGalleryBinding(View root, Object[] bindings) {
        // Slot 2 is the photo view, slot 3 the image view and slot 4 the player. Slot 0 and slot 4
        // have their tags cleared below.
        super(null, root, (PhotoView) bindings[2], (ImageView) bindings[3], (YouTubePlayerView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[4]).setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first pass loads the image.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // invalidateAll sets bit 0x2; bit 0x1 is the one that changes to mediaUrl set.
                mDirtyFlags = 0x2L;
        }
        // Runs outside the lock and schedules the pass that ends in executeBindings.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared together under the lock, so a bit set later is kept
            // for the next pass.
            mDirtyFlags = 0;
        }
        // The field is read on every pass, but it is used only when a bit is set.
        java.lang.String mediaId = this.mediaUrl;
        // For example, flags of 0x2 give 0x2 & 0x3 = 2 and the image loads. Flags of 0x1 give 1
        // and it loads too. Flags of 0 skip the load.
        if ((dirtyFlags & 0x3L) != 0) {
                // The current value, even null, is passed to loadImage along with null and 0 as
                // the remaining arguments.
                ViewBindingAdapters.loadImage(this.imageView, mediaId, null, 0);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so there is never a change to report.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are accepted, so every call returns false.
        return false;
    }
}
