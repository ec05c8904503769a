/*
 * Abstract binding base for a list with a title, two text-with-icon views and a divider; its
 * inflate helpers return a RecyclerTextBindingImpl, which maps and binds the views itself.
 */
package app.databinding2;

import com.elmerio.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

public abstract class RecyclerTextBinding5 extends ViewDataBinding {
    public static final int DEFAULT_FLAGS;
    public final RecyclerView recyclerView;
    public final View divider;
    public final ElmerioTextWithIconView firstTextWithIcon;
    public final ElmerioTextWithIconView secondTextWithIcon;
    public final ElmerioTextView titleText;

    static {
        DEFAULT_FLAGS = 0;
    }

    public RecyclerTextBinding5(DataBindingComponent _bindingComponent, View _root
        , RecyclerView recyclerView, View divider, ElmerioTextWithIconView firstTextWithIcon
        , ElmerioTextWithIconView secondTextWithIcon, ElmerioTextView titleText) {
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
        this.divider = divider;
        this.firstTextWithIcon = firstTextWithIcon;
        this.secondTextWithIcon = secondTextWithIcon;
        this.titleText = titleText;
    }

    /** Inflates the recycler_text layout and binds its views. */
    public static RecyclerTextBinding5 inflate(LayoutInflater inflater) {
        // Detached inflation: with a null parent, no layout params are generated and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    public static RecyclerTextBinding5 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches directly, so root is always the layout's own view;
        // attachToParent true requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.recycler_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The Impl constructor looks up the views itself and schedules its first binding pass.
        return new RecyclerTextBindingImpl(root);
    }
}
