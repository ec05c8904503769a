/*
 * Concrete binding for an order rating row that shows the order id as a hash-prefixed title. It
 * styles the status area, subtitle colour and status icon according to whether the rating's
 * feedback status is Waiting. The constructor maps eight views, clears binding tags and calls
 * invalidateAll, which sets bit 4. executeBindings snapshots the flags and derives every
 * rating-dependent value when bit 4 or bit 1 is set. It draws the two fixed backgrounds only for
 * bit 4 and applies the rating values under the same mask of 5.
 */
package app.databinding2;

import app.databinding.ViewBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.models.OrderRating;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

public final class OrderRatingItemBinding extends OrderRatingBinding2 {
    public long mDirtyFlags = -1L;
    /**
     * Ids for the icon view and divider, placed in slots 6 and 7; the other six views are found by
     * binding tag.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362872, 6);
        sViewsWithIds.put(2131363635, 7);
    }
    /**
     * Root and status container, which the base class has no fields for but executeBindings
     * styles.
     */
    public final ConstraintLayout mboundView0;
    public final ConstraintLayout mboundView3;

    public OrderRatingItemBinding(View root) {
        this(root, mapBindings(null, root, 8 , null, sViewsWithIds));
    }

    private OrderRatingItemBinding(View root, Object[] bindings) {
        super(null , root,
                (ElmerioIcons) bindings[6],(View) bindings[7],(ElmerioTextView) bindings[1],(ElmerioTextWithIconView) bindings[2],(ElmerioTextView) bindings[4],(ElmerioIcons) bindings[5]
                );
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView3 = (ConstraintLayout) bindings[3];
        mboundView3.setTag(null);
        titleView.setTag(null);
        iconTextView.setTag(null);
        subtitleView.setTag(null);
        statusIcon.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 4 passes both tests in executeBindings: 4 & 4 for the fixed backgrounds and 4 &
                // 5 for the rating values.
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderRating rating = mRating;
        // Mask 5 covers bits 1 and 4, so a full invalidate also recomputes the rating values.
        long ratingDirtyFlags = dirtyFlags & 5L;
        int mboundView3BackgroundColor = 0;
        java.lang.String textJavaLangStringRealId = null;
        java.lang.String statusIconText;
        int statusIconColor;
        int subtitleViewTextColor;

        if (ratingDirtyFlags != 0) {
                java.lang.Long ratingRealId;
                OrderRating.FeedbackStatusType ratingFeedbackStatus;
                if (rating != null) {
                    // read rating.realId
                    ratingRealId = rating.getRealId();
                    // read rating.feedbackStatus
                    ratingFeedbackStatus = rating.getFeedbackStatus();
                } else {
                    ratingFeedbackStatus = null;
                    ratingRealId = null;
                }
                if (ratingRealId != null) {
                    // A null rating or id leaves this null, and the concatenation below then
                    // produces "#null"; an id of 42 gives "#42".
                    textJavaLangStringRealId = ratingRealId.toString();
                }
                // Only an exact Waiting status takes the first choice in each pair below; a null
                // rating or any other status takes the second.
                boolean ratingFeedbackStatusWaiting = ratingFeedbackStatus == OrderRating.FeedbackStatusType.Waiting;
            if (ratingDirtyFlags != 0) {
                dirtyFlags |= ratingFeedbackStatusWaiting ? 1360L : 680L;
            }
            textJavaLangStringRealId = "#" + textJavaLangStringRealId;
            mboundView3BackgroundColor = getColorFromResource(mboundView3, ratingFeedbackStatusWaiting ? 2131099725 : 2131099727);
            subtitleViewTextColor = ratingFeedbackStatusWaiting
                ? getColorFromResource(this.subtitleView, 2131099724)
                : getColorFromResource(this.subtitleView, 2131099726);
            statusIconText = ratingFeedbackStatusWaiting ? "\uf20f" : "\ueb80";
            statusIconColor = ratingFeedbackStatusWaiting
                ? getColorFromResource(statusIcon, 2131099724)
                : getColorFromResource(statusIcon, 2131099728);
        } else {
            // These defaults satisfy Java's definite-assignment rule for the setters below, which
            // only run under the same mask as the branch above.
            subtitleViewTextColor = 0;
            statusIconColor = 0;
            statusIconText = null;
        }
        if ((dirtyFlags & 4L) != 0) {
            ViewBindingAdapters.setShapeBackground(this.mboundView0, getColorFromResource(this.mboundView0, 2131100976), 0f, 0, 8f, 0f, 0f, 0f, 0f);
            // Unlike the other calls, this one passes 0 as the fill colour, followed by 1.5f and a
            // resource colour in the next two positions.
            ViewBindingAdapters.setShapeBackground(this.iconTextView, 0, 1.5f, getColorFromResource(this.iconTextView, 2131099825), 8f, 0f, 0f, 0f, 0f);
        }
        if ((dirtyFlags & 5L) != 0) {
            ViewBindingAdapters.setShapeBackground(this.mboundView3, mboundView3BackgroundColor, 0f, 0, 8f, 0f, 0f, 0f, 0f);
            TextViewBindingAdapter.setText(this.titleView, textJavaLangStringRealId);
            this.subtitleView.setTextColor(subtitleViewTextColor);
            TextViewBindingAdapter.setText(this.statusIcon, statusIconText);
            this.statusIcon.setTextColor(statusIconColor);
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
