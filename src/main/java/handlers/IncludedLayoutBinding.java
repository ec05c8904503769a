package handlers;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of a plain layout included in a data-binding layout; it only keeps the included root,
 * as no views of it are named.
 */
public final class IncludedLayoutBinding implements ViewBinding {
    public final View rootView;

    private IncludedLayoutBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static IncludedLayoutBinding bind(View rootView) {
        return new IncludedLayoutBinding(rootView);
    }
}
