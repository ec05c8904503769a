/*
 * Holds the icons view and the fragment container of the fragment_host2 layout and inflates that
 * layout, handing the root to FragmentHostBinding2 to find the views.
 */
package app.databinding2;

import com.elmerio.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import com.elmerio.views.widgets.ElmerioIcons;

public abstract class FragmentHostBinding extends ViewDataBinding {

    /**
     * Observable field count given to ViewDataBinding; zero registers none.
     */
    public static final int DEFAULT_VALUE = 0;

    public final ElmerioIcons icons;
    public final FragmentContainerView fragmentContainer;

    public FragmentHostBinding(
            DataBindingComponent component,
            View            root,
            ElmerioIcons      icons,
            FragmentContainerView fragmentContainer) {
        super(component, root, DEFAULT_VALUE);
        this.icons             = icons;
        this.fragmentContainer = fragmentContainer;
    }

    /** Inflates the fragment_host2 layout and binds its views. */
    public static FragmentHostBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentHostBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false, so the root is added to parent only when
        // attachToParent is true, and that case needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_host2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentHostBinding2(root);
    }
}
