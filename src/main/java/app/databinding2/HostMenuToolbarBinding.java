/*
 * Holds the menu host screen's views, found by id when the root is wrapped. inflate loads
 * host_menu_toolbar and passes its LinearLayout root to the constructor. The constructor looks up
 * the toolbar and its controls, the loader, the fragment container and the footer, and wraps the
 * maintenance view in the nested MaintenanceState binding. Callers reach the maintenance widgets
 * through state, and each binding's getRoot returns the LinearLayout it was built from.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.elmerio.R;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * A plain view binding for the menu theme's toolbar host (layout host_menu_toolbar): the toolbar's
 * search, settings and back buttons, its title and logo, the loader, the menu screens' container,
 * the maintenance view and the footer.
 */
public final class HostMenuToolbarBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Toolbar toolbar;
    public final ElmerioIcons btnSearch;
    public final ElmerioIcons btnSettings;
    public final ElmerioIcons btnBack;
    public final ElmerioTextView tvTile;
    public final AppCompatImageView ivLogo;
    public final LinearProgressIndicator progress;
    public final FragmentContainerView mainView;
    public final MaintenanceState state;
    public final View footer;

    /**
     * Public, so a root inflated elsewhere can be wrapped too. The root must already contain these
     * ids; any missing one leaves its field null.
     */
    public HostMenuToolbarBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.toolbar = rootView.findViewById(R.id.toolbar);
        this.btnSearch = rootView.findViewById(R.id.btnSearch);
        this.btnSettings = rootView.findViewById(R.id.btnSettings);
        this.btnBack = rootView.findViewById(R.id.btnBack);
        this.tvTile = rootView.findViewById(R.id.tvTile);
        this.ivLogo = rootView.findViewById(R.id.ivLogo);
        this.progress = rootView.findViewById(R.id.progress);
        this.mainView = rootView.findViewById(R.id.id_7f0a039a);
        // The view with id state must be a LinearLayout, since the findViewById result goes to a
        // LinearLayout parameter; another type throws ClassCastException. If the view is missing,
        // MaintenanceState's own lookups throw NullPointerException.
        this.state = new MaintenanceState(rootView.findViewById(R.id.state));
        this.footer = rootView.findViewById(R.id.footer);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * parent must be non-null when attachToParent is true, and the inflated root must be a
     * LinearLayout for the cast below.
     */
    public static HostMenuToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.host_menu_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new HostMenuToolbarBinding((LinearLayout) root);
    }

    /** The maintenance view: a picture, an icon, a title, a message and one action button. */
    public static final class MaintenanceState implements ViewBinding {
        public final LinearLayout rootView;
        public final AppCompatImageView imageView;
        public final AppCompatImageView icon;
        public final ElmerioTextView titleView;
        public final ElmerioTextView messageView;
        public final ElmerioTextView actionButton;

        public MaintenanceState(LinearLayout rootView) {
            this.rootView = rootView;
            // Each lookup searches only the maintenance view's subtree, so an id that also appears
            // elsewhere in the host layout resolves to the child inside this view.
            this.imageView = rootView.findViewById(R.id.imageView);
            this.icon = rootView.findViewById(R.id.icon);
            this.titleView = rootView.findViewById(R.id.titleView);
            this.messageView = rootView.findViewById(R.id.messageView);
            this.actionButton = rootView.findViewById(R.id.actionButton);
        }

        @Override
        public final View getRoot() {
            return this.rootView;
        }
    }
}
