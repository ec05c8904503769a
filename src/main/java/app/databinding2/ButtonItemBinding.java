package app.databinding2;

import android.view.View;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

import i2.b_2;
import i2.f_2;

/**
 * Holds the views of a button item plus a LanguageWords variable that the subclass reads in its
 * bind pass.
 */
public abstract class ButtonItemBinding extends f_2 {

    public static final int LOCAL_FIELD_COUNT;
    public LanguageWords words;
    public final ElmerioButtonView button;
    public final ElmerioTextView titleView;
    public final ElmerioTextView priceView;
    public final ElmerioTextView subtitleView;
    public final ElmerioTextWithIconView textWithIcon;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public ButtonItemBinding(b_2 bindingComponent, View root, ElmerioButtonView button, ElmerioTextView titleView, ElmerioTextView priceView, ElmerioTextView subtitleView, ElmerioTextWithIconView textWithIcon) {
        super(root, 0, bindingComponent);
        this.button = button;
        this.titleView = titleView;
        this.priceView = priceView;
        this.subtitleView = subtitleView;
        this.textWithIcon = textWithIcon;
    }

    /**
     * Implementations must store the value and mark the words bit dirty so that the next bind
     * picks it up.
     */
    public abstract void setWords(LanguageWords words);
}
