/*
 * Binds a wallet balance screen: it puts the localized current-balance label and empty-state title
 * on their views and gives three views shape backgrounds. The constructor maps twelve slots from
 * the root, clears their tags, tags the root and calls invalidateAll, which sets bit 0x2 and
 * requests a rebind. executeBindings takes and clears the flags under the lock. It reads the
 * labels when bit 0x1 or 0x2 is set and applies the backgrounds only for 0x2.
 */
package app.databinding2;

import app.util.ViewExtensionsKtKt;
import app.databinding.ViewBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elmerio.views.NewEmptyStateView;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioTextView;

import app.util.AppStyleConfig;

public final class WalletBalanceBinding
        extends EmptyStateListBinding {

    // view ids mapped to their index in the bound views array
    public static final android.util.SparseIntArray sViewsWithIds;
    /**
     * This is the ConstraintLayout from slot 1, kept in this class; executeBindings gives it its
     * own background.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * This starts as all bits set, so Z is true before the constructor's invalidateAll narrows the flags to
     * 0x2.
     */
    public long mDirtyFlags = -1L;

    static {
        final android.util.SparseIntArray sparseIntArray = new android.util.SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131363747, 6);
        sparseIntArray.put(2131363881, 7);
        sparseIntArray.put(2131364175, 8);
        sparseIntArray.put(2131363584, 9);
        sparseIntArray.put(2131362905, 10);
        sparseIntArray.put(2131363862, 11);
    }


    public WalletBalanceBinding(View root) {
        // The size 12 covers slots 0 to 11, and the ids in sViewsWithIds fill slots 6 to 11.
        this(root, ViewDataBinding.mapBindings(null, root, 12, null, sViewsWithIds));
    }

    private WalletBalanceBinding(View root, Object[] objects) {
        // Slots are passed in the order the superclass constructor expects, not in slot order, so
        // a view of another type in any of them fails with ClassCastException.
        super(null, root, (AppCompatImageView) objects[3], (ConstraintLayout) objects[2], (ConstraintLayout) objects[0], (RecyclerView) objects[9], (SwipeRefreshLayout) objects[6], (ElmerioButtonView) objects[11], (ElmerioTextView) objects[7], (ElmerioTextView) objects[4], (ElmerioTextView) objects[8], (NewEmptyStateView) objects[5]);
        this.emptyImage.setTag(null);
        this.contentLayout.setTag(null);
        this.headerLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) objects[1];
        this.mboundView0.setTag(null);
        this.messageText.setTag(null);
        this.itemsList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // dirty flags: 0x2 marks a full rebind
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elmerio.models.LanguageWords.ElmerioHashMap walletWords = null;
        com.elmerio.models.LanguageWords.PagesWords pagesWords = null;
        com.elmerio.models.LanguageWords words = null;
        java.lang.String noCurrTransactionLabel = null;
        java.lang.String currBalanceLabel = null;
        // Words is read on every pass but used only when bit 0x1 or 0x2 is set.
        words = this.words;


        // If words, its pages or the wallet map is null, both labels stay null and are still
        // applied below, so both views receive null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (words != null) {
                    // read words.pages
                    pagesWords = words.getPages();
                }


                if (pagesWords != null) {
                    // read words.pages.wallet
                    walletWords = pagesWords.getWallet();
                }


                if (walletWords != null) {
                    // read words.pages.wallet.get(curr_balance)
                    currBalanceLabel = walletWords.get("curr_balance");
                    // read words.pages.wallet.get(no_curr_transactions)
                    noCurrTransactionLabel = walletWords.get("no_curr_transactions");
                }
        }
        // Right after construction the flags are 0x2. Then 0x2 & 0x3 is 2, so the labels are read,
        // and 0x2 & 0x2 is 2, so all three backgrounds are applied.
        if ((dirtyFlags & 0x2L) != 0) {

            // The first color comes from ViewExtensionsKtKt.getPrimaryColor() each time this block
            // runs; the other two backgrounds resolve their colors from resources through the
            // view.
            ViewBindingAdapters.setShapeBackground(this.emptyImage, ViewExtensionsKtKt.getPrimaryColor(), 0.0f, 0, 180.0f, 0.0f, 0.0f, 0.0f, 0.0f);
            ViewBindingAdapters.setShapeBackground(this.contentLayout, getColorFromResource(this.contentLayout, 0x7f0600ee), 1.5f, getColorFromResource(this.contentLayout, 0x7f0600b1), 8.0f, 0.0f, 0.0f, 0.0f, 0.0f);
            ViewBindingAdapters.setShapeBackground(this.mboundView0, getColorFromResource(this.mboundView0, 0x7f060530), 0.0f, 0, 8.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The balance label goes to messageText and the no-transactions label becomes the
            // empty state's title, in the same pass as the backgrounds.
            TextViewBindingAdapter.setText(this.messageText, currBalanceLabel);
            this.emptyState.setTextTitle(noCurrTransactionLabel);
        }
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
    public final void invalidateAll() {
        synchronized (this) {
            // This replaces the flags rather than ORing into them, so any earlier bit is dropped.
            // 0x2 alone still triggers every block in executeBindings.
            mDirtyFlags = 0x2L;
        }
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
