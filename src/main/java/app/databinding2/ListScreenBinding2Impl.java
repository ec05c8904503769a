/*
 * Maps the list sheet's five views into slots by id, builds the base binding from them and writes
 * the confirm button's text from languageWords on each binding pass. The constructor calls
 * invalidateAll, so the first pass is already pending when inflate returns. executeBindings clears
 * the flags and rewrites the text every time, whatever bits were set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.R;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

import app.databinding.ViewBindingAdapters;

/**
 * The list sheet (list_screen2): a title with a close icon, the list and a confirm button that
 * shows the common "save" word.
 */
public final class ListScreenBinding2Impl extends ListScreenBinding2 {

    /**
     * Slot numbers used by mapBindings; slot 0 is the root, giving six slots in all.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleView, 1);
        sViewsWithIds.put(R.id.emptyIcon, 2);
        sViewsWithIds.put(R.id.dividerView, 3);
        sViewsWithIds.put(R.id.itemsList, 4);
        sViewsWithIds.put(R.id.actionButton, 5);
    }

    public long mDirtyFlags = 0xffffffffffffffffL;

    public ListScreenBinding2Impl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 6, null, sViewsWithIds));
    }

    private ListScreenBinding2Impl(View root, Object[] bindings) {
        // Slots go to the base constructor in the order 5, 2, 4, 3, 1: the action button, the
        // empty icon, the list, the divider and the title.
        super(null, root, (ElmerioButtonView) bindings[5], (ElmerioIcons) bindings[2], (RecyclerView) bindings[4],
                (View) bindings[3], (ElmerioTextView) bindings[1]);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * parent must be non-null when attachToParent is true, or addView throws.
     */
    public static ListScreenBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_screen2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ListScreenBinding2Impl(root);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // languageWords is declared in the base class. It is read once here, so the null checks
        // and the lookup use the same object.
        LanguageWords words = languageWords;
        // A null words object, or one with no common section or elements, passes null to setText
        // instead of throwing.
        LanguageWords.ElmerioHashMap elements = words != null && words.getCommon() != null ? words.getCommon().getElements() : null;
        ViewBindingAdapters.setText(actionButton, elements != null ? elements.get("save") : null);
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
