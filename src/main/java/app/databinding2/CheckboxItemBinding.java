/*
 * Concrete binding whose only write to a view is a shape background on the root ConstraintLayout;
 * its other views are exposed but never set. The View constructor maps the layout into a six-slot
 * array, hands slots to the base class, and calls invalidateAll, which sets bit 0x1 and requests a
 * rebind. executeBindings later takes and clears the flags under the lock and applies the
 * background when that bit is set. In this class only invalidateAll sets that bit, since no
 * variables or observed fields exist.
 */
package app.databinding2;

import app.databinding.ViewBindingAdapters;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public final class CheckboxItemBinding extends CheckRadioBinding {
  /**
   * Keys are view ids and values are slot indexes in the array that mapBindings fills. Slot 0 has
   * no key and holds the layout root.
   */
  public static final SparseIntArray sViewIds;

  public final ConstraintLayout container;

  public long mDirtyFlags;

  static {
    sViewIds = new SparseIntArray();
    sViewIds.put(2131363400, 1);
    sViewIds.put(2131362318, 2);
    sViewIds.put(2131364026, 3);
    sViewIds.put(2131363871, 4);
    sViewIds.put(2131362727, 5);
  }

  public CheckboxItemBinding(View root) {
    // The count 6 covers slot 0 plus the five keyed slots 1 to 5.
    this(root, ViewDataBinding.mapBindings(null, root, 6, null, sViewIds));
  }

  // views of the layout are looked up once and handed on from here
  private CheckboxItemBinding(View root, Object[] bindings) {
    // Slot 1 becomes radioButton and slot 2 checkBox. Slot 4 goes to primaryText and slot 3 to
    // secondaryText, which follows the base constructor's parameter order rather than slot order.
    super(null, root, (AppCompatCheckBox) bindings[2], (ElmerioIcons) bindings[5], (AppCompatRadioButton) bindings[1], (ElmerioTextView) bindings[4], (ElmerioTextView) bindings[3]);
    // invalidateAll two statements later replaces this -1 with 0x1, the only bit executeBindings
    // tests.
    this.mDirtyFlags = -1L;
    this.container = (ConstraintLayout) bindings[0];
    this.container.setTag(null);
    // Must precede invalidateAll so the scheduled rebind is tied to this root.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    // Reading under the same lock that invalidateAll and executeBindings write with gives a
    // consistent answer. It is true from construction until the first executeBindings, and again
    // after each invalidateAll.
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
    // The snapshot and clear happen together, so an invalidateAll that arrives while the
    // background is being applied leaves a fresh bit for the next pass. Example: flags 0x1 are
    // copied to dirtyFlags and then zeroed, so the background is applied; a repeat call copies 0
    // and does nothing.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if (((dirtyFlags & 0x1L) != 0)) {

      // The color is resolved from a resource against the container itself. The remaining
      // arguments are constants, so every pass applies the same background.
      ViewBindingAdapters.setShapeBackground(this.container, ViewDataBinding.getColorFromResource(this.container, 2131099886), 0.0f, 0, 8.0f, 0.0f, 0.0f, 0.0f, 0.0f);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The base was given zero observable fields, so there is never a change to handle.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // False tells the caller that no variable id is used by this binding.
    return false;
  }
}
