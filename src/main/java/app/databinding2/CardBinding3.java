/*
 * Names a card section's views: the outer LinearLayoutCompat, a RecyclerView list and a footer
 * text. There is no inflate method here, so a subclass passes each view to the constructor, which
 * keeps them in final fields.
 */
package app.databinding2;

import android.view.View;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Holds a card section: its parent layout, list and footer.
 */
public abstract class CardBinding3 extends ViewDataBinding {
    public final LinearLayoutCompat sectionMainParentLayout;
    public final RecyclerView list;
    public final ElmerioTextView footer;

    public CardBinding3(DataBindingComponent bindingComponent, View root, LinearLayoutCompat sectionMainParentLayout, RecyclerView list, ElmerioTextView footer) {
        super(bindingComponent, root, 0);
        this.sectionMainParentLayout = sectionMainParentLayout;
        this.list = list;
        this.footer = footer;
    }
}
