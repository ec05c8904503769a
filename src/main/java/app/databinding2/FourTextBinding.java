/*
 * Holds four text views and creates the concrete binding by inflating a layout. Both inflate
 * overloads reach the three-argument one, which returns a CardBinding on the inflated root.
 */
package app.databinding2;

import com.elmerio.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import com.elmerio.views.widgets.ElmerioTextView;

public abstract class FourTextBinding extends ViewDataBinding {
    public static final int LAYOUT_ID;

    public final ElmerioTextView titleText;

    public final ElmerioTextView subtitleText;

    public final ElmerioTextView priceText;

    public final ElmerioTextView statusText;

    public FourTextBinding(DataBindingComponent dataBindingComponent, View view, ElmerioTextView titleText, ElmerioTextView subtitleText, ElmerioTextView priceText, ElmerioTextView statusText) {
        // Zero local observable fields, so no listeners are registered.
        super(dataBindingComponent, view, 0);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.statusText = statusText;
    }

    static {
        LAYOUT_ID = 0;
    }

    /** Inflates the card layout and binds its views. */
    public static FourTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FourTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached; the root is added by hand only when attachToParent is true. That path
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.four_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new CardBinding(root);
    }
}
