/*
 * Binds the title layout and passes one of its text views up to TextBinding as titleView. Four ids
 * are mapped into slots 1 to 4, and only slot 1 is passed on. No data is bound: executeBindings
 * clears the flags, and invalidateAll marks the binding pending and requests a rebind. The static
 * inflate helpers inflate R.layout.title and wrap the result in this class.
 */
package app.databinding2;

import com.elmerio.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import com.elmerio.views.widgets.ElmerioTextView;

public final class TitleBinding extends TextBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();

    public long dirtyFlags;

    static {
        // Keys are view ids and values are slots 1 to 4; slot 0 is the root.
        viewIds.put(2131362885, 1);
        viewIds.put(2131363591, 2);
        viewIds.put(2131362674, 3);
        viewIds.put(2131362247, 4);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
            return;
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
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    public TitleBinding(DataBindingComponent dataBindingComponent, View view, ElmerioTextView lblPoint) {
        super(dataBindingComponent, view, lblPoint);
    }

    public TitleBinding(View root) {
        // Five slots: the root at 0 and the four ids at 1 to 4.
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, viewIds));
    }

    private TitleBinding(View root, Object[] bindings) {
        // Slot 1 becomes titleView, with a null DataBindingComponent.
        super(null, root, (ElmerioTextView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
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

    /** Inflates the title layout and binds its views. */
    public static TitleBinding inflate(LayoutInflater inflater) {
        // Returns a detached root because no parent is supplied.
        return inflate(inflater, null, false);
    }

    public static TitleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; adding the root happens below, and only on request.
        View root = inflater.inflate(R.layout.title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The View-only constructor maps, tags and invalidates the new binding.
        return new TitleBinding(root);
    }
}
