/*
 * Declares the gift step's views as final fields, plus a mutable languageWords field that a
 * subclass reads when it rebinds the labels. The upload cell arrives already wrapped as a
 * GiftFileCellBinding, so its icon and text are reached through selectFileCell. Assigning
 * languageWords is a plain field write and does not by itself request a rebind.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.QuantityItemView;
import com.elmerio.views.widgets.ElmerioEditText;
import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Base binding of the gift's first step (view_gift_information): quantity, images, upload cell
 * and the gift message with its counter.
 */
public abstract class GiftInformationBinding extends ViewDataBinding {

    /** Read by the subclass while rebinding; a null value leaves the labels empty. */
    public LanguageWords languageWords;

    public final QuantityItemView quantityView;
    public final ElmerioTextView tvQuantityLabel;
    public final ElmerioTextView tvSelectImage;
    public final RecyclerView rvImages;
    /**
     * A nested binding rather than a view; its getRoot is the included cell's root.
     */
    public final GiftFileCellBinding selectFileCell;
    public final ConstraintLayout containerSelectGiftMessage;
    public final ElmerioTextView tvSelectGiftMessage;
    public final ElmerioTextView tvGiftTextTitle;
    public final ElmerioEditText etMessage;
    public final ElmerioTextView tvMaxLength;

    public GiftInformationBinding(DataBindingComponent component, View root, QuantityItemView quantityView,
            ElmerioTextView tvQuantityLabel, ElmerioTextView tvSelectImage, RecyclerView rvImages,
            GiftFileCellBinding selectFileCell, ConstraintLayout containerSelectGiftMessage,
            ElmerioTextView tvSelectGiftMessage, ElmerioTextView tvGiftTextTitle, ElmerioEditText etMessage,
            ElmerioTextView tvMaxLength) {
        // Zero observable fields are tracked, so no field change triggers a rebind from this base.
        super(component, root, 0);
        this.quantityView = quantityView;
        this.tvQuantityLabel = tvQuantityLabel;
        this.tvSelectImage = tvSelectImage;
        this.rvImages = rvImages;
        this.selectFileCell = selectFileCell;
        this.containerSelectGiftMessage = containerSelectGiftMessage;
        this.tvSelectGiftMessage = tvSelectGiftMessage;
        this.tvGiftTextTitle = tvGiftTextTitle;
        this.etMessage = etMessage;
        this.tvMaxLength = tvMaxLength;
    }
}
