/*
 * Abstract binding holder exposing an action button, three text views and a mutable languageWords
 * field; it has no inflate method, so the root and views come in through the constructor.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class AbstractButtonBinding extends ViewDataBinding {
    public final ElmerioButtonView actionButton;
    public static final int layoutId = 0;
    public final ElmerioTextView hintView;
    public final ElmerioTextView titleView;
    public final ElmerioTextView subtitleView;
    /**
     * Unlike the view fields this one is neither final nor set by the constructor, so it is null
     * until assigned.
     */
    public LanguageWords languageWords;

    /**
     * Parameter order differs from the sibling holders: the root view comes first and the
     * DataBindingComponent last.
     */
    public AbstractButtonBinding(View view, ElmerioButtonView elmerioButtonView, ElmerioTextView titleView, ElmerioTextView subtitleView, ElmerioTextView hintView, DataBindingComponent bindingComponent) {
        super(bindingComponent, view, 0);
        this.actionButton = elmerioButtonView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.hintView = hintView;
    }
}
