/*
 * Declares a binding for a list layout with an icon, a title and a RecyclerView inside a
 * LinearLayoutCompat, kept as final fields for subclasses.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class ListWithHeaderBinding2 extends ViewDataBinding {

    public static final int NONE = 0;

    public final ElmerioIcons icon;

    public final LinearLayoutCompat container;

    public final RecyclerView recyclerView;

    public final ElmerioTextView title;

    public ListWithHeaderBinding2(DataBindingComponent dataBindingComponent, View view, ElmerioIcons icon, LinearLayoutCompat container, RecyclerView recyclerView, ElmerioTextView title) {
        // Declares no observed fields to the ViewDataBinding base and only stores the given views,
        // which are usable as soon as the constructor returns.
        super(dataBindingComponent, view, 0);
        this.icon = icon;
        this.container = container;
        this.recyclerView = recyclerView;
        this.title = title;
    }
}
