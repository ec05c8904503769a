/*
 * Declares the root constraint layout and the tab layout of the tab layout file. The inflate
 * methods build that layout and return a TabBinding made from its root, attaching it to a parent
 * only on request.
 */
package app.databinding2;

import com.elmerio.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.tabs.TabLayout;

public abstract class TabsBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final TabLayout tabLayout;

    public TabsBinding(final DataBindingComponent bindingComponent, final View root, final ConstraintLayout rootLayout, final TabLayout tabLayout) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.tabLayout = tabLayout;
    }

    /** Inflates the tab layout and binds its views. */
    public static TabsBinding inflate(LayoutInflater inflater) {
        // No parent, so the root gets neither parent layout params nor attaching.
        return inflate(inflater, null, false);
    }

    public static TabsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; when attachToParent is true it must be non-null
        // for addView.
        View root = inflater.inflate(R.layout.tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new TabBinding(root);
    }
}
