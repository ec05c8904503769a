/*
 * Plain view binding for a text-with-icon item. It stores the root ConstraintLayout and the
 * ElmerioTextWithIconView passed to its constructor, and getRoot returns that root. It does no
 * lookup or binding of its own.
 */
package app.databinding2;

import androidx.viewbinding.ViewBinding;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

public final class TextWithIconItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ElmerioTextWithIconView textWithIcon;

    public TextWithIconItemBinding(ConstraintLayout rootView,
            ElmerioTextWithIconView textWithIcon, ElmerioTextView text) {
        this.rootView = rootView;
        this.textWithIcon = textWithIcon;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
