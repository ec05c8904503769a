/*
 * Concrete binding for an order-under-review screen, built on LanguageButtonsBinding. It maps the
 * layout's views, then on each rebind reads two localized strings from languageWords and styles
 * the subtitle. Bit 0x2 drives both the shape background and the texts, while bit 0x1 only reaches
 * the text branch. setVariable and onFieldChange return false, and only invalidateAll sets a dirty
 * bit in this class, so a new languageWords shows after invalidateAll is called.
 */
package app.databinding2;

import app.databinding.ViewBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioTextView;

public final class OrderReviewBinding extends LanguageButtonsBinding {
  @NonNull
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 4 and 5 come from these ids. Slots 6 and 7 come from binding tags, and the constructor
    // does not read slots 1 to 3.
    sViewsWithIds.put(2131362893, 4);
    sViewsWithIds.put(2131364166, 5);
  }

  /**
   * Views pass through by position: the second view becomes subtitleText, the third titleText and
   * the fourth footerText.
   */
  public OrderReviewBinding(@NonNull View _root,
      @NonNull ElmerioButtonView button, @NonNull ElmerioTextView title, @NonNull ElmerioTextView subtitle,
      @NonNull ElmerioTextView message, @Nullable DataBindingComponent _bindingComponent) {
    super(_root, button, title, subtitle, message, _bindingComponent);
  }

  public OrderReviewBinding(View root) {
    // 8 slots: the root at index 0, and indices up to 7 for the views.
    this(root, ViewDataBinding.mapBindings(null, root, 8, null, sViewsWithIds));
  }

  private OrderReviewBinding(View root, Object[] bindings) {
    // Slot 4 becomes actionButton, 5 subtitleText, 6 titleText and 7 footerText. The binding
    // component is null.
    super(root, (ElmerioButtonView) bindings[4], (ElmerioTextView) bindings[5], (ElmerioTextView) bindings[6], (ElmerioTextView) bindings[7], null);
    ((View) bindings[0]).setTag(null);
    ((View) bindings[6]).setTag(null);
    ((View) bindings[7]).setTag(null);
    // Root tag first, then invalidateAll sets 0x2 and requests the first rebind, which applies the
    // texts.
    setRootTag(root);
    invalidateAll();
  }

  // Marks everything dirty and schedules a rebind.
  @Override
  public final void invalidateAll() {
    synchronized(this) {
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

  // Clears the dirty flags and applies the localized texts and the subtitle border.
  @Override
  public final void executeBindings() {
    // The flags are copied and cleared under the lock. An invalidateAll during this pass then sets
    // bits for the next pass instead of being wiped by this one.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String commonElementsBackHome = null;
    LanguageWords languageWords = this.languageWords;
    String pagesOrdersYourOrderIsUnderReview = null;
    LanguageWords.ElmerioHashMap languageWordsCommonElements = null;
    LanguageWords.CommonWords languageWordsCommon = null;
    LanguageWords.ElmerioHashMap languageWordsPagesOrders = null;
    LanguageWords.PagesWords languageWordsPages = null;

    // Mask 0x3 accepts either bit. After invalidateAll, 0x2 & 0x3 = 0x2, which is nonzero, so the
    // words are read.
    if ((dirtyFlags & 0x3L) != 0) {
        // Each level of the words tree is null-checked. A missing languageWords, section or map
        // leaves the string null instead of throwing.
        if (languageWords != null) {
          // read languageWords.common
          languageWordsCommon = languageWords.getCommon();
          // read languageWords.pages
          languageWordsPages = languageWords.getPages();
        }

        if (languageWordsCommon != null) {
          // read languageWords.common.elements
          languageWordsCommonElements = languageWordsCommon.getElements();
        }
        if (languageWordsPages != null) {
          // read languageWords.pages.orders
          languageWordsPagesOrders = languageWordsPages.getOrders();
        }

        if (languageWordsCommonElements != null) {
          // read languageWords.common.elements.['back_home']
          commonElementsBackHome = languageWordsCommonElements.get("back_home");
        }
        if (languageWordsPagesOrders != null) {
          // read languageWords.pages.orders.['your_order_is_under_review']
          pagesOrdersYourOrderIsUnderReview = languageWordsPagesOrders.get("your_order_is_under_review");
        }
    }
    // Only bit 0x2 redraws the subtitle background. The color comes from a resource through
    // getColorFromResource, and the other numbers go straight to setShapeBackground.
    if ((dirtyFlags & 0x2L) != 0) {
        ViewBindingAdapters.setShapeBackground(this.subtitleText,
            ViewDataBinding.getColorFromResource(this.subtitleText, 2131099825), 0.0f, 0, 8.0f, 0.0f, 0.0f, 0.0f, 0.0f);
    }
    // Same mask as the reads above, so the strings are set only in a pass that also looked them
    // up.
    if ((dirtyFlags & 0x3L) != 0) {
        // If a lookup failed, the null string is passed on unchanged to both setters.
        ViewBindingAdapters.setText(this.actionButton, commonElementsBackHome);
        TextViewBindingAdapter.setText(this.titleText, pagesOrdersYourOrderIsUnderReview);
    }
  }

  /**
   * 0 until the constructor's invalidateAll sets 0x2.
   */
  public long mDirtyFlags;

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
