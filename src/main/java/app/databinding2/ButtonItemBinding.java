/*
 * Declares the typed holder for the button_item layout. It holds five view references and a words
 * variable, and offers static inflate helpers. inflate builds the view tree unattached, adds it to
 * the parent itself when asked, and returns a ButtonItemBindingImpl. That implementation fills the
 * view fields and reacts to setWords.
 */
package app.databinding2;

import com.elmerio.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

public abstract class ButtonItemBinding extends ViewDataBinding {

    /**
     * Zero observable fields are registered with the base class, matching the 0 passed to its
     * constructor.
     */
    public static final int LOCAL_FIELD_COUNT;
    /**
     * Read by the implementation's executeBindings. Assign it through setWords so that the value
     * is marked dirty and a rebind is scheduled.
     */
    public LanguageWords words;
    public final ElmerioButtonView button;
    public final ElmerioTextView titleView;
    public final ElmerioTextView priceView;
    public final ElmerioTextView subtitleView;
    public final ElmerioTextWithIconView textWithIcon;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public ButtonItemBinding(DataBindingComponent bindingComponent, View root, ElmerioButtonView button, ElmerioTextView titleView, ElmerioTextView priceView, ElmerioTextView subtitleView, ElmerioTextWithIconView textWithIcon) {
        super(bindingComponent, root, 0);
        this.button = button;
        this.titleView = titleView;
        this.priceView = priceView;
        this.subtitleView = subtitleView;
        this.textWithIcon = textWithIcon;
    }

    public abstract void setWords(LanguageWords words);

    /** Inflates the button_item layout and binds its views. */
    public static ButtonItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated with attach false and added by hand when asked. With attachToParent
     * true the parent must be non-null, because addView is called on it.
     */
    public static ButtonItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.button_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ButtonItemBindingImpl(root);
    }
}
