package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.ViewDataBinding;

/**
 * Binding for a lone constraint layout; every variant does the same dirty-flag bookkeeping.
 */
public final class ConstraintBinding extends ViewDataBinding {
    
    /**
     * Picks a switch branch; all branches, including the default, act the same.
     */
    public final int variant;

    public ConstraintBinding(Object bindingComponent, View root, int localFieldCount, int variant) {
        // Assigned before the super call, which newer Java allows for field initialization only.
        this.variant = variant;
        super(root, localFieldCount, bindingComponent);
    }

    public ConstraintBinding(View root) {
        // This constructor maps the root itself and always uses variant 2.
        variant = 2;
        // One slot: only the root layout is mapped.
        Object[] bindings = ViewDataBinding.mapBindings(root, 1, null, null);
        super(root, 0, null);
        // Marks everything dirty before invalidateAll narrows it to bit 1.
        dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    /**
     * Zero means no pending bindings; any nonzero value means pending.
     */
    public long dirtyFlags;
    @Override
    public final void executeBindings() {
        // No expressions are bound; each branch only clears the flags under the lock.
        switch (variant){ 
            case 0: {
                synchronized(this) {
                    dirtyFlags = 0;
                } 
                break;
            }
            case 1: {
                synchronized(this) {
                    dirtyFlags = 0;
                } 
                break;
            }
            case 2: {
                synchronized(this) {
                    dirtyFlags = 0;
                } 
                break;
            }
            default: {
                synchronized(this) {
                    dirtyFlags = 0;
                } 
                break;
            }
        }
    }

    @Override
    public final void invalidateAll() {
        // Every branch sets bit 1 and asks for a rebind.
        switch (variant){ 
            case 0: {
                
                synchronized(this) {
                        dirtyFlags = 0x1L;
                }
                requestRebind();
                break;
            }
            case 1: {
                
                synchronized(this) {
                        dirtyFlags = 0x1L;
                }
                requestRebind();
                break;
            }
            case 2: {
                
                synchronized(this) {
                        dirtyFlags = 0x1L;
                }
                requestRebind();
                break;
            }
            default: {
                
                synchronized(this) {
                        dirtyFlags = 0x1L;
                }
                requestRebind();
                break;
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        boolean dirtySatisfied = false;
        boolean dirtyCollector = false;
        // Returns whether any flag is set, the same in every branch.
        switch (variant){ 
            case 0: {
                
                synchronized(this) {
                    dirtySatisfied = dirtyFlags != 0L;
                }
                dirtyCollector |= dirtySatisfied;
                return dirtyCollector;
            }
            case 1: {
                
                synchronized(this) {
                    dirtySatisfied = dirtyFlags != 0L;
                }
                dirtyCollector |= dirtySatisfied;
                return dirtyCollector;
            }
            case 2: {
                
                synchronized(this) {
                    dirtySatisfied = dirtyFlags != 0L;
                }
                dirtyCollector |= dirtySatisfied;
                return dirtyCollector;
            }
            default: {
                
                synchronized(this) {
                    dirtySatisfied = dirtyFlags != 0L;
                }
                dirtyCollector |= dirtySatisfied;
                return dirtyCollector;
            }
        }
    }
}
