/*
 * Declares the views of a button layout and a words variable: a primary button, a badge, a title,
 * a subtitle and two icon texts. The setter stores the words and calls invalidateAll, so a rebind
 * is scheduled after each assignment.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

public abstract class ButtonWithIconsBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;
    static {
        DEFAULT_ID = 0;
    }

    public final ElmerioTextWithIconView badgeText;

    public final ElmerioTextWithIconView firstIconText;

    public final ElmerioButtonView primaryButton;

    public final ElmerioTextView secondIconText;

    public final ElmerioTextView subtitleText;

    public final ElmerioTextWithIconView titleText;

    /**
     * Public and mutable, so writing it directly skips the invalidateAll call that the setter
     * makes.
     */
    public LanguageWords mLanguageWords;

    public LanguageWords getLanguageWords() {
        return mLanguageWords;
    }

    /** Stores the words and rebinds, so the texts that read them are written again. */
    public void setLanguageWords(LanguageWords languageWords) {
        mLanguageWords = languageWords;
        invalidateAll();
    }

    public ButtonWithIconsBinding(DataBindingComponent _bindingComponent, View _root,
            ElmerioButtonView primaryButton, ElmerioTextWithIconView badgeText,
            ElmerioTextWithIconView firstIconText, ElmerioTextView secondIconText, ElmerioTextView subtitleText,
            ElmerioTextWithIconView titleText) {
        // There are zero observed fields, so only invalidateAll calls schedule a rebind, never
        // changes made inside the words object.
        super(_bindingComponent, _root, 0);
        this.badgeText = badgeText;
        this.firstIconText = firstIconText;
        this.primaryButton = primaryButton;
        this.secondIconText = secondIconText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

}
