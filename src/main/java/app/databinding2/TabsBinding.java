package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.tabs.TabLayout;


/**
 * Base for a root layout holding a tab strip; it has no variables of its own.
 */
public abstract class TabsBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final TabLayout tabLayout;

    public TabsBinding(final DataBindingComponent bindingComponent, final View root, final ConstraintLayout rootLayout, final TabLayout tabLayout) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.tabLayout = tabLayout;
    }
}
