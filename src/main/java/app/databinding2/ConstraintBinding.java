/*
 * Minimal binding for a layout whose root is a ConstraintLayout and that has no variables or bound
 * expressions. The root-view constructor maps that single root, clears its binding tag and marks
 * the binding dirty. executeBindings then only resets the dirty state, so a rebind touches no
 * view. Each method switches on variant, but every case runs the same body, so the stored value
 * does not change what happens.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintBinding extends ViewDataBinding {
    
    /**
     * Selector for the switches; the root-view constructor fixes it at 2, and the public
     * four-argument constructor takes it from the caller.
     */
    public final int variant;

    /**
     * Skips view mapping and invalidateAll, so dirtyFlags keeps its default 0 and
     * hasPendingBindings is false until something invalidates the binding.
     */
    public ConstraintBinding(Object bindingComponent, View root, int localFieldCount, int variant) {
        super(bindingComponent, root, localFieldCount);
        this.variant = variant;
    }

    public ConstraintBinding(View root) {
        // One slot and no id table, so only the root at index 0 is collected; the cast below
        // requires that root to be a ConstraintLayout.
        this(root, ViewDataBinding.mapBindings(null, root, 1, null, null));
    }

    private ConstraintBinding(View root, Object[] bindings) {
        super(null, root, 0);
        variant = 2;
        // The all-ones value is replaced by the invalidateAll call at the end of this constructor,
        // which leaves 0x1.
        dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    public long dirtyFlags;
    @Override
    public final void executeBindings() {
        switch (variant){ 
            case 0: {
                // Resetting the flag is the whole rebind, since no expression feeds any view.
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
        // The collector starts false and is ORed with a single test, so the result is simply
        // dirtyFlags != 0.
        boolean dirtySatisfied = false;
        boolean dirtyCollector = false;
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so no field change requests a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected as not handled.
        return false;
    }
}
