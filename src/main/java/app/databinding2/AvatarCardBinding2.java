/*
 * Finds an avatar card's image, container layout and two text views once, so subclasses and
 * callers can use the fields without further lookups. The constructor passes the root and binding
 * component to ViewDataBinding with no observable fields, then stores each view as given.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class AvatarCardBinding2 extends ViewDataBinding {

    /**
     * This is set in the static block, not in the declaration, so it is not a compile-time
     * constant and cannot be a switch case label.
     */
    public static final int DEFAULT_VALUE;
    static {
        DEFAULT_VALUE = 0;
    }

    // views
    public final com.google.android.material.imageview.ShapeableImageView imageView;
    public final androidx.constraintlayout.widget.ConstraintLayout containerLayout;
    public final com.elmerio.views.widgets.ElmerioTextView titleView;
    public final com.elmerio.views.widgets.ElmerioTextView subtitleView;

    /**
     * Unlike the other base bindings here, root comes first and the binding component comes last,
     * and subclasses must pass their arguments in this order.
     */
    public AvatarCardBinding2(View root
        , ConstraintLayout containerLayout
        , ShapeableImageView imageView
        , ElmerioTextView titleView
        , ElmerioTextView subtitleView
        , DataBindingComponent bindingComponent
    ) {
        // The 0 is the number of observable fields this binding tracks.
        super(bindingComponent, root, 0);
        this.imageView = imageView;
        this.containerLayout = containerLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

}
