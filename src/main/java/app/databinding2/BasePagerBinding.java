/*
 * Exposes a pager layout's page indicator and RecyclerView, and inflates the slider layout into a
 * SliderBinding. The one-argument inflate calls the three-argument form with no parent and no
 * attachment.
 */
package app.databinding2;

import com.elmerio.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.pagerIndicator.PagerIndicator;

public abstract class BasePagerBinding extends ViewDataBinding {
    public static final int defaultId;
    public final com.elmerio.views.pagerIndicator.PagerIndicator indicator;
    public final androidx.recyclerview.widget.RecyclerView list;

    static {
        defaultId = 0;
    }

    public BasePagerBinding(DataBindingComponent bindingComponent, View view, PagerIndicator indicator, RecyclerView list) {
        super(bindingComponent, view, 0);
        this.indicator = indicator;
        this.list = list;
    }

    /** Inflates the slider layout and binds its views. */
    public static BasePagerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BasePagerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating detached and adding the view only on request means a null parent is fine on
        // the one-argument path, because addView is never reached there.
        View root = inflater.inflate(R.layout.slider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // SliderBinding is given only the root view.
        return new SliderBinding(root);
    }
}
