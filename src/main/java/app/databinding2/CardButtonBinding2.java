/*
 * Concrete binding for the card with an action button, an image, a container and two texts, built
 * on ImageButtonCardBinding. The view-taking constructor collects the views with mapBindings,
 * passes them to the base class, clears tags, ties itself to the root and marks itself dirty. It
 * binds no variables and observes no fields, so each rebind only clears mDirtyFlags.
 * ImageButtonCardBinding.inflate creates it for the card_button2 layout.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioTextView;

public final class CardButtonBinding2 extends ImageButtonCardBinding {
  @NonNull
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Views found by id fill slots 1 to 4 of the mapBindings array. Slot 0 is the root, and slot 5
    // is not in this map, so it is found through its binding tag.
    sViewsWithIds.put(2131362858, 1);
    sViewsWithIds.put(2131364014, 2);
    sViewsWithIds.put(2131364013, 3);
    sViewsWithIds.put(2131362249, 4);
  }

  /**
   * Arguments pass to the base class by position, so the fourth view becomes labelText and the
   * fifth becomes valueText.
   */
  public CardButtonBinding2(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root,
      @NonNull ElmerioButtonView ivAction, @NonNull ShapeableImageView button, @NonNull LinearLayout linearLayout,
      @NonNull ElmerioTextView value, @NonNull ElmerioTextView label) {
    super(_bindingComponent, _root, ivAction, button, linearLayout, value, label);
  }

  public CardButtonBinding2(View root) {
    // The 6 is the slot count: the root plus five views. The array goes on to the private
    // constructor.
    this(root, ViewDataBinding.mapBindings(null, root, 6, null, sViewsWithIds));
  }

  private CardButtonBinding2(View root, Object[] bindings) {
    // Slots 1 to 5 are cast in the base class's field order: action button, image, container,
    // labelText, valueText. A view of the wrong type throws ClassCastException here.
    super(null, root, (ElmerioButtonView) bindings[1], (ShapeableImageView) bindings[2], (LinearLayout) bindings[3], (ElmerioTextView) bindings[4], (ElmerioTextView) bindings[5]);
    ((View) bindings[0]).setTag(null);
    ((View) bindings[5]).setTag(null);
    // setRootTag records this binding on the root view. invalidateAll then sets the dirty bit and
    // requests the first rebind.
    setRootTag(root);
    invalidateAll();
  }

  // Clears the dirty flags; this layout has no bound expressions.
  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }

  // Marks everything dirty and schedules a rebind.
  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // 0x2 is the only flag this layout uses. Any nonzero value keeps hasPendingBindings true
      // until executeBindings resets it to 0.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  // Reports whether a binding is still pending.
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Starts at 0. All three methods above read or write it under synchronized(this).
   */
  public long mDirtyFlags;

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The base class registers 0 local fields, so no observed change can mark this binding dirty.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returning false tells the caller that no variable with that id exists in this layout.
    return false;
  }
}
