/*
 * Concrete binding for an options block with a save button. It maps the button, icons, radio
 * group, separator and title into OptionButtonBinding, and sets the button text from
 * words.common.elements "save". setWords sets dirty bit 0x1 and invalidateAll sets 0x2;
 * executeBindings applies the text whenever either bit is set (mask 0x3). A null words object or
 * any missing link in the chain sets a null text.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import app.databinding.ViewBindingAdapters;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public final class SaveButtonBindingImpl extends OptionButtonBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363141, 2);
        sViewsWithIds.put(2131363027, 3);
        sViewsWithIds.put(2131364166, 4);
        sViewsWithIds.put(2131362828, 5);
        sViewsWithIds.put(2131363635, 6);
        sViewsWithIds.put(2131363494, 7);
    }

    /**
     * Builds from the given views without invalidateAll, so the flags stay 0 and the text stays
     * unset until setWords or invalidateAll runs.
     */
    public SaveButtonBindingImpl(DataBindingComponent bindingComponent, View root, ElmerioButtonView button, ElmerioIcons icons,
            RadioGroup radioGroup, View separator, ElmerioTextView titleText) {
        super(bindingComponent, root, button, icons, radioGroup, separator, titleText);
    }

    public SaveButtonBindingImpl(View root) {
        // Eight slots; the id map fills slots 2 to 7, and slots 2 to 6 reach the base constructor.
        this(root, ViewDataBinding.mapBindings(null, root, 8, null, sViewsWithIds));
    }

    private SaveButtonBindingImpl(View root, Object[] bindings) {
        super(null, root, (ElmerioButtonView) bindings[2], (ElmerioIcons) bindings[3], (RadioGroup) bindings[4], (View) bindings[5], (ElmerioTextView) bindings[6]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field that setWords writes, taken once for this pass.
        LanguageWords words = this.words;
        String androidXDatabindingViewDataBindingSafeUnboxWordsCommonElementsSave = null;
        LanguageWords.ElmerioHashMap wordsCommonElements = null;
        LanguageWords.CommonWords wordsCommon = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (words != null) {
                    // read words.common
                    wordsCommon = words.getCommon();
                }

                if (wordsCommon != null) {
                    // read words.common.elements
                    wordsCommonElements = wordsCommon.getElements();
                }

                if (wordsCommonElements != null) {
                    // read words.common.elements.get("save")
                    androidXDatabindingViewDataBindingSafeUnboxWordsCommonElementsSave = wordsCommonElements.get("save");
                }
        }
        // Example: setWords(w) leaves the flags at 0x1, and 0x1 & 0x3 = 0x1, so the new "save"
        // text is applied.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapters.setText(this.button, androidXDatabindingViewDataBindingSafeUnboxWordsCommonElementsSave);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Plain assignment drops other pending bits, but 0x2 alone already triggers the text
            // update.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // dirty flag
    private long mDirtyFlags;
    @Override
    public final void setWords(LanguageWords Words) {
        // Stored before the flag is set so the scheduled pass reads this value; notifyChange then
        // informs observers, and requestRebind schedules executeBindings.
        this.words = Words;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyChange();
        requestRebind();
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
