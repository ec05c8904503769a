/*
 * Binds a colour picker dialog. The constructor maps a sixteen-slot array, passes twelve views to
 * ColorPickerBinding and schedules a first bind. executeBindings draws shaped backgrounds on the
 * alpha tile and the preview layout during a full invalidation, and sets the confirm button text
 * from the save entry under languageWords.common.elements. Both steps work from one copy of the
 * dirty flags taken under a lock. No variables or observable fields are handled, so setVariable
 * and onFieldChange return false.
 */
package app.databinding2;

import app.databinding.ViewBindingAdapters;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioEditText;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;
import com.skydoves.colorpickerview.AlphaTileView;
import com.skydoves.colorpickerview.ColorPickerView;
import com.skydoves.colorpickerview.sliders.AlphaSlideBar;
import com.skydoves.colorpickerview.sliders.BrightnessSlideBar;

public final class ColorPickerDialogBinding extends ColorPickerBinding  {

    /**
     * Slots 4 to 12 come from these ids. Slots 0 and 13 to 15 are not listed, and those are the
     * views whose tags the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131364166, 4);
        sViewsWithIds.put(2131362828, 5);
        sViewsWithIds.put(2131363641, 6);
        sViewsWithIds.put(2131362365, 7);
        sViewsWithIds.put(2131362047, 8);
        sViewsWithIds.put(2131362184, 9);
        sViewsWithIds.put(2131362720, 10);
        sViewsWithIds.put(2131362719, 11);
        sViewsWithIds.put(2131362538, 12);
    }
    public long mDirtyFlags;

    /**
     * Takes views that are already resolved and does no mapping or invalidation, so mDirtyFlags
     * stays at zero.
     */
    public ColorPickerDialogBinding(DataBindingComponent bindingComponent, View root, AlphaSlideBar alphaSlideBar, AlphaTileView alphaTileView,
            BrightnessSlideBar brightnessSlideBar, ElmerioButtonView saveButton, ColorPickerView colorPickerView,
            ElmerioEditText hexEditText, ElmerioIcons firstIcon, ElmerioIcons secondIcon, ConstraintLayout previewLayout,
            ConstraintLayout pickerLayout, View divider, ElmerioTextView titleText) {
        super(bindingComponent, root, alphaSlideBar, alphaTileView, brightnessSlideBar, saveButton, colorPickerView,
                hexEditText, firstIcon, secondIcon, previewLayout, pickerLayout, divider, titleText);
    }

    public ColorPickerDialogBinding(View root) {
        // Sixteen slots cover indexes 0 to 15.
        this(root, ViewDataBinding.mapBindings(null, root, 16, null, sViewsWithIds));
    }

    private ColorPickerDialogBinding(View root, Object[] bindings) {
        // The twelve views are passed by position from slots 4 to 15. If a slot held a view of the
        // wrong type, the cast would throw a ClassCastException here.
        super(null, root, (AlphaSlideBar) bindings[4], (AlphaTileView) bindings[5], (BrightnessSlideBar) bindings[6], (ElmerioButtonView) bindings[7], (ColorPickerView) bindings[8], (ElmerioEditText) bindings[9], (ElmerioIcons) bindings[10], (ElmerioIcons) bindings[11], (ConstraintLayout) bindings[12], (ConstraintLayout) bindings[13], (View) bindings[14], (ElmerioTextView) bindings[15]);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[13]).setTag(null);
        ((View) bindings[14]).setTag(null);
        ((View) bindings[15]).setTag(null);
        setRootTag(root);
        // Runs last, so every field is set before the first bind is scheduled.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // A full invalidation sets only bit 0x2, which the 0x3 mask used for the button
                // text also matches.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together under the lock, so bits set while binding
            // runs are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LanguageWords languageWords = this.mLanguageWords;
        // Computed once and used by both the lookup block and the text assignment. For example,
        // flags of 0x2 give 0x3 & 0x2 = 2, so both run.
        long languageWordsDirty = 0x3L & dirtyFlags;
        String languageWordsCommonElementsSave = null;

        if (languageWordsDirty != 0) {
                LanguageWords.CommonWords languageWordsCommon;
                // Each step (common, then elements, then the save entry) is read only when the
                // step before it is non-null. Any null leaves the text null.
                if (languageWords != null) {
                    // read languageWords.common
                    languageWordsCommon = languageWords.getCommon();
                } else {
                    languageWordsCommon = null;
                }
                LanguageWords.ElmerioHashMap languageWordsCommonElements;
                if (languageWordsCommon != null) {
                    // read languageWords.common.elements
                    languageWordsCommonElements = languageWordsCommon.getElements();
                } else {
                    languageWordsCommonElements = null;
                }
                if (languageWordsCommonElements != null) {
                    // read languageWords.common.elements.save
                    languageWordsCommonElementsSave = languageWordsCommonElements.get("save");
                }
        }
        // The shaped backgrounds depend only on bit 0x2, so they are redrawn only on a full
        // invalidation.
        if ((dirtyFlags & 0x2L) != 0) {
            // Both colour arguments are zero for the alpha tile, while the preview layout below
            // resolves both of its colours from resources.
            ViewBindingAdapters.setShapeBackground(this.alphaTileView, 0, 0.0F, 0, 40.0F, 0.0F, 0.0F, 0.0F, 0.0F);
            ConstraintLayout previewLayout = this.previewLayout;
            // Both colours are resolved against previewLayout, using two different resource ids.
            ViewBindingAdapters.setShapeBackground(previewLayout, ViewDataBinding.getColorFromResource(previewLayout, 2131099825), 1.0F, ViewDataBinding.getColorFromResource(this.previewLayout, 2131099884), 4.0F, 0.0F, 0.0F, 0.0F, 0.0F);
        }
        if (languageWordsDirty != 0) {
            // Set after the backgrounds. The text may be null when any level of the word tree is
            // missing.
            ViewBindingAdapters.setText(this.confirmButton, languageWordsCommonElementsSave);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to report.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
