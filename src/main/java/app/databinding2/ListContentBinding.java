/*
 * Holds the views of a details screen: an image, two constraint layouts, a RecyclerView list, a
 * divider and four text views, set once by the constructor. Static inflate helpers build the
 * concrete OrderDetailsBinding2 over a freshly inflated root and can add it to a parent.
 */
package app.databinding2;

import com.elmerio.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.widgets.ElmerioTextView;

public abstract class ListContentBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final ElmerioTextView actionView;

    public final ElmerioTextView byView;

    public final ConstraintLayout contentLayout;

    public final View dividerView;


    public final ImageView imageView;

    public final RecyclerView listView;

    public final ElmerioTextView subtitleView;

    public final ElmerioTextView titleView;

    public final ConstraintLayout topLayout;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Parameter names differ from field names: view6 becomes imageView, title becomes titleView
     * and subtitle becomes subtitleView.
     */
    public ListContentBinding(DataBindingComponent _bindingComponent, View _root, ImageView view6,
                                 ConstraintLayout topLayout, ConstraintLayout contentLayout,
                                 RecyclerView listView, View dividerView, ElmerioTextView byView,
                                 ElmerioTextView title, ElmerioTextView subtitle,
                                 ElmerioTextView actionView
    ) {
        super(_bindingComponent, _root, 0);
        this.imageView = view6;
        this.topLayout = topLayout;
        this.contentLayout = contentLayout;
        this.listView = listView;
        this.dividerView = dividerView;
        this.byView = byView;
        this.titleView = title;
        this.subtitleView = subtitle;
        this.actionView = actionView;
    }

    /** Inflates the order_details2 layout and binds its views. */
    public static ListContentBinding inflate(LayoutInflater inflater) {
        // With no parent, a detached root is returned and the caller must attach it.
        return inflate(inflater, null, false);
    }

    public static ListContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the layout's own root is returned. The parent, when given,
        // only supplies layout params.
        View root = inflater.inflate(R.layout.order_details2, parent, false);
        // A true flag requires a non-null parent; otherwise addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return new OrderDetailsBinding2(root);
    }
}
