/*
 * Wraps the inflated view_email layout so callers reach its e-mail input by a typed field; inflate
 * builds the views, attaches them only on request, and getRoot hands back the layout's top view.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.elmerio.R;
import com.elmerio.views.widgets.ElmerioEditText;

/**
 * Views of EmailView's layout (view_email): the e-mail input field.
 */
public final class EmailBinding implements ViewBinding {
    public final View rootView;
    public final ElmerioEditText input;

    public EmailBinding(View rootView, ElmerioEditText input) {
        this.rootView = rootView;
        this.input = input;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static EmailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the call return the layout's own root rather
        // than the parent; attaching is done by hand below.
        View root = inflater.inflate(R.layout.view_email, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new EmailBinding(root, root.findViewById(R.id.input));
    }
}
