/*
 * Concrete binding behind ButtonListBinding.inflate: it maps the save-button view tree into seven
 * slots, passes five views to the parent, and on each dirty pass sets the button's text to the
 * localized "save" word. The word is read from mWords through the common and elements maps, so
 * setLanguageWords followed by a pass is what updates the label.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import app.databinding.ViewBindingAdapters;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public final class SaveButtonBinding extends ButtonListBinding {
  // view id -> index in the mapped bindings array
  public static final SparseIntArray VIEW_IDS;

  static {
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(2131364166, 2);
    VIEW_IDS.put(2131362828, 3);
    VIEW_IDS.put(2131363641, 4);
    VIEW_IDS.put(2131363549, 5);
  }

  public long dirtyFlags;

  public SaveButtonBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, @NonNull ElmerioButtonView button, @NonNull ElmerioIcons icons,
      @NonNull RecyclerView list, @NonNull View divider, @NonNull ElmerioTextView title) {
    super(bindingComponent, root, button, icons, list, divider, title);
  }

  public SaveButtonBinding(View root) {
    // VIEW_IDS covers slots 2 to 5; slots 0 and 6, the root and the title, come from binding tags.
    this(root, ViewDataBinding.mapBindings(null, root, 7, null, VIEW_IDS));
  }

  private SaveButtonBinding(View root, Object[] bindings) {
    super(null, root, (ElmerioButtonView) bindings[2], (ElmerioIcons) bindings[3], (RecyclerView) bindings[4], (View) bindings[5], (ElmerioTextView) bindings[6]);
    ((View) bindings[0]).setTag(null);
    ((View) bindings[6]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Example: setLanguageWords calls this, 2 & 3 is nonzero, and the next pass re-reads the
      // save word.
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
    long flags = 0;
  	java.lang.String wordsCommonElementsSave=null;
  	com.elmerio.models.LanguageWords wordsCommon=null;
  	com.elmerio.models.LanguageWords.CommonWords wordsCommonElements=null;
  	com.elmerio.models.LanguageWords.ElmerioHashMap wordsCommonElementsSaveElements=null;
    synchronized(this) {
      // Flags are taken and cleared under the lock so an invalidation during the pass is kept for
      // the next one.
      flags = dirtyFlags;
    	dirtyFlags = 0;
    }
    wordsCommon = mWords;
    // A null words object or a missing map leaves the string null, and setText is still called
    // with it.
    if ((flags & 3)!= 0) {
        if (wordsCommon !=null) {
    	    wordsCommonElements = wordsCommon.getCommon();
        }

        if (wordsCommonElements !=null) {
    	    wordsCommonElementsSaveElements = wordsCommonElements.getElements();
        }

        if (wordsCommonElementsSaveElements !=null) {
    	    wordsCommonElementsSave = wordsCommonElementsSaveElements.get("save");
        }
    }
    if ((flags & 3)!= 0) {
        ViewBindingAdapters.setText(this.button, wordsCommonElementsSave);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Accepts no variable ids, so words can only arrive through setLanguageWords.
    return false;
  }
}
