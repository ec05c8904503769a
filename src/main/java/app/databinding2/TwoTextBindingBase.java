/*
 * Declares a binding with a title text and a subtitle text. Both inflate calls load the two_text
 * layout and return a TwoTextBinding built from its root, and that binding passes the two views to
 * this constructor.
 */
package app.databinding2;

import com.elmerio.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Holds a title and a subtitle.
 */
public abstract class TwoTextBindingBase extends ViewDataBinding {
    public final ElmerioTextView titleText;
    public final ElmerioTextView subtitleText;

    public TwoTextBindingBase(DataBindingComponent bindingComponent, View root, ElmerioTextView titleText, ElmerioTextView subtitleText) {
        super(bindingComponent, root, 0);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /** Inflates the two_text layout and binds its views. */
    public static TwoTextBindingBase inflate(LayoutInflater inflater) {
        // Without a parent the root gets no layout params; the caller supplies them when adding
        // it.
        return inflate(inflater, null, false);
    }

    public static TwoTextBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.two_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new TwoTextBinding(root);
    }
}
