/*
 * Gives typed access to the camera preview screen's views: the close and flash icons, the
 * PreviewView, the swipe-to-refresh layout and two texts. The static inflate methods load the
 * empty_preview layout and return an EmptyPreviewBindingImpl, which fills these fields. Callers
 * see only this abstract type.
 */
package app.databinding2;

import com.elmerio.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioSwipeToRefreshLayout;
import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Holds a camera preview screen with its icons, texts and refresh layout.
 */
public abstract class EmptyPreviewBinding extends ViewDataBinding {
    public final ElmerioIcons closeIcon;
    public final ElmerioIcons flashIcon;
    public final PreviewView previewView;
    public final ElmerioSwipeToRefreshLayout refreshLayout;
    public final ElmerioTextView textView;
    public final ElmerioTextView hintText;

    public EmptyPreviewBinding(DataBindingComponent bindingComponent, View root, ElmerioIcons closeIcon, ElmerioIcons flashIcon, PreviewView previewView, ElmerioSwipeToRefreshLayout refreshLayout, ElmerioTextView textView, ElmerioTextView hintText) {
        // A local field count of zero means no observable fields are watched by this base.
        super(bindingComponent, root, 0);
        this.closeIcon = closeIcon;
        this.flashIcon = flashIcon;
        this.previewView = previewView;
        this.refreshLayout = refreshLayout;
        this.textView = textView;
        this.hintText = hintText;
    }

    /** Inflates the empty_preview layout and binds its views. */
    public static EmptyPreviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true. Handing parent to inflate with false
     * gives the root matching layout params, and addView does the actual attach.
     */
    public static EmptyPreviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.empty_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new EmptyPreviewBindingImpl(root);
    }
}
