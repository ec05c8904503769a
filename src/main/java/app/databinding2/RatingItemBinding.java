/*
 * Binds one product row of a rating form. It shows the product's name and thumbnail, puts a
 * localized hint in the comment input, gives four views rounded backgrounds and drives an included
 * upload-image binding. Setting ratingProduct or words stores the value, sets bit 0x2 or 0x4 and
 * requests a rebind; invalidateAll sets 0x8 and also invalidates the included binding.
 * executeBindings takes the flags under the lock, recomputes only the values whose bits are set,
 * applies them, and always finishes by flushing the included binding.
 */
package app.databinding2;

import app.databinding.ViewBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.appcompat.content.res.AppCompatResources;
import android.view.View;

public final class RatingItemBinding
        extends RatingProductBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    // view ids mapped to their index in the bound views array
    public static final android.util.SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // There are seventeen binding slots. The included cell_upload_image layout sits in slot 6,
        // nested inside the view in slot 5.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes = includes;
        includes.setIncludes(5, new String[] { "cell_upload_image" }, new int[] { 6 }, new int[] { 2131558561 });
        final android.util.SparseIntArray sparseIntArray = new android.util.SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362830, 7);
        sparseIntArray.put(2131362951, 8);
        sparseIntArray.put(2131363635, 9);
        sparseIntArray.put(2131364208, 10);
        sparseIntArray.put(2131363722, 11);
        sparseIntArray.put(2131364078, 12);
        sparseIntArray.put(2131364192, 13);
        sparseIntArray.put(2131363865, 14);
        sparseIntArray.put(2131363571, 15);
        sparseIntArray.put(2131364177, 16);
    }


    public RatingItemBinding(DataBindingComponent bindingComponent, View root,
            androidx.constraintlayout.widget.ConstraintLayout boxStroke2,
            com.elmerio.views.widgets.ElmerioEditText commentInput,
            com.elmerio.views.widgets.ElmerioIcons errorImg,
            com.google.android.material.imageview.ShapeableImageView productImage,
            androidx.constraintlayout.widget.ConstraintLayout productLayout,
            androidx.constraintlayout.widget.ConstraintLayout rateContainer,
            app.databinding2.CellUploadImageBinding ratingBlock,
            androidx.constraintlayout.widget.ConstraintLayout ratingContainer,
            androidx.recyclerview.widget.RecyclerView ratingLabelsList, View space,
            com.iarcuschin.simpleratingbar.SimpleRatingBar ratingView,
            com.elmerio.views.widgets.ElmerioTextView ratingCountText,
            com.elmerio.views.widgets.ElmerioTextView ratingTitleText,
            com.elmerio.views.widgets.ElmerioTextView nameText,
            com.elmerio.views.widgets.ElmerioTextView qtyText,
            com.elmerio.views.widgets.ElmerioTextView skuText) {
        super(bindingComponent, root, boxStroke2, commentInput, errorImg, productImage, productLayout, rateContainer, ratingBlock, ratingContainer, ratingLabelsList, space, ratingView, ratingCountText, ratingTitleText, nameText, qtyText, skuText);
    }

    // dirty flags: 0x2 ratingProduct, 0x4 words, 0x8 full rebind
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elmerio.models.LanguageWords.ElmerioHashMap ratingWords = null;
        com.elmerio.models.LanguageWords.PagesWords pagesWords = null;
        com.elmerio.models.LegacyProduct ratingProductModelProduct = null;
        java.lang.String imageUrl = null;
        com.elmerio.models.LanguageWords words = null;
        java.lang.String productName = null;
        java.lang.String writeProductRateHint = null;
        com.elmerio.models.OrderDetailsRating.RatingProductModel ratingProduct = this.ratingProduct;

        // 0xa is 0x8 | 0x2, so the product values are recomputed on a full rebind or after a new
        // ratingProduct. A null ratingProduct or product leaves the name and thumbnail null, and
        // those nulls are still applied below.
        if ((dirtyFlags & 0xaL) != 0) {



                if (ratingProduct != null) {
                    // read ratingProduct.product
                    ratingProductModelProduct = ratingProduct.getProduct();
                }


                if (ratingProductModelProduct != null) {
                    // read ratingProduct.product.name
                    productName = ratingProductModelProduct.getName();
                    // read ratingProduct.product.thumbnail
                    imageUrl = ratingProductModelProduct.getThumbnail();
                }
        }
        // 0xc is 0x8 | 0x4, so words are read on a full rebind or after setWords. If words, its
        // pages or the rating map is null, the hint stays null and the input's hint is set to
        // null.
        if ((dirtyFlags & 0xcL) != 0) {



                // read words
                words = this.words;


                if (words != null) {
                    // read words.pages
                    pagesWords = words.getPages();
                }


                if (pagesWords != null) {
                    // read words.pages.rating
                    ratingWords = pagesWords.getRating();
                }


                if (ratingWords != null) {
                    // read words.pages.rating.get(write_product_rate)
                    writeProductRateHint = ratingWords.get("write_product_rate");
                }
        }
        // The backgrounds depend on no variable, so they are applied only on a full rebind. For
        // example, after setWords alone the flags are 0x4. Then 0x4 & 0x8 is 0, so this block is
        // skipped; 0x4 & 0xc is 4, so the hint updates; and 0x4 & 0xa is 0, so the product views
        // keep their values.
        if ((dirtyFlags & 0x8L) != 0) {

            ViewBindingAdapters.setShapeBackground(this.rootLayout, getColorFromResource(this.rootLayout, 0x7f060530), 0.0f, 0, 8.0f, 0.0f, 0.0f, 0.0f, 0.0f);
            ViewBindingAdapters.setShapeBackground(this.commentInput, 0, 1.0f, getColorFromResource(this.commentInput, 0x7f0600b1), 8.0f, 0.0f, 0.0f, 0.0f, 0.0f);
            ViewBindingAdapters.setShapeBackground(this.productImage, 0, 1.0f, getColorFromResource(this.productImage, 0x7f0600b1), 8.0f, 0.0f, 0.0f, 0.0f, 0.0f);
            ViewBindingAdapters.setShapeBackground(this.productContainer, 0, 1.0f, getColorFromResource(this.productContainer, 0x7f0600b1), 8.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.commentInput.setHint(writeProductRateHint);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // A drawable resolved from the view's context is passed to loadImage together with the
            // URL, which is null when no product is set.
            ViewBindingAdapters.loadImage(this.productImage, imageUrl, AppCompatResources.getDrawable(this.productImage.getContext(), 2131231439), 0);
            TextViewBindingAdapter.setText(this.nameText, productName);
        }
        // This runs on every pass, whatever the flags, so the included upload-image binding is
        // flushed together with this one.
        this.ratingBlock.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        // Pending work in the included binding counts as pending here, so a caller waiting on this
        // binding also waits for the included one.
        if (ratingBlock.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        // Invalidating the included binding as well keeps a full rebind of this row from leaving
        // it stale.
        ratingBlock.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setWords(com.elmerio.models.LanguageWords Words) {
        // The value is stored before the bit is set, so the scheduled executeBindings reads the
        // new words. notifyChange then tells observers of this binding that its properties
        // changed.
        this.words = Words;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void setRatingProduct(com.elmerio.models.OrderDetailsRating.RatingProductModel RatingProduct) {
        // This follows the same sequence as setWords but uses bit 0x2. executeBindings reads
        // this.ratingProduct on every pass but uses it only when 0x2 or 0x8 is set.
        this.ratingProduct = RatingProduct;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyChange();
        super.requestRebind();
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
