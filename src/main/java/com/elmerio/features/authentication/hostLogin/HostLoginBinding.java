/*
 * Holds the login host layout's root, icon view and fragment container, built by inflate from
 * fragment_host_login.
 */
package com.elmerio.features.authentication.hostLogin;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import com.elmerio.R;
import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Views of the login host (fragment_host_login): the close/back icon and the container of the
 * sign-in screens' own navigation.
 */
public final class HostLoginBinding implements ViewBinding {
    public final LinearLayout root;
    public final ElmerioTextView iconView;
    public final FragmentContainerView fragmentContainer;

    public HostLoginBinding(LinearLayout root, ElmerioTextView iconView, FragmentContainerView fragmentContainer) {
        this.root = root;
        this.iconView = iconView;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static HostLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching, then added by hand, so the layout's own root
        // is returned. That root must be a LinearLayout for the cast below.
        View root = inflater.inflate(R.layout.fragment_host_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // findViewById gives null for an id missing from the layout, and the field then holds
        // null.
        return new HostLoginBinding((LinearLayout) root, root.findViewById(R.id.iconView), root.findViewById(R.id.fragmentContainer));
    }
}
