/*
 * Binds a header layout that carries no data variables and has only fixed colors to apply. The
 * constructor maps the view tree into a 16-slot array, passes slots 7 to 15 to the superclass as
 * its named views and schedules a first pass. That pass, selected by the single dirty bit 0x1,
 * gives the back icon and title the primary color and gives the two icons, the subtitle and the
 * footer resource colors. It also puts a shape background on the content layout. Only
 * invalidateAll sets the bit, so colors are reapplied only after it is called.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.elmerio.R;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

import app.databinding.ViewBindingAdapters;
import app.util.ViewExtensionsKtKt;

public final class ColoredTextBinding extends ProfileHeaderBinding4  {

    /**
     * Views found by ID rather than by binding tag; they go into slots 7 and 8 of the bindings
     * array.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 7);
        sViewsWithIds.put(R.id.longDivider2, 8);
    }

    /**
     * Takes the views as they are, without walking a view tree: no tags are cleared, the root is
     * not linked and no pass is scheduled.
     */
    public ColoredTextBinding(DataBindingComponent bindingComponent, View root, View headerBackground, ElmerioIcons backIcon, ConstraintLayout contentLayout, View separator, ElmerioIcons sortText, ElmerioIcons filterText, ElmerioTextView titleText, ElmerioTextView subtitleText, ElmerioTextView footerText) {
        super(bindingComponent, root, headerBackground, backIcon, contentLayout, separator, sortText, filterText, titleText, subtitleText, footerText);
    }

    public ColoredTextBinding(View root) {
        // 16 slots, because 15 is the highest index the private constructor reads.
        this(root, ViewDataBinding.mapBindings(null, root, 16, null, sViewsWithIds));
    }

    private ColoredTextBinding(View root, Object[] bindings) {
        // The casts must follow the superclass parameter order; a view of another class in any of
        // these slots throws a ClassCastException here.
        super(null, root, (View) bindings[7], (ElmerioIcons) bindings[8], (ConstraintLayout) bindings[9], (View) bindings[10], (ElmerioIcons) bindings[11], (ElmerioIcons) bindings[12], (ElmerioTextView) bindings[13], (ElmerioTextView) bindings[14], (ElmerioTextView) bindings[15]);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[9]).setTag(null);
        ((View) bindings[10]).setTag(null);
        ((View) bindings[11]).setTag(null);
        ((View) bindings[12]).setTag(null);
        ((View) bindings[13]).setTag(null);
        ((View) bindings[14]).setTag(null);
        ((View) bindings[15]).setTag(null);
        // Links root to this binding before the first pass is requested.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this class uses, and it selects every color assignment in
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under one lock keeps a bit set by another thread during the
            // pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // With fixed colors one bit is enough: a pass after invalidateAll repaints everything, and
        // a pass with flags 0 changes nothing.
        if ((dirtyFlags & 0x1L) != 0) {
            ElmerioIcons elmerioIcons = this.backIcon;
            // getPrimaryColor() is read at bind time, so a later change to that color appears only
            // after another invalidateAll.
            elmerioIcons.setTextColor(ViewExtensionsKtKt.getPrimaryColor());
            ConstraintLayout constraintLayout = this.contentLayout;
            // Uses the soft2 color with the same numeric shape arguments the other shaped views in
            // this package pass.
            ViewBindingAdapters.setShapeBackground(constraintLayout, getColorFromResource(constraintLayout, R.color.soft2), (float) 0, 0, (float) 8, (float) 0, (float) 0, (float) 0, (float) 0);
            TextView textView = this.sortIcon;
            textView.setTextColor(getColorFromResource(textView, R.color.light1));
            TextView textView1 = this.filterIcon;
            textView1.setTextColor(getColorFromResource(textView1, R.color.light1));
            ElmerioTextView elmerioTextView = this.titleText;
            elmerioTextView.setTextColor(ViewExtensionsKtKt.getPrimaryColor());
            TextView textView2 = this.subtitleText;
            textView2.setTextColor(getColorFromResource(textView2, R.color.dark1));
            TextView textView3 = this.footerText;
            textView3.setTextColor(getColorFromResource(textView3, R.color.dark1));
        }
    }

    /**
     * Starts at 0; the constructor's invalidateAll sets it to 0x1.
     */
    public long mDirtyFlags;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no observed field can mark this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so no variable can be set on this binding.
        return false;
    }
}
