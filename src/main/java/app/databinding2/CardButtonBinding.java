/*
 * Base binding for a card with a button, an image and two text views, which it exposes as public
 * final fields. The static inflate methods inflate the card_action layout and return a
 * CardActionBinding, so callers get the concrete subclass through this type.
 */
package app.databinding2;

import com.elmerio.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class CardButtonBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    static {
        DEFAULT_VALUE = 0;
    }

    // views
    public final com.elmerio.views.widgets.ElmerioButtonView button;
    public final com.google.android.material.imageview.ShapeableImageView imageView;
    public final com.elmerio.views.widgets.ElmerioTextView titleView;
    public final com.elmerio.views.widgets.ElmerioTextView subtitleView;

    /**
     * The binding component and root come first, then the views in field order. The 0 passed to
     * super means no observable fields are tracked.
     */
    public CardButtonBinding(DataBindingComponent bindingComponent, View root
        , ElmerioButtonView button
        , ShapeableImageView imageView
        , ElmerioTextView titleView
        , ElmerioTextView subtitleView
    ) {
        super(bindingComponent, root, 0);
        this.button = button;
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    /** Inflates the card_action layout and binds its views. */
    public static CardButtonBinding inflate(LayoutInflater inflater) {
        // With no parent, LayoutInflater has no container to build the root's layout parameters
        // from, so the XML layout attributes on the root are not applied.
        return inflate(inflater, null, false);
    }

    public static CardButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching still gives the root layout parameters
        // that fit that parent. The root is attached below only if attachToParent is true.
        View root = inflater.inflate(R.layout.card_action, parent, false);
        if (attachToParent) {
            // parent must not be null when attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        // The binding is created after any attach, so the root is already in its parent when the
        // constructor calls invalidateAll.
        return new CardActionBinding(root);
    }
}
