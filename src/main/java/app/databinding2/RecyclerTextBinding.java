/*
 * An abstract binding that stores a recycler view and a title text view and declares no observable
 * fields.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.widgets.ElmerioTextView;

public abstract class RecyclerTextBinding extends ViewDataBinding {
    public static final int LAYOUT_ID;

    public final RecyclerView itemsList;

    public final ElmerioTextView titleText;

    public RecyclerTextBinding(DataBindingComponent dataBindingComponent, View view, RecyclerView itemsList, ElmerioTextView titleText) {
        // Zero local observable fields, so no listeners are registered.
        super(dataBindingComponent, view, 0);
        this.itemsList = itemsList;
        this.titleText = titleText;
    }

    static {
        LAYOUT_ID = 0;
    }
}
