/*
 * Abstract data-binding holder for a layout with one action button and three text views, kept as
 * final fields. Its inflate methods build the concrete ButtonTextBinding2 over a freshly inflated
 * button_text2 root. Callers reach the views through the fields and hand over any words model
 * through mWords.
 */
package app.databinding2;

import com.elmerio.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class ButtonTextsBinding extends ViewDataBinding {
    /**
     * Plain public field with no setter here, so assigning it does not by itself schedule a
     * rebind.
     */
    public com.elmerio.models.LanguageWords mWords;
    public final static int defaultFlags = 0;

    public final com.elmerio.views.widgets.ElmerioButtonView actionButton;
    public final com.elmerio.views.widgets.ElmerioTextView titleView;
    public final com.elmerio.views.widgets.ElmerioTextView subtitleView;
    public final com.elmerio.views.widgets.ElmerioTextView detailView;

    public ButtonTextsBinding(
        View rootView,
        ElmerioButtonView actionButton,
        ElmerioTextView titleView,
        ElmerioTextView subtitleView,
        ElmerioTextView detailView,
        DataBindingComponent bindingComponent)
    {
        // The views arrive with rootView first and the component last, but the superclass takes
        // the component first; defaultFlags of 0 declares no observable local fields.
        super(bindingComponent, rootView, defaultFlags);
            this.actionButton = actionButton;
            this.titleView = titleView;
            this.subtitleView = subtitleView;
            this.detailView = detailView;
    }

    /** Inflates the button_text2 layout and binds its views. */
    public static ButtonTextsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attachToRoot false lets parent supply layout parameters without attaching the
     * view. The view is added to parent only when attachToParent is true, which then needs a
     * non-null parent.
     */
    public static ButtonTextsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.button_text2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ButtonTextBinding2(root);
    }
}
