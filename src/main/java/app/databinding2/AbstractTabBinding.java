/*
 * Abstract binding holder for the tabbed_pager layout that groups a MotionLayout, TabLayout and
 * ViewPager2 with two icon-text views, an icon and a nested CardBinding2. Its inflate methods
 * return a TabbedPagerBinding built on the inflated root.
 */
package app.databinding2;

import com.elmerio.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

public abstract class AbstractTabBinding extends ViewDataBinding {
    public final ElmerioTextWithIconView firstTextView;
    public final ElmerioIcons iconView;
    /**
     * Holds the CardBinding2 binding passed as the constructor's last argument.
     */
    public final CardBinding2 pagerAdapter;
    public final MotionLayout motionLayout;
    public final ConstraintLayout rootLayout;
    public final ElmerioTextWithIconView secondTextView;

    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    public static final int layoutId = 0;
    /**
     * Not final and not set by the constructor, so it stays null until a caller or subclass
     * assigns it.
     */
    public LanguageWords languageWords;

    public AbstractTabBinding(DataBindingComponent bindingComponent, View view, ConstraintLayout constraintLayout, ElmerioIcons elmerioIcons, MotionLayout motionLayout, TabLayout tabLayout, ElmerioTextWithIconView firstTextView, ElmerioTextWithIconView secondTextView, ViewPager2 viewPager, CardBinding2 cardBinding) {
        // Passing 1 reserves one observed local field slot in ViewDataBinding, unlike the sibling
        // holders that pass zero.
        super(bindingComponent, view, 1);
        this.rootLayout = constraintLayout;
        this.iconView = elmerioIcons;
        this.motionLayout = motionLayout;
        this.tabLayout = tabLayout;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.viewPager = viewPager;
        this.pagerAdapter = cardBinding;
    }

    /** Inflates the tabbed_pager layout and binds its views. */
    public static AbstractTabBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AbstractTabBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters; the attach step needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.tabbed_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new TabbedPagerBinding(root);
    }
}
