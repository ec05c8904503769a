/*
 * Holds references to a header (title, subtitle and action text, an action icon), a list, and a
 * root ConstraintLayout. The inflate methods build the icon_list2 layout and return an
 * IconListBinding2 for it under this abstract type.
 */
package app.databinding2;

import com.elmerio.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class ListHeaderBinding
        extends ViewDataBinding {
    public final ElmerioTextView actionText;
    public final ElmerioIcons actionTextIcons;
    public final RecyclerView list;
    public final ConstraintLayout root;
    public final ElmerioTextView subtitleText;
    public final ElmerioTextView titleText;

    /**
     * The root parameter is the ConstraintLayout field of that name. It is separate from _root,
     * which goes to the superclass as the binding's root view.
     */
    public ListHeaderBinding(DataBindingComponent _bindingComponent, View _root, ElmerioIcons actionTextIcons, ConstraintLayout root, RecyclerView list, ElmerioTextView titleText, ElmerioTextView subtitleText, ElmerioTextView actionText) {
        super(_bindingComponent, _root, DEFAULT_FLAG);
        this.actionText = actionText;
        this.actionTextIcons = actionTextIcons;
        this.list = list;
        this.root = root;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    public static final int DEFAULT_FLAG = 0;

    /** Inflates the icon_list2 layout and binds its views. */
    public static ListHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the view layout params for parent. The
        // view is added by hand only when attachToParent is true, and that case needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.icon_list2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new IconListBinding2(root);
    }
}
