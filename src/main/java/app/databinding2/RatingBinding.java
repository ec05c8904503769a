/*
 * Abstract binding for a rating screen. It holds a submit button, two nested rating bindings and
 * their containers, plus three variables: rating, submitted state and words. Only setRating is
 * abstract here, and RatingBindingImpl's executeBindings reads mRating, mIsSubmitted and mWords.
 * inflate builds the whole tree by hand, in this order: an upload-block binding, a product-form
 * binding that nests it, then a RatingBindingImpl that receives the nested bindings. It tags each
 * binding's root and then invalidates all three so each schedules its first pass.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.akexorcist.roundcornerprogressbar.indeterminate.IndeterminateRoundCornerProgressBar;
import com.elmerio.models.LanguageWords;
import com.elmerio.models.OrderDetailsRating;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class RatingBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS;
    public final ElmerioButtonView submitButton;
    public final RatingProductBinding storeRatingInclude;
    public final OrderRatingBinding4 productRatingInclude;
    public final ElmerioIcons icons;
    public final ConstraintLayout layoutStore;
    public final ConstraintLayout layoutProduct;
    public final IndeterminateRoundCornerProgressBar progressBar;
    public final View divider;
    public final ElmerioTextView titleText;
    public OrderDetailsRating mRating;
    public Boolean mIsSubmitted;
    public LanguageWords mWords;

    static {
        DEFAULT_FLAGS = 0;
    }

    public RatingBinding(DataBindingComponent _bindingComponent, View _root
        , ElmerioButtonView submitButton, RatingProductBinding storeRatingInclude
        , OrderRatingBinding4 productRatingInclude, ElmerioIcons icons
        , ConstraintLayout layoutStore, ConstraintLayout layoutProduct
        , IndeterminateRoundCornerProgressBar progressBar, View divider, ElmerioTextView titleText) {
        // The 2 reserves two observable local-field slots in ViewDataBinding, where the sibling
        // bases pass 0.
        super(_bindingComponent, _root, 2);
        this.submitButton = submitButton;
        this.storeRatingInclude = storeRatingInclude;
        this.productRatingInclude = productRatingInclude;
        this.icons = icons;
        this.layoutStore = layoutStore;
        this.layoutProduct = layoutProduct;
        this.progressBar = progressBar;
        this.divider = divider;
        this.titleText = titleText;
    }
    /**
     * RatingBindingImpl stores the rating, sets dirty bit 0x8 and requests a rebind.
     */
    public abstract void setRating(OrderDetailsRating Rating);

    /**
     * Inflates the review sheet (layout edit_review_sheet) and binds its views: the store's or
     * shipping's form (cell_store_rated) and the product's form with its pictures block.
     */
    public static RatingBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false always returns the layout's own root; it is added to parent
        // by hand when requested, which requires a non-null parent.
        View root = inflater.inflate(com.elmerio.R.layout.edit_review_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The upload block view is passed both as this binding's root and as one of its views.
        ImageCardBinding uploads = new ImageCardBinding(null, root.findViewById(com.elmerio.R.id.reviewUploadBlock),
                root.findViewById(com.elmerio.R.id.reviewUploadImage), root.findViewById(com.elmerio.R.id.reviewUploadIcon),
                root.findViewById(com.elmerio.R.id.reviewUploadBlock), root.findViewById(com.elmerio.R.id.reviewUploadContent),
                root.findViewById(com.elmerio.R.id.reviewUploadSelect), root.findViewById(com.elmerio.R.id.reviewUploadButton));
        // Likewise, the product form view serves as root and as the first view, and the uploads
        // binding is nested among its arguments.
        RatingItemBinding productForm = new RatingItemBinding(null, root.findViewById(com.elmerio.R.id.reviewProductForm),
                root.findViewById(com.elmerio.R.id.reviewProductForm), root.findViewById(com.elmerio.R.id.reviewProductComment),
                root.findViewById(com.elmerio.R.id.reviewProductCollapse), root.findViewById(com.elmerio.R.id.reviewProductImage),
                root.findViewById(com.elmerio.R.id.reviewProductHeader), root.findViewById(com.elmerio.R.id.reviewProductRating), uploads,
                root.findViewById(com.elmerio.R.id.reviewProductUploads), root.findViewById(com.elmerio.R.id.reviewProductImages),
                root.findViewById(com.elmerio.R.id.reviewProductDivider), root.findViewById(com.elmerio.R.id.reviewProductStars),
                root.findViewById(com.elmerio.R.id.reviewProductUploadTitle), root.findViewById(com.elmerio.R.id.reviewProductName),
                root.findViewById(com.elmerio.R.id.reviewProductExpression), root.findViewById(com.elmerio.R.id.reviewProductLimits),
                root.findViewById(com.elmerio.R.id.reviewProductHint));
        // The product form fills the storeRatingInclude slot, the result of RatingCells.rateForm
        // fills productRatingInclude, and the reviewClose view fills the icons field.
        RatingBinding binding = new RatingBindingImpl(null, root, root.findViewById(com.elmerio.R.id.reviewSubmit), productForm,
                RatingCells.rateForm(root.findViewById(com.elmerio.R.id.reviewRateForm)), root.findViewById(com.elmerio.R.id.reviewClose),
                root.findViewById(com.elmerio.R.id.reviewLayoutStore), root.findViewById(com.elmerio.R.id.reviewLayoutProduct),
                root.findViewById(com.elmerio.R.id.reviewProgress), root.findViewById(com.elmerio.R.id.reviewDivider),
                root.findViewById(com.elmerio.R.id.reviewTitle));
        // Each view that roots a binding carries it, as inflated bindings do (setRootTag).
        root.findViewById(com.elmerio.R.id.reviewUploadBlock).setTag(androidx.databinding.library.R.id.dataBinding, uploads);
        root.findViewById(com.elmerio.R.id.reviewProductForm).setTag(androidx.databinding.library.R.id.dataBinding, productForm);
        binding.setRootTag(root);
        // Invalidation comes last, after every tag is set; binding.invalidateAll also invalidates
        // both nested bindings, so productForm is invalidated a second time there.
        uploads.invalidateAll();
        productForm.invalidateAll();
        binding.invalidateAll();
        return binding;
    }

}
