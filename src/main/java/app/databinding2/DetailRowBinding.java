/*
 * View binding for the detail_row layout. inflate inflates it and optionally attaches it, then
 * bind looks up the required child views by id, failing fast if one is absent, before wrapping the
 * root.
 */
package app.databinding2;

import com.elmerio.R;
import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBinding;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.widgets.ElmerioTextView;

public final class DetailRowBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final ElmerioTextView labelView;

    public DetailRowBinding(ConstraintLayout constraintLayout, ElmerioTextView elmerioTextView, ElmerioTextView secondTextView) {
        this.rootLayout = constraintLayout;
        this.labelView = elmerioTextView;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    public static DetailRowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DetailRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.detail_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds the views of the detail_row layout under rootView. */
    public static DetailRowBinding bind(View rootView) {
        // Lookups are checked in order, so when both views are missing the exception names the
        // first one, labelView.
        ElmerioTextView labelView = ViewBindings.findChildViewById(rootView, R.id.labelView);
        if (labelView == null) {
            throw missing(rootView, R.id.labelView);
        }
        ElmerioTextView secondTextView = ViewBindings.findChildViewById(rootView, R.id.secondTextView);
        if (secondTextView == null) {
            throw missing(rootView, R.id.secondTextView);
        }
        // The cast assumes the root of detail_row is a ConstraintLayout; any other root type
        // throws ClassCastException.
        return new DetailRowBinding((ConstraintLayout) rootView, labelView, secondTextView);
    }

    private static NullPointerException missing(View rootView, int id) {
        // getResourceName turns the numeric id into its resource name so the message identifies
        // the missing view; it relies on the root's Resources.
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
