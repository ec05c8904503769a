/*
 * Binds an intro pager header whose two text views show the mobile-app "start" and "skip" strings.
 * The views are found by id rather than through a mapped array, and a single boolean replaces the
 * dirty bit mask. setLanguageWords() and invalidateAll() set the flag and request a rebind,
 * executeBindings() clears it and writes the texts, and hasPendingBindings() reports it. When the
 * words are null, a bind still clears the flag but leaves the texts as they were.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.elmerio.R;

import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.pagerIndicator.PagerIndicator;
import com.elmerio.views.widgets.ElmerioTextView;

public class PagerHeaderBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public LanguageWords languageWords;

    public final ElmerioTextView titleView;

    public final ElmerioTextView subtitleView;

    public final PagerIndicator pagerIndicator;

    public final RecyclerView itemList;

    static {
        DEFAULT_VALUE = 0;
    }

    public PagerHeaderBinding(DataBindingComponent _bindingComponent, View _root, ElmerioTextView titleView, ElmerioTextView subtitleView, PagerIndicator pagerIndicator, RecyclerView itemList) {
        // The 0 reserves no observed-field slots, which matches onFieldChange() never reacting.
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.pagerIndicator = pagerIndicator;
        this.itemList = itemList;
    }

    /** The intro's views (layout pager_header), found by id. */
    public PagerHeaderBinding(View root) {
        this(null, root, root.findViewById(R.id.titleView), root.findViewById(R.id.subtitleView),
                root.findViewById(R.id.pagerIndicator), root.findViewById(R.id.itemList));
        setRootTag(root);
        invalidateAll();
    }

    public static PagerHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the root is added by hand below only when asked; parent
        // must then be non-null.
        View root = inflater.inflate(R.layout.pager_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The View constructor tags the root and queues the first bind.
        return new PagerHeaderBinding(root);
    }

    /** The end button ("start", shown on the last page) is the title view. */
    public ElmerioTextView getBtnEnd() {
        return titleView;
    }

    /** The skip button (shown while pages are left) is the subtitle view. */
    public ElmerioTextView getBtnSkip() {
        return subtitleView;
    }

    public void setLanguageWords(LanguageWords languageWords) {
        this.languageWords = languageWords;
        // Marking dirty here is what makes new words appear; assigning the public field directly
        // does not request a rebind.
        invalidateAll();
    }

    // Set until the words are bound: without it the frame's rebind finds nothing pending and the buttons stay wordless.
    private boolean dirty = true;

    @Override
    protected void executeBindings() {
        // Cleared before the null check, so a null words object still counts as bound.
        dirty = false;
        if (languageWords != null) {
            // Requires the words to carry a MobileApp section with a strings map; only the words
            // object itself is checked for null.
            titleView.setText(languageWords.getMobileApp().getStrings().get("start"));
            subtitleView.setText(languageWords.getMobileApp().getStrings().get("skip"));
        }
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction or the last invalidateAll() until executeBindings() runs.
        return dirty;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
