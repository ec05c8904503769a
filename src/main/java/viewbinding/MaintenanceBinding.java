/*
 * Wraps the inflated view_maintenance layout, exposing its notice text and the store-website
 * button as typed fields. The static inflate builds the view tree, adds it to the parent only when
 * asked, then looks up both views by id.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.elmerio.R;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Views of the maintenance page (view_maintenance): its notice and the button to the store's website.
 */
public final class MaintenanceBinding implements ViewBinding {
    public final View rootView;
    public final ElmerioTextView title;
    public final ElmerioButtonView visitStore;

    public MaintenanceBinding(View rootView, ElmerioTextView title, ElmerioButtonView visitStore) {
        this.rootView = rootView;
        this.title = title;
        this.visitStore = visitStore;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static MaintenanceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the layout's own root, which the binding
        // keeps; attaching to the parent follows separately.
        View root = inflater.inflate(R.layout.view_maintenance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The notice is looked up under the layout id maintenanceTitle, while the field is named
        // title.
        return new MaintenanceBinding(root, root.findViewById(R.id.maintenanceTitle), root.findViewById(R.id.visitStore));
    }
}
