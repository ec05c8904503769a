/*
 * Binds an inflated product-options view tree to LayoutBinding, which keeps only the root
 * ConstraintLayout. The View constructor maps eighteen slots, casts the other mapped views, a
 * Guideline among them, to their expected types without keeping them, binds the included layout in
 * slot 1, clears the root's binding tag and schedules a pass. With no variables or observable
 * fields, each pass only clears dirtyFlags.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

import handlers.IncludedLayoutBinding;

public final class ProductOptionsBinding extends LayoutBinding {
  // view id -> index in the mapped bindings array
  public static final SparseIntArray VIEW_IDS;

  static {
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(2131364219, 1);
    VIEW_IDS.put(2131364208, 2);
    VIEW_IDS.put(2131362868, 3);
    VIEW_IDS.put(2131364140, 4);
    VIEW_IDS.put(2131363894, 5);
    VIEW_IDS.put(2131364003, 6);
    VIEW_IDS.put(2131364149, 7);
    VIEW_IDS.put(2131363923, 8);
    VIEW_IDS.put(2131363924, 9);
    VIEW_IDS.put(2131362639, 10);
    VIEW_IDS.put(2131364145, 11);
    VIEW_IDS.put(2131364051, 12);
    VIEW_IDS.put(2131364050, 13);
    VIEW_IDS.put(2131362033, 14);
    VIEW_IDS.put(2131362393, 15);
    VIEW_IDS.put(2131362196, 16);
    VIEW_IDS.put(2131364019, 17);
  }

  public long dirtyFlags = -1L;

  public ProductOptionsBinding(@NonNull View root) {
    // VIEW_IDS covers slots 1 to 17; slot 0, the root, is filled from its binding tag.
    this(null, root, ViewDataBinding.mapBindings(null, root, 18, null, VIEW_IDS));
  }

  private ProductOptionsBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, Object[] bindings) {
    super(bindingComponent, root, (ConstraintLayout) bindings[0]);
    // views without fields; only their types are checked
    ConstraintLayout layout14 = (ConstraintLayout) bindings[14];
    ElmerioIcons icons16 = (ElmerioIcons) bindings[16];
    ConstraintLayout layout15 = (ConstraintLayout) bindings[15];
    FlexboxLayout flexbox10 = (FlexboxLayout) bindings[10];
    ShapeableImageView image3 = (ShapeableImageView) bindings[3];
    ElmerioTextWithIconView textWithIcon5 = (ElmerioTextWithIconView) bindings[5];
    ElmerioTextView text8 = (ElmerioTextView) bindings[8];
    ElmerioTextView text9 = (ElmerioTextView) bindings[9];
    ElmerioTextView text6 = (ElmerioTextView) bindings[6];
    ElmerioIcons icons17 = (ElmerioIcons) bindings[17];
    ElmerioTextView text13 = (ElmerioTextView) bindings[13];
    ElmerioTextView text12 = (ElmerioTextView) bindings[12];
    ElmerioTextView text4 = (ElmerioTextView) bindings[4];
    ElmerioTextView text11 = (ElmerioTextView) bindings[11];
    ElmerioTextView text7 = (ElmerioTextView) bindings[7];
    // The Guideline cast in slot 2 works like the others: a layout change that puts another type
    // there fails here with ClassCastException.
    Guideline guideline2 = (Guideline) bindings[2];
    // A view missing from the tree leaves its slot null, so IncludedLayoutBinding.bind runs only
    // when the included root exists.
    Object includedView = bindings[1];
    if (includedView != null) {
      IncludedLayoutBinding.bind((View) includedView);
    }
    // Clearing the root's binding tag comes before setRootTag, which records this binding on the
    // root.
    layout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 2 is the only bit this binding sets; any nonzero value makes hasPendingBindings true.
      dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if(dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
    	dirtyFlags = 0;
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
