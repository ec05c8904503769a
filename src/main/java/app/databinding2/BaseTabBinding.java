/*
 * Names the views of the tab2 layout: a TabLayout, a title text and a RecyclerView. The inflate
 * methods build the tree and return a TabBinding2 over the root. The one-argument inflate passes a
 * null parent, so the root gets no parent layout params and is never attached.
 */
package app.databinding2;

import com.elmerio.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.elmerio.views.widgets.ElmerioTextView;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds a tab layout with its list and title.
 */
public abstract class BaseTabBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final TabLayout tabLayout;
    public final ElmerioTextView titleText;

    public BaseTabBinding(DataBindingComponent bindingComponent, View root, RecyclerView recyclerView, TabLayout tabLayout, ElmerioTextView titleText) {
        super(bindingComponent, root, 0);
        this.recyclerView = recyclerView;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
    }

    /** Inflates the tab2 layout and binds its views. */
    public static BaseTabBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BaseTabBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.tab2, parent, false);
        // With attachToParent true the root is added to parent, which must then be non-null or
        // addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return new TabBinding2(root);
    }
}
