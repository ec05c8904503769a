package app.databinding2;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.NetworkStateView;
import com.elmerio.views.ElmerioWebView;
import com.elmerio.views.widgets.ElmerioAutoTextSizeView;
import com.elmerio.views.widgets.ElmerioSwipeToRefreshLayout;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

public final class StoreBinding extends StoreFragmentBinding {

    /**
     * Only slots 2 to 14 are mapped by id. Slots 0 and 1 are filled from binding tags in the
     * layout.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(2131363141, 2);
        VIEW_IDS.put(2131362906, 3);
        VIEW_IDS.put(2131362817, 4);
        VIEW_IDS.put(2131364166, 5);
        VIEW_IDS.put(2131363874, 6);
        VIEW_IDS.put(2131363878, 7);
        VIEW_IDS.put(2131363989, 8);
        VIEW_IDS.put(2131363909, 9);
        VIEW_IDS.put(2131364282, 10);
        VIEW_IDS.put(2131363583, 11);
        VIEW_IDS.put(2131364099, 12);
        VIEW_IDS.put(2131363515, 13);
        VIEW_IDS.put(2131362370, 14);
    }

    /**
     * Holds -1 only briefly in the constructor. After that, invalidateAll stores 2 and
     * executeBindings resets it to 0.
     */
    public long mDirtyFlags;

    public StoreBinding(View root) {
        // 15 slots: the two tagged views at 0 and 1 plus the 13 ids.
        this(root, ViewDataBinding.mapBindings(null, root, 15, null, VIEW_IDS));
    }

    private StoreBinding(View root, Object[] localFieldCounts) {
        // Arguments are taken out of slot order to match the superclass's parameter list. Slot 0
        // is cast to the refresh layout type and slot 1 to the network state view.
        super(null, root, (LinearLayout) localFieldCounts[14], (ShapeableImageView) localFieldCounts[4],
                (ConstraintLayout) localFieldCounts[3], (NestedScrollView) localFieldCounts[2],
                (NetworkStateView) localFieldCounts[1], (RecyclerView) localFieldCounts[13],
                (RecyclerView) localFieldCounts[11], (ElmerioSwipeToRefreshLayout) localFieldCounts[0],
                (ElmerioTextWithIconView) localFieldCounts[6], (ElmerioTextWithIconView) localFieldCounts[7],
                (ElmerioTextWithIconView) localFieldCounts[9], (ElmerioTextWithIconView) localFieldCounts[8],
                (ElmerioAutoTextSizeView) localFieldCounts[12], (ElmerioTextView) localFieldCounts[5],
                (ElmerioWebView) localFieldCounts[10]);
        // All bits set for the first pass; invalidateAll() then replaces the value with 2.
        this.mDirtyFlags = -1L;
        this.networkStateView.setTag(null);
        this.refreshLayout.setTag(null);

        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long flags;
        LanguageWords languageWords_;

        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Read once so that both strings come from the same words object.
        languageWords_ = this.languageWords;
        String retryText = null;
        String errorText = null;

        // A lookup needs both a text bit and a words object. The mobile app section and its
        // strings map can each be null, which leaves both texts null.
        boolean hasWords = (flags & 3L) != 0L && languageWords_ != null;
        if (hasWords) {
            LanguageWords.MobileApp mobileApp = languageWords_.getMobileApp();
            LanguageWords.ElmerioHashMap strings = mobileApp != null ? mobileApp.getStrings() : null;
            if (strings != null) {
                retryText = strings.get("no_internet_connection_retry");
                errorText = strings.get("no_internet_connection_msg");
            }
        }

        // Example: with a null words object after invalidateAll, the flags are 2 and hasWords is
        // false. Since 2 & 3 = 2, both setters still run, with null.
        if ((flags & 3L) != 0L) {
            // The retry string becomes the message and the connection message becomes the title.
            this.networkStateView.setTextMessage(retryText);
            this.networkStateView.setTextTitle(errorText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the -1 set in the constructor, or any earlier value, with 2. That value
            // passes the & 3 test in executeBindings.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    /**
     * No observable fields are registered, so this always returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Rejects every id, so no variable is stored and no flag is set here.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
