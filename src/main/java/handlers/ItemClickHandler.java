package handlers;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of a plain layout included in a data-binding layout; it only keeps the included root,
 * as no views of it are named.
 */
public final class ItemClickHandler implements ViewBinding {
    public final View rootView;

    private ItemClickHandler(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ItemClickHandler bind(View rootView) {
        return new ItemClickHandler(rootView);
    }
}
