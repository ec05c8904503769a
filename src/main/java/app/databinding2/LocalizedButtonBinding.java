package app.databinding2;

import android.view.View;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioTextView;

import binding.BaseDataBinding;
import binding.BindingComponent;

/**
 * Base binding for a button with a title and subtitle; mLanguageWords is a variable left for
 * subclasses.
 */
public abstract class LocalizedButtonBinding extends BaseDataBinding {

    public static final int DEFAULT_VALUE;
    static {
        // Always 0; this class never reads it.
        DEFAULT_VALUE = 0;
    }

    // variables
    public LanguageWords mLanguageWords;
    // views
    public final com.elmerio.views.widgets.ElmerioButtonView button;
    public final com.elmerio.views.widgets.ElmerioTextView titleView;
    public final com.elmerio.views.widgets.ElmerioTextView subtitleView;

    public LocalizedButtonBinding(BindingComponent bindingComponent, View root
        , ElmerioButtonView button
        , ElmerioTextView titleView
        , ElmerioTextView subtitleView
    ) {
        // Zero observed fields, so the language words are not watched for changes.
        super(root, 0, bindingComponent);
        this.button = button;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
