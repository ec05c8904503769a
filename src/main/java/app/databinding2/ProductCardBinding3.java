/*
 * Binds an inflated product-card view tree to LayoutBinding, which keeps only the root
 * ConstraintLayout. The View constructor maps seventeen slots, casts every other mapped view to
 * its expected type without keeping it, binds the included layout in slot 1, clears the root's
 * binding tag and schedules a pass. There are no variables or observable fields, so
 * executeBindings only clears mDirtyFlags.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

import handlers.IncludedLayoutBinding;

public final class ProductCardBinding3 extends LayoutBinding {
  // view id -> index in the mapped bindings array
  public static final SparseIntArray VIEW_IDS;

  static {
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(2131364219, 1);
    VIEW_IDS.put(2131362868, 2);
    VIEW_IDS.put(2131364140, 3);
    VIEW_IDS.put(2131362923, 4);
    VIEW_IDS.put(2131364003, 5);
    VIEW_IDS.put(2131364149, 6);
    VIEW_IDS.put(2131363894, 7);
    VIEW_IDS.put(2131363923, 8);
    VIEW_IDS.put(2131363924, 9);
    VIEW_IDS.put(2131362393, 10);
    VIEW_IDS.put(2131362196, 11);
    VIEW_IDS.put(2131364019, 12);
    VIEW_IDS.put(2131362639, 13);
    VIEW_IDS.put(2131364145, 14);
    VIEW_IDS.put(2131364051, 15);
    VIEW_IDS.put(2131364050, 16);
  }

  /**
   * Starts at -1 so every bit reads dirty until the constructor's invalidateAll sets it to 2.
   */
  public long mDirtyFlags = -1L;

  public ProductCardBinding3(@NonNull View root) {
    // VIEW_IDS covers slots 1 to 16; slot 0, the root, comes from its binding tag.
    this(null, root, ViewDataBinding.mapBindings(null, root, 17, null, VIEW_IDS));
  }

  private ProductCardBinding3(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, Object[] bindings) {
    super(bindingComponent, root, (ConstraintLayout) bindings[0]);
    // views without fields; only their types are checked
    ElmerioIcons icons11 = (ElmerioIcons) bindings[11];
    ConstraintLayout layout10 = (ConstraintLayout) bindings[10];
    FlexboxLayout flexbox13 = (FlexboxLayout) bindings[13];
    ShapeableImageView image2 = (ShapeableImageView) bindings[2];
    ConstraintLayout layout4 = (ConstraintLayout) bindings[4];
    ElmerioTextWithIconView textWithIcon7 = (ElmerioTextWithIconView) bindings[7];
    ElmerioTextView text8 = (ElmerioTextView) bindings[8];
    ElmerioTextView text9 = (ElmerioTextView) bindings[9];
    ElmerioTextView text5 = (ElmerioTextView) bindings[5];
    ElmerioIcons icons12 = (ElmerioIcons) bindings[12];
    ElmerioTextView text16 = (ElmerioTextView) bindings[16];
    ElmerioTextView text15 = (ElmerioTextView) bindings[15];
    ElmerioTextView text3 = (ElmerioTextView) bindings[3];
    ElmerioTextView text14 = (ElmerioTextView) bindings[14];
    ElmerioTextView text6 = (ElmerioTextView) bindings[6];
    // A view whose id is not found in the tree leaves its slot null, so the included layout is
    // bound only when present, and IncludedLayoutBinding.bind receives its root view.
    Object includedView = bindings[1];
    if (includedView != null) {
      IncludedLayoutBinding.bind((View) includedView);
    }
    // layout is the root from slot 0; its binding tag is cleared before setRootTag records this
    // binding on the root for later lookups.
    layout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 2 is the only dirty bit this binding sets; hasPendingBindings only asks whether any bit is
      // set.
      mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if(mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
    	mDirtyFlags = 0;
    }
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
