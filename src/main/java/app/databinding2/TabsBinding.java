package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.tabs.TabLayout;

import i2.b_2;
import i2.f_2;

/**
 * Base for a root layout holding a tab strip; it has no variables of its own.
 */
public abstract class TabsBinding extends f_2 {
    public final ConstraintLayout rootLayout;
    public final TabLayout tabLayout;

    public TabsBinding(final b_2 bindingComponent, final View root, final ConstraintLayout rootLayout, final TabLayout tabLayout) {
        super(root, 0, bindingComponent);
        this.rootLayout = rootLayout;
        this.tabLayout = tabLayout;
    }
}
