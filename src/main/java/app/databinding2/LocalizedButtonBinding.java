/*
 * Base binding for a button with a title and a subtitle, plus an mLanguageWords variable field.
 * The constructor passes the root and binding component to ViewDataBinding with no observable
 * fields and stores the three views.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class LocalizedButtonBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    static {
        DEFAULT_VALUE = 0;
    }

    // variables
    public LanguageWords mLanguageWords;
    // views
    public final com.elmerio.views.widgets.ElmerioButtonView button;
    public final com.elmerio.views.widgets.ElmerioTextView titleView;
    public final com.elmerio.views.widgets.ElmerioTextView subtitleView;

    /**
     * titleView and subtitleView share a type, so their argument order must match the layout.
     */
    public LocalizedButtonBinding(DataBindingComponent bindingComponent, View root
        , ElmerioButtonView button
        , ElmerioTextView titleView
        , ElmerioTextView subtitleView
    ) {
        // The 0 is the number of observable fields tracked.
        super(bindingComponent, root, 0);
        this.button = button;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
