/*
 * Binds the rating details screen and drives four included cell bindings from two inputs, the
 * order rating and the language words. setRating and invalidateAll raise dirty bits and schedule a
 * rebind. executeBindings then pushes the words and the rating into the cells by mask, sets fixed
 * states and backgrounds on a full rebind, and flushes every cell. The lifecycle owner, pending
 * checks and invalidation are forwarded to the four cells, so the screen and its cells rebind
 * together.
 */
package app.databinding2;

import app.databinding.ViewBindingAdapters;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.akexorcist.roundcornerprogressbar.indeterminate.IndeterminateRoundCornerProgressBar;
import androidx.lifecycle.LifecycleOwner;
import com.elmerio.features.store.ratingDetails.subControllers.StepperView;
import com.elmerio.models.LanguageWords;
import com.elmerio.models.OrderDetailsRating;
import com.elmerio.views.NewEmptyStateView;
import com.elmerio.views.ReviewSupportLinksView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

import app.util.AppStyleConfig;

public final class RatingDetailsBinding extends AbstractRatingDetailsBinding {

    /**
     * Records two include groups under parent slots 1 and 2, each naming one layout twice along
     * with its target slots and layout resource.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(21);

    public static final SparseIntArray sViewsWithIds;

    /**
     * Bit 0x10 marks a new rating and bit 0x40 a full rebind from invalidateAll; the words mask
     * also covers bit 0x20.
     */
    public long mDirtyFlags;

    @Override
    public final void setLifecycleOwner(LifecycleOwner fragment) {
        // The lifecycle owner is handed on to every cell after the superclass receives it.
        super.setLifecycleOwner(fragment);
        this.secondRatedCell.setLifecycleOwner(fragment);
        this.ratedCell.setLifecycleOwner(fragment);
        this.secondRatingCell.setLifecycleOwner(fragment);
        this.ratingCell.setLifecycleOwner(fragment);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // When this binding's own flags are clear, each cell is asked in turn, and the first with
        // pending work makes the result true.
        return this.secondRatedCell.hasPendingBindings() ? true : (this.ratedCell.hasPendingBindings() ? true : (this.secondRatingCell.hasPendingBindings() ? true : this.ratingCell.hasPendingBindings()));
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 64L;
        }

        // Each cell is invalidated before this binding's own rebind is requested, so the cells are
        // already dirty when executeBindings flushes them at its end.
        this.secondRatedCell.invalidateAll();
        this.ratedCell.invalidateAll();
        this.secondRatingCell.invalidateAll();
        this.ratingCell.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        OrderDetailsRating orderRating = this.rating;
        LanguageWords words = this.languageWords;
        // After setRating alone the flags are 0x10: 0x10 & 0x50 is 0x10, so the rating is pushed,
        // while 0x10 & 0x60 is 0, so the words are skipped. After invalidateAll the flags are
        // 0x40, which matches both masks, so both are pushed along with the fixed setup.
        long ratingChanged = 0x50L & flags;
        long wordsChanged = 0x60L & flags;
        String ratedTitle = null;
        // Any null among the words, its pages or the rating map leaves ratedTitle null, and the
        // empty state view then receives null.
        if (wordsChanged != 0L) {
            LanguageWords.PagesWords pages = null;
            if (words != null) {
                pages = words.getPages();
            }

            LanguageWords.ElmerioHashMap ratingWords = null;
            if (pages != null) {
                ratingWords = pages.getRating();
            }

            if (ratingWords != null) {
                ratedTitle = ratingWords.get("rated");
            }
        }

        // Runs only on a full rebind: the first pair of cells gets false and the second pair true.
        // The label backgrounds read AppStyleConfig's base color at this moment, so a later color
        // change needs another invalidateAll.
        if ((flags & 0x40L) != 0L) {
            Boolean disabled = Boolean.FALSE;
            this.ratingCell.setRated(disabled);
            this.ratedCell.setState(disabled);
            Boolean enabled = Boolean.TRUE;
            this.secondRatingCell.setRated(enabled);
            this.secondRatedCell.setState(enabled);
            ElmerioTextWithIconView firstLabel = this.textWithIconView;
            ViewBindingAdapters.setShapeBackground(firstLabel, ViewDataBinding.getColorFromResource(firstLabel, 2131100976), 1.0F, AppStyleConfig.INSTANCE.getBaseColor(), 8.0F, 0.0F, 0.0F, 0.0F, 0.0F);
            ViewBindingAdapters.setShapeBackground(this.thirdTextWithIconView, AppStyleConfig.INSTANCE.getBaseColor(), 0.0F, 0, 8.0F, 0.0F, 0.0F, 0.0F, 0.0F);
            ViewBindingAdapters.setShapeBackground(this.fourthTextWithIconView, AppStyleConfig.INSTANCE.getBaseColor(), 0.0F, 0, 8.0F, 0.0F, 0.0F, 0.0F, 0.0F);
        }

        if (wordsChanged != 0L) {
            // The same words object goes to all four cells: the rating cells through setWords and
            // the rated cells through setLanguageWords.
            this.ratingCell.setWords(words);
            this.ratedCell.setLanguageWords(words);
            this.secondRatingCell.setWords(words);
            this.secondRatedCell.setLanguageWords(words);
            this.emptyStateView.setTextTitle(ratedTitle);
        }

