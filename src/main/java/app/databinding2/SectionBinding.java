/*
 * Holds references to a titled section (a root and a content ConstraintLayout, a RecyclerView of
 * items, and title and action texts) for a concrete subclass to supply.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.widgets.ElmerioTextView;

public abstract class SectionBinding
        extends ViewDataBinding {
    public final ElmerioTextView actionText;
    public final ConstraintLayout contentLayout;
    public final RecyclerView itemsList;
    public final ConstraintLayout rootLayout;
    public final ElmerioTextView titleText;

    /**
     * Fields are assigned by name in a different order from the parameters. The two
     * ConstraintLayouts share a type, as do the two text views, so a swap within either pair still
     * compiles.
     */
    public SectionBinding(DataBindingComponent _bindingComponent, View _root, ConstraintLayout rootLayout, ConstraintLayout contentLayout, RecyclerView itemsList, ElmerioTextView titleText, ElmerioTextView actionText) {
        super(_bindingComponent, _root, DEFAULT_FLAG);
        this.actionText = actionText;
        this.contentLayout = contentLayout;
        this.itemsList = itemsList;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }

    public static final int DEFAULT_FLAG = 0;
}
