/*
 * Declares the views of a screen with a camera preview view, a title, a content layout and a
 * swipe-to-refresh layout, each a final field assigned once. It has no variables and watches no
 * observable fields.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.widgets.ElmerioSwipeToRefreshLayout;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class CameraPreviewBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;
    static {
        DEFAULT_ID = 0;
    }

    public final ConstraintLayout contentLayout;

    public final PreviewView previewView;

    public final ElmerioSwipeToRefreshLayout refreshLayout;

    public final ElmerioTextView titleText;

    /**
     * The title comes first in the parameter list but last among the fields, so positional callers
     * must follow this signature and not the field order.
     */
    public CameraPreviewBinding(DataBindingComponent _bindingComponent, View _root, ElmerioTextView titleText,
            ConstraintLayout contentLayout, PreviewView previewView,
            ElmerioSwipeToRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, 0);
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.previewView = previewView;
        this.refreshLayout = refreshLayout;
    }

}
