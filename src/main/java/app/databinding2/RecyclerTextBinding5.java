package app.databinding2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

/**
 * Abstract holder of a recycler, a divider, two icon-text views and a title; the 0 passed to super
 * means no observable fields are tracked.
 */
public abstract class RecyclerTextBinding5 extends i2.f_2 {
    /**
     * Always 0; nothing in these files reads it.
     */
    public static final int DEFAULT_FLAGS;
    public final RecyclerView recyclerView;
    public final View divider;
    public final ElmerioTextWithIconView firstTextWithIcon;
    public final ElmerioTextWithIconView secondTextWithIcon;
    public final ElmerioTextView titleText;

    static {
        DEFAULT_FLAGS = 0;
    }

    public RecyclerTextBinding5(i2.b_2 _bindingComponent, View _root
        , RecyclerView recyclerView, View divider, ElmerioTextWithIconView firstTextWithIcon
        , ElmerioTextWithIconView secondTextWithIcon, ElmerioTextView titleText) {
        // The second argument is the count of observed local fields, here zero.
        super(_root, 0, _bindingComponent);
        this.recyclerView = recyclerView;
        this.divider = divider;
        this.firstTextWithIcon = firstTextWithIcon;
        this.secondTextWithIcon = secondTextWithIcon;
        this.titleText = titleText;
    }

}
