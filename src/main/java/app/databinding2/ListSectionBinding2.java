/*
 * Abstract holder for a list section's header layout, RecyclerView and title text view. Subclasses
 * such as ListWithHeaderBinding supply these views from an inflated layout.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.widgets.ElmerioTextView;

public abstract class ListSectionBinding2 extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT = 0;
    // views
    public final LinearLayoutCompat header;
    public final RecyclerView list;
    public final ElmerioTextView title;

    public ListSectionBinding2(DataBindingComponent bindingComponent, View root, LinearLayoutCompat header, RecyclerView list, ElmerioTextView title) {
        // Zero local fields: nothing observable is tracked.
        super(bindingComponent, root, 0);
        this.header = header;
        this.list = list;
        this.title = title;
    }
}
