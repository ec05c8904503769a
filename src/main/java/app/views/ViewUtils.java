package app.views;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of a plain layout included in a data-binding layout; it only keeps the included root,
 * as no views of it are named.
 */
public final class ViewUtils implements ViewBinding {
    public final View rootView;

    private ViewUtils(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ViewUtils bind(View rootView) {
        return new ViewUtils(rootView);
    }
}
