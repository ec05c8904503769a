/*
 * Binds the order_options layout: a RecyclerView and a title whose text is the order_options word
 * from the orders section of the language pages. The words come from a languageWords field held by
 * LanguageListBaseBinding. executeBindings copies and clears the dirty bits under the lock, then
 * walks the words, pages and orders chain to find the title. invalidateAll sets bit 2, which the
 * mask in executeBindings includes, so the first pass after construction writes the title. Static
 * inflate helpers create the layout and the binding together.
 */
package app.databinding2;

import com.elmerio.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioTextView;

public final class OrderOptionsBinding extends LanguageListBaseBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();

    public long dirtyFlags;

    static {
        viewIds.put(2131363550, 2);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LanguageWords languageWords = this.languageWords;
        // Mask 3 covers bit 1 and the full-rebind bit 2: flags 2 give 2 & 3 = 2 and the title is
        // set; flags 0 give 0 and the view is left as it is.
        long wordsDirty = dirtyFlags & 3L;
        String title = null;
        if (wordsDirty != 0L) {
            LanguageWords.PagesWords pages;
            // Any null link in the chain leaves title null, and that null is still written to the
            // view.
            if (languageWords != null) {
                pages = languageWords.getPages();
            } else {
                pages = null;
            }
            LanguageWords.ElmerioHashMap orders;
            if (pages != null) {
                orders = pages.getOrders();
            } else {
                orders = null;
            }
            if (orders != null) {
                title = orders.get("order_options");
            }
        }
        // Uses the same mask as the lookup, so the view is written only when the title was
        // computed.
        if (wordsDirty != 0L) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    public OrderOptionsBinding(DataBindingComponent dataBindingComponent, View view, RecyclerView buttonLabel1, ElmerioTextView lblPoint) {
        super(dataBindingComponent, view, buttonLabel1, lblPoint);
    }

    public OrderOptionsBinding(View root) {
        // Four slots: the root at 0, the listed id at slot 2, and slot 3 read as the title.
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, viewIds));
    }

    private OrderOptionsBinding(View root, Object[] bindings) {
        // The list comes from slot 2 and the title from slot 3, with a null DataBindingComponent.
        super(null, root, (RecyclerView) bindings[2], (ElmerioTextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[3]).setTag(null);
        setRootTag(root);
        // Schedules the first pass, which sets the title.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /** Inflates the order_options layout and binds its views. */
    public static OrderOptionsBinding inflate(LayoutInflater inflater) {
        // Returns a detached root because no parent is supplied.
        return inflate(inflater, null, false);
    }

    public static OrderOptionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is added by hand only when attachToParent is true, and that needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.order_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new OrderOptionsBinding(root);
    }
}
