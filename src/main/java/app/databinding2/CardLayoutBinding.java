/*
 * Plain ViewBinding holding a root ConstraintLayout, a RecyclerView, a title text view and an int
 * orientation taken from the constructor; it has no inflate or bind method.
 */
package app.databinding2;

import androidx.viewbinding.ViewBinding;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.widgets.ElmerioTextView;

public final class CardLayoutBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;


    public final RecyclerView listView;
    public final ElmerioTextView titleView;
    public final int orientation;

    public CardLayoutBinding(ConstraintLayout constraintLayout, RecyclerView recyclerView, ElmerioTextView elmerioTextView, int i) {
        orientation=i;
        this.rootLayout = constraintLayout;
        this.listView = recyclerView;
        this.titleView = elmerioTextView;
    }

    @Override
    public final View getRoot() {
        // Both branches return rootLayout, so the orientation value does not change which view
        // serves as the root.
        switch (orientation){
            case 0:
                return this.rootLayout;
            default:
                return this.rootLayout;
        }

    }
}
