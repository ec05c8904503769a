package app.databinding2;

import com.elmerio.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Base for a titled tab bar with a pager, a divider and an icon.
 */
public abstract class TabsPagerBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Set by callers before binding; subclasses read it when they bind.
     */
    public LanguageWords words;

    public final View divider;
    /**
     * Tabs and pager are separate views; any linking between them happens outside this base.
     */
    public final TabLayout tabs;
    public final ViewPager2 pager;
    public final LinearLayout container;
    public final ElmerioTextView titleText;
    public final ElmerioIcons icon;


    /**
     * @param component The data binding component.
     * @param root The root view of the binding layout.
     * @param icon Reference to the icon view, referred in variable {@code icon}.
     * @param divider Reference to the divider view, referred in variable {@code divider}.
     * @param tabs Reference to the tabs layout, referred in variable {@code tabs}.
     * @param container Reference to the container layout, referred in variable {@code container}.
     * @param titleText Reference to the title text view, referred in variable {@code titleText}.
     * @param pager Reference to the pager, referred in variable {@code pager}.
     */
    public TabsPagerBinding(
            DataBindingComponent component,
            View                 root,
            ElmerioIcons          icon,
            View                 divider,
            TabLayout            tabs,
            LinearLayout         container,
            ElmerioTextView        titleText,
            ViewPager2           pager) {
        // Zero observed fields, so words changes are not observed for changes and need an explicit
        // rebind.
        super(component, root, DEFAULT_VALUE);
        // Parameter order differs from field order; icon comes first, then divider, tabs,
        // container, title and pager.
        this.icon         = icon;
        this.divider      = divider;
        this.tabs         = tabs;
        this.container    = container;
        this.titleText    = titleText;
        this.pager        = pager;
    }

    /** Inflates the tabs_pager2 layout and binds its views. */
    public static TabsPagerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TabsPagerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.tabs_pager2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new TabsPagerBinding2(root);
    }
}