        if (ratingChanged != 0L) {
            // The same rating, possibly null, is given to all four cells.
            this.ratingCell.setRating(orderRating);
            this.ratedCell.setOrderDetailsRating(orderRating);
            this.secondRatingCell.setRating(orderRating);
            this.secondRatedCell.setOrderDetailsRating(orderRating);
        }

        // Each cell is flushed on every pass, whatever the flags. Values set above and any other
        // pending cell work are therefore applied before this method returns.
        this.secondRatedCell.executePendingBindings();
        this.ratedCell.executePendingBindings();
        this.secondRatingCell.executePendingBindings();
        this.ratingCell.executePendingBindings();
    }

    @Override
    public final void setRating(OrderDetailsRating orderDetailsRating) {
        // The field is written first so the scheduled pass reads it. notifyChange then tells any
        // callbacks registered on this binding that its properties changed.
        this.rating = orderDetailsRating;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }

        notifyChange();
        this.requestRebind();
    }

    public RatingDetailsBinding(DataBindingComponent bindingComponent, View view, OrderRatingBindingBase ratingCell, OrderRatingBinding4 ratedCell, OrderRatingBindingBase secondRatingCell, OrderRatingBinding4 secondRatedCell, ConstraintLayout constraintLayout, NewEmptyStateView emptyStateView, ConstraintLayout secondConstraintLayout, ReviewSupportLinksView supportLinksView, ConstraintLayout thirdConstraintLayout, ConstraintLayout fourthConstraintLayout, MotionLayout motionLayout, MotionLayout secondMotionLayout, IndeterminateRoundCornerProgressBar progressBar, RecyclerView recyclerView, RecyclerView secondRecyclerView, ElmerioTextWithIconView textWithIconView, ElmerioTextWithIconView secondTextWithIconView, ElmerioTextWithIconView thirdTextWithIconView, ElmerioTextWithIconView fourthTextWithIconView, StepperView stepperView, StepperView secondStepperView) {
        super(bindingComponent, view, ratingCell, ratedCell, secondRatingCell, secondRatedCell, constraintLayout, emptyStateView, secondConstraintLayout, supportLinksView, thirdConstraintLayout, fourthConstraintLayout, motionLayout, secondMotionLayout, progressBar,
                recyclerView, secondRecyclerView, textWithIconView, secondTextWithIconView, thirdTextWithIconView, fourthTextWithIconView, stepperView, secondStepperView);
    }

    public RatingDetailsBinding(View root) {
        // Asks mapBindings for 32 slots: slots 11 to 20 come from the id map, and the constructor
        // below reads slots 11 to 31.
        this(root, ViewDataBinding.mapBindings(null, root, 32, null, sViewsWithIds));
    }

    private RatingDetailsBinding(View root, Object[] bindings) {
        // Slots 11 to 14 are turned into the four cell bindings through RatingCells, two with
        // ratedCell and two with rateForm. Slots 15 to 31 are cast to the remaining views in
        // parameter order.
        super(null, root, RatingCells.ratedCell((View) bindings[11]), RatingCells.rateForm((View) bindings[12]), RatingCells.ratedCell((View) bindings[13]), RatingCells.rateForm((View) bindings[14]), (ConstraintLayout) bindings[15], (NewEmptyStateView) bindings[16], (ConstraintLayout) bindings[17], (ReviewSupportLinksView) bindings[18], (ConstraintLayout) bindings[19], (ConstraintLayout) bindings[20], (MotionLayout) bindings[21], (MotionLayout) bindings[22], (IndeterminateRoundCornerProgressBar) bindings[23], (RecyclerView) bindings[24], (RecyclerView) bindings[25], (ElmerioTextWithIconView) bindings[26], (ElmerioTextWithIconView) bindings[27], (ElmerioTextWithIconView) bindings[28], (ElmerioTextWithIconView) bindings[29], (StepperView) bindings[30], (StepperView) bindings[31]);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[21]).setTag(null);
        ((View) bindings[22]).setTag(null);
        ((View) bindings[23]).setTag(null);
        ((View) bindings[24]).setTag(null);
        ((View) bindings[25]).setTag(null);
        ((View) bindings[26]).setTag(null);
        ((View) bindings[27]).setTag(null);
        ((View) bindings[28]).setTag(null);
        ((View) bindings[29]).setTag(null);
        ((View) bindings[30]).setTag(null);
        ((View) bindings[31]).setTag(null);
        setRootTag(root);
        // invalidateAll runs last because it calls into the four cell fields, which the superclass
        // constructor has only just assigned.
        invalidateAll();
    }

    static {
        sIncludes.setIncludes(1, new String[]{"cell_store_rating", "cell_store_rating"}, new int[]{7, 8}, new int[]{2131558556, 2131558556});
        sIncludes.setIncludes(2, new String[]{"cell_store_rated", "cell_store_rated"}, new int[]{9, 10}, new int[]{2131558555, 2131558555});
        // Maps ten view ids to slots 11 through 20, the four cell views and the six views passed
        // after them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362979, 11);
        sViewsWithIds.put(2131363338, 12);
        sViewsWithIds.put(2131364239, 13);
        sViewsWithIds.put(2131363565, 14);
        sViewsWithIds.put(2131362972, 15);
        sViewsWithIds.put(2131364240, 16);
        sViewsWithIds.put(2131363949, 17);
        sViewsWithIds.put(2131363564, 18);
        sViewsWithIds.put(2131362965, 19);
        sViewsWithIds.put(2131362954, 20);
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
