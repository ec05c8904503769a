package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elmerio.views.NewEmptyStateView;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioTextView;

import app.bindingadapters.ViewBindingAdapters;
import app.util.AppStyleConfig;

public final class WalletBalanceBinding
        extends EmptyStateListBinding {

    // view ids mapped to their index in the bound views array
    public static final android.util.SparseIntArray sViewsWithIds;
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * This starts as all bits set, so Z is true before the constructor's b0 narrows the flags to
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
        // Inflates 12 bound-view slots. Indexes 6 to 11 come from the id map, and 0 to 5 are
        // tagged views.
        this(root, i2.f_2.d0(root, 12, null, sViewsWithIds));
    }

    private WalletBalanceBinding(View root, Object[] objects) {
        super(null, root, (AppCompatImageView) objects[3], (ConstraintLayout) objects[2], (ConstraintLayout) objects[0], (RecyclerView) objects[9], (SwipeRefreshLayout) objects[6], (ElmerioButtonView) objects[11], (ElmerioTextView) objects[7], (ElmerioTextView) objects[4], (ElmerioTextView) objects[8], (NewEmptyStateView) objects[5]);
        // Tags are cleared after the bound views are read so that they do not stay on the views.
        this.emptyImg.setTag(null);
        this.mboundView1.setTag(null);
        this.rootLayout.setTag(null);
        // Index 1 is kept here because the superclass does not take it as a field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) objects[1];
        this.mboundView0.setTag(null);
        this.textView2.setTag(null);
        this.walletList.setTag(null);
        g0(root);
        b0();
    }

    // dirty flags: 0x2 marks a full rebind
    @Override
    public final void V() {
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
        words = this.mWords;


        // A null words, pages or wallet map at any step leaves both labels null.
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
        if ((dirtyFlags & 0x2L) != 0) {

            ViewBindingAdapters.setShapeBackground(this.emptyImg, AppStyleConfig.getPrimaryColor(), 0.0f, 0, 180.0f, 0.0f, 0.0f, 0.0f, 0.0f);
            ViewBindingAdapters.setShapeBackground(this.mboundView1, Y(this.mboundView1, 0x7f0600ee), 1.5f, Y(this.mboundView1, 0x7f0600b1), 8.0f, 0.0f, 0.0f, 0.0f, 0.0f);
            ViewBindingAdapters.setShapeBackground(this.mboundView0, Y(this.mboundView0, 0x7f060530), 0.0f, 0, 8.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        }
        // Text is written only when words changed or on a full rebind, not for background-only
        // work.
        if ((dirtyFlags & 0x3L) != 0) {

            m7.b_2.R(this.textView2, currBalanceLabel);
            this.walletList.setTextTitle(noCurrTransactionLabel);
        }
    }

    @Override
    public final boolean Z() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void b0() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        e0();
    }

}
