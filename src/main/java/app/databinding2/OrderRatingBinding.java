/*
 * Concrete binding for an order screen layout. It gathers 57 views, gives its containers shaped
 * backgrounds, and fills four text views with localized strings. The View-only constructor maps
 * the view tree into a 75-slot array, hands slots 18 to 74 to the superclass, clears binding tags,
 * tags the root and calls invalidateAll. invalidateAll stores the value 2 and requests a rebind.
 * executeBindings then takes the flags atomically, looks up strings when bit 1 or 2 is set, and
 * redraws every background only when bit 2 is set. The flags field is the shared state and is
 * guarded by the instance lock.
 */
package app.databinding2;

import app.databinding.ViewBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.features.store.orders.sections.PriceView;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

public final class OrderRatingBinding extends OrderItemDetailBinding {

    /**
     * Keys are view ids and values are slot indices in the array built by mapBindings. Only slots
     * 18 to 57 are covered here; slots 58 to 74 are filled from binding tags in the layout, which
     * is why those views have their tags cleared in the constructor.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(2131363209, 18);
        VIEW_IDS.put(2131364032, 19);
        VIEW_IDS.put(2131362844, 20);
        VIEW_IDS.put(2131364036, 21);
        VIEW_IDS.put(2131364037, 22);
        VIEW_IDS.put(2131364030, 23);
        VIEW_IDS.put(2131364031, 24);
        VIEW_IDS.put(2131364039, 25);
        VIEW_IDS.put(2131364040, 26);
        VIEW_IDS.put(2131363983, 27);
        VIEW_IDS.put(2131364130, 28);
        VIEW_IDS.put(2131363939, 29);
        VIEW_IDS.put(2131364129, 30);
        VIEW_IDS.put(2131363866, 31);
        VIEW_IDS.put(2131364066, 32);
        VIEW_IDS.put(2131363577, 33);
        VIEW_IDS.put(2131363546, 34);
        VIEW_IDS.put(2131364038, 35);
        VIEW_IDS.put(2131363550, 36);
        VIEW_IDS.put(2131363936, 37);
        VIEW_IDS.put(2131362454, 38);
        VIEW_IDS.put(2131364284, 39);
        VIEW_IDS.put(2131363656, 40);
        VIEW_IDS.put(2131362478, 41);
        VIEW_IDS.put(2131364258, 42);
        VIEW_IDS.put(2131363771, 43);
        VIEW_IDS.put(2131363737, 44);
        VIEW_IDS.put(2131363214, 45);
        VIEW_IDS.put(2131363832, 46);
        VIEW_IDS.put(2131363911, 47);
        VIEW_IDS.put(2131364124, 48);
        VIEW_IDS.put(2131364123, 49);
        VIEW_IDS.put(2131362862, 50);
        VIEW_IDS.put(2131364126, 51);
        VIEW_IDS.put(2131363920, 52);
        VIEW_IDS.put(2131363969, 53);
        VIEW_IDS.put(2131364045, 54);
        VIEW_IDS.put(2131364044, 55);
        VIEW_IDS.put(2131363885, 56);
        VIEW_IDS.put(2131362387, 57);

    }

    /**
     * Pending-update mask. The value 2 marks a full invalidation, and executeBindings also updates
     * the texts for the value 1. It is read and written only inside synchronized blocks on this
     * instance.
     */
    public long mDirtyFlags;

    /**
     * Forwards views that were already found, unchanged. Unlike the View-only constructor, this
     * one neither clears tags nor calls invalidateAll, so the flags stay 0 and a bind pass does
     * nothing until something sets them.
     */
    public OrderRatingBinding(DataBindingComponent bindingComponent, View root,
                              ElmerioTextWithIconView titleView, ElmerioTextWithIconView subTitleView,
                              ConstraintLayout contentLayout, PriceView discountPriceView,
                              PriceView priceView, ElmerioIcons iconView,
                              ShapeableImageView shapeImageView, ShapeableImageView imageView,
                              ConstraintLayout footerLayout, ConstraintLayout badgeLayout,
                              ConstraintLayout detailsLayout, ConstraintLayout summaryLayout,
                              PriceView priceView2, ConstraintLayout itemsContainer,
                              ConstraintLayout statusLayout, LinearLayout buttonLayout,
                              ConstraintLayout picturesLayout, ConstraintLayout rateOrdersLayout,
                              RecyclerView reviewsRecyclerView,
                              RecyclerView imagesRecyclerView,
                              RecyclerView statusRecyclerView,
                              ConstraintLayout dividerLayout,
                              ConstraintLayout priceLayout, PriceView oldPriceView,
                              PriceView salePriceView, PriceView finalPriceView,
                              PriceView netPriceView, ElmerioTextWithIconView iconTextView1,
                              ElmerioTextView textView1, ElmerioTextView textView2,
                              ElmerioTextView textView3, ElmerioTextView textView4,
                              ElmerioTextView textView5, ElmerioTextView textView6,
                              ElmerioTextView textView7, ElmerioTextView textView8,
                              ElmerioTextView textView9, ElmerioTextView textView10,
                              ElmerioTextView textView11, ElmerioTextWithIconView iconTextView2,
                              ElmerioTextView textView12, ElmerioTextView textView13,
                              ElmerioTextWithIconView iconTextView3, ElmerioTextView textView14,
                              ElmerioTextView textView15, ElmerioTextView textView16,
                              ElmerioTextView textView17, ElmerioTextView textView18,
                              ElmerioTextView textView19, ElmerioTextView textView20,
                              ElmerioTextView textView21, ElmerioTextView textView22,
                              ElmerioTextWithIconView iconTextView4, ElmerioTextWithIconView iconTextView5,
                              ElmerioTextView textView23, PriceView priceView3, PriceView priceView4) {
        super(bindingComponent, root, titleView, subTitleView, contentLayout, discountPriceView, priceView, iconView,
                shapeImageView, imageView, footerLayout, badgeLayout, detailsLayout, summaryLayout, priceView2,
                itemsContainer, statusLayout, buttonLayout, picturesLayout, rateOrdersLayout,
                reviewsRecyclerView, imagesRecyclerView, statusRecyclerView, dividerLayout, priceLayout,
                oldPriceView, salePriceView, finalPriceView, netPriceView, iconTextView1,
                textView1, textView2, textView3, textView4, textView5, textView6, textView7, textView8,
                textView9, textView10, textView11, iconTextView2, textView12, textView13, iconTextView3,
                textView14, textView15, textView16, textView17, textView18, textView19, textView20,
                textView21, textView22, iconTextView4, iconTextView5, textView23, priceView3, priceView4);
    }

    public OrderRatingBinding(View root) {
        // 75 is the slot count, and slot 0 holds the root. The first null means no custom
        // DataBindingComponent, and the second null means the layout has no included bindings to
        // map.
        this(root, ViewDataBinding.mapBindings(null, root, 75, null, VIEW_IDS));
    }

    private OrderRatingBinding(View root, Object[] bindings) {
        // Each slot is cast to the type the superclass expects at that position. If a view at a
        // slot has another type, construction fails with ClassCastException.
        super(null, root, (ElmerioTextWithIconView) bindings[18], (ElmerioTextWithIconView) bindings[19], (ConstraintLayout) bindings[20], (PriceView) bindings[21], (PriceView) bindings[22], (ElmerioIcons) bindings[23], (ShapeableImageView) bindings[24], (ShapeableImageView) bindings[25], (ConstraintLayout) bindings[26], (ConstraintLayout) bindings[27], (ConstraintLayout) bindings[28], (ConstraintLayout) bindings[29], (PriceView) bindings[30], (ConstraintLayout) bindings[31], (ConstraintLayout) bindings[32], (LinearLayout) bindings[33], (ConstraintLayout) bindings[34], (ConstraintLayout) bindings[35], (RecyclerView) bindings[36], (RecyclerView) bindings[37], (RecyclerView) bindings[38], (ConstraintLayout) bindings[39], (ConstraintLayout) bindings[40], (PriceView) bindings[41], (PriceView) bindings[42], (PriceView) bindings[43], (PriceView) bindings[44], (ElmerioTextWithIconView) bindings[45], (ElmerioTextView) bindings[46], (ElmerioTextView) bindings[47], (ElmerioTextView) bindings[48], (ElmerioTextView) bindings[49], (ElmerioTextView) bindings[50], (ElmerioTextView) bindings[51], (ElmerioTextView) bindings[52], (ElmerioTextView) bindings[53], (ElmerioTextView) bindings[54], (ElmerioTextView) bindings[55], (ElmerioTextView) bindings[56], (ElmerioTextWithIconView) bindings[57], (ElmerioTextView) bindings[58], (ElmerioTextView) bindings[59], (ElmerioTextWithIconView) bindings[60], (ElmerioTextView) bindings[61], (ElmerioTextView) bindings[62], (ElmerioTextView) bindings[63], (ElmerioTextView) bindings[64], (ElmerioTextView) bindings[65], (ElmerioTextView) bindings[66], (ElmerioTextView) bindings[67], (ElmerioTextView) bindings[68], (ElmerioTextView) bindings[69], (ElmerioTextWithIconView) bindings[70], (ElmerioTextWithIconView) bindings[71], (ElmerioTextView) bindings[72], (PriceView) bindings[73], (PriceView) bindings[74]);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[58]).setTag(null);
        ((View) bindings[59]).setTag(null);
        ((View) bindings[60]).setTag(null);
        ((View) bindings[61]).setTag(null);
        ((View) bindings[62]).setTag(null);
        ((View) bindings[63]).setTag(null);
        ((View) bindings[64]).setTag(null);
        ((View) bindings[65]).setTag(null);
        ((View) bindings[66]).setTag(null);
        ((View) bindings[67]).setTag(null);
        ((View) bindings[68]).setTag(null);
        ((View) bindings[69]).setTag(null);
        ((View) bindings[70]).setTag(null);
        ((View) bindings[71]).setTag(null);
        ((View) bindings[72]).setTag(null);
        ((View) bindings[73]).setTag(null);
        ((View) bindings[74]).setTag(null);
        // The binding tags were cleared just above. This call tags the root with this binding so
        // the binding can be found from the view later.
        setRootTag(root);
        // Schedules the first pass with the value 2, so both the background and the text branches
        // run.
        invalidateAll();
    }

    /**
     * Runs on each binding pass. Example: after invalidateAll the taken flags are 2. Then 2 & 3 =
     * 2 starts the string lookup and the text updates, and 2 & 2 = 2 starts the background pass. A
     * value of 1 by itself would update the four texts and skip every background.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and reset in one locked step. An invalidation that arrives while
        // bindings run is therefore kept for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The words object is read once into a local, so every lookup below uses the same
        // instance.
        LanguageWords languageWords_ = languageWords;
        long wordsFlags = dirtyFlags & 3L;
        // Starts as null because it is assigned only when the cart map exists. The other three
        // strings are assigned on every path.
        String paymentWay = null;
        String orderRatingTitle;
        String trackingText;
        String rateOrderMessage;

        if (wordsFlags != 0L) {
            // If the words object or its pages are missing, all four maps stay null and so do all
            // four strings.
            LanguageWords.PagesWords pagesWords = languageWords_ != null ? languageWords_.getPages() : null;
            LanguageWords.ElmerioHashMap rating;
            LanguageWords.ElmerioHashMap order;
            LanguageWords.ElmerioHashMap orders;
            LanguageWords.ElmerioHashMap cart;
            if (pagesWords != null) {
                order = pagesWords.getOrder();
                orders = pagesWords.getOrders();
                rating = pagesWords.getRating();
                cart = pagesWords.getCart();
            } else {
                cart = null;
                order = null;
                orders = null;
                rating = null;
            }

            // Each string is fetched by a fixed key from its page map. A null map gives null
            // instead of throwing.
            orderRatingTitle = order != null ? order.get("order_rating_title") : null;
            trackingText = orders != null ? orders.get("tracking") : null;
            rateOrderMessage = rating != null ? rating.get("rate_order_message") : null;
            if (cart != null) {
                paymentWay = cart.get("payment_way");
            }
        } else {
            // These nulls are never used, because the texts are written only when a text bit is
            // set. The assignments only satisfy Java's definite-assignment rule.
            orderRatingTitle = null;
            trackingText = null;
            rateOrderMessage = null;
        }
        // styling is applied only after a full invalidation
        if ((dirtyFlags & 2L) != 0L) {
            // Each color is resolved from a color resource through the view it styles, so it
            // follows that view's context.
            View titleViewView = this.title;
            int titleColor = ViewDataBinding.getColorFromResource(titleViewView, 2131099886);
            // Title, subtitle and image get only a fill color, with 0 in the second color
            // position. The subtitle's fill is also 0.
            ViewBindingAdapters.setShapeBackground(titleViewView, titleColor, 0.0F, 0, 8.0F, 0.0F, 0.0F, 0.0F, 0.0F);
            ViewBindingAdapters.setShapeBackground(this.subtitle, 0, 0.0F, 0, 8.0F, 0.0F, 0.0F, 0.0F, 0.0F);
            View shapeImageView = this.image;
            int imageColor = ViewDataBinding.getColorFromResource(shapeImageView, 2131099834);
            ViewBindingAdapters.setShapeBackground(this.image, imageColor, 0.0F, 0, 8.0F, 0.0F, 0.0F, 0.0F, 0.0F);
            View contentLayout = this.contentLayout;
            int contentColor = ViewDataBinding.getColorFromResource(contentLayout, 2131099834);
            // The content layout is the only view here that passes 180.0F in this argument
            // position; all the others pass 8.0F.
            ViewBindingAdapters.setShapeBackground(this.contentLayout, contentColor, 0.0F, 0, 180.0F, 0.0F, 0.0F, 0.0F, 0.0F);
            View footerLayout = this.footerLayout;
            // The same two color resources go to each of the nine layouts from footer to price: a
            // fill color, and a second color passed with 1.0F. Changing either resource changes
            // all nine.
            int footerBg = ViewDataBinding.getColorFromResource(footerLayout, 2131100976);
            View footerBorder = this.footerLayout;
            int footerBorderColor = ViewDataBinding.getColorFromResource(footerBorder, 2131099825);
            ViewBindingAdapters.setShapeBackground(this.footerLayout, footerBg, 1.000000f, footerBorderColor, 8.0F, 0.0F, 0.0F, 0.0F, 0.0F);
            View badgeLayout = this.badgeLayout;
            int badgeBg = ViewDataBinding.getColorFromResource(badgeLayout, 2131100976);
            View badgeBorder = this.badgeLayout;
            int badgeBorderColor = ViewDataBinding.getColorFromResource(badgeBorder, 2131099825);
            ViewBindingAdapters.setShapeBackground(this.badgeLayout, badgeBg, 1.000000f, badgeBorderColor, 8.0F, 0.0F, 0.0F, 0.0F, 0.0F);
            View detailsLayout = this.detailsLayout;
            int detailsBg = ViewDataBinding.getColorFromResource(detailsLayout, 2131100976);
            View detailsBorder = this.detailsLayout;
            int detailsBorderColor = ViewDataBinding.getColorFromResource(detailsBorder, 2131099825);
            ViewBindingAdapters.setShapeBackground(this.detailsLayout, detailsBg, 1.000000f, detailsBorderColor, 8.0F, 0.0F, 0.0F, 0.0F, 0.0F);
            View summaryLayout = this.summaryLayout;
            int summaryBg = ViewDataBinding.getColorFromResource(summaryLayout, 2131100976);
            View summaryBorder = this.summaryLayout;
            int summaryBorderColor = ViewDataBinding.getColorFromResource(summaryBorder, 2131099825);
            ViewBindingAdapters.setShapeBackground(this.summaryLayout, summaryBg, 1.000000f, summaryBorderColor, 8.0F, 0.0F, 0.0F, 0.0F, 0.0F);
            View itemsContainer = this.itemsContainer;
            int itemsBg = ViewDataBinding.getColorFromResource(itemsContainer, 2131100976);
            View itemsBorder = this.itemsContainer;
            int itemsBorderColor = ViewDataBinding.getColorFromResource(itemsBorder, 2131099825);
            ViewBindingAdapters.setShapeBackground(this.itemsContainer, itemsBg, 1.000000f, itemsBorderColor, 8.0F, 0.0F, 0.0F, 0.0F, 0.0F);
            View statusLayout = this.statusLayout;
            int statusBg = ViewDataBinding.getColorFromResource(statusLayout, 2131100976);
            View statusBorder = this.statusLayout;
            int statusBorderColor = ViewDataBinding.getColorFromResource(statusBorder, 2131099825);
            ViewBindingAdapters.setShapeBackground(this.statusLayout, statusBg, 1.000000f, statusBorderColor, 8.0F, 0.0F, 0.0F, 0.0F, 0.0F);
            View buttonLayout = this.buttonLayout;
            int buttonBg = ViewDataBinding.getColorFromResource(buttonLayout, 2131100976);
            View buttonBorder = this.buttonLayout;
            int buttonBorderColor = ViewDataBinding.getColorFromResource(buttonBorder, 2131099825);
            ViewBindingAdapters.setShapeBackground(this.buttonLayout, buttonBg, 1.000000f, buttonBorderColor, 8.0F, 0.0F, 0.0F, 0.0F, 0.0F);
            View dividerLayout = this.dividerLayout;
            int dividerBg = ViewDataBinding.getColorFromResource(dividerLayout, 2131100976);
            View dividerBorder = this.dividerLayout;
            int dividerBorderColor = ViewDataBinding.getColorFromResource(dividerBorder, 2131099825);
            ViewBindingAdapters.setShapeBackground(this.dividerLayout, dividerBg, 1.000000f, dividerBorderColor, 8.0F, 0.0F, 0.0F, 0.0F, 0.0F);
            View priceLayout = this.priceLayout;
            int priceBg = ViewDataBinding.getColorFromResource(priceLayout, 2131100976);
            View priceBorder = this.priceLayout;
            int priceBorderColor = ViewDataBinding.getColorFromResource(priceBorder, 2131099825);
            ViewBindingAdapters.setShapeBackground(this.priceLayout, priceBg, 1.000000f, priceBorderColor, 8.0F, 0.0F, 0.0F, 0.0F, 0.0F);
        }
        // Runs whenever bit 1 or 2 was taken, even when the words object was null. In that case
        // all four texts are set to null.
        if (wordsFlags != 0L) {
            // By the code: payment gets payment_way, email gets order_rating_title, count gets
            // rate_order_message, and expiry gets tracking.
            TextViewBindingAdapter.setText(this.payment, paymentWay);
            TextViewBindingAdapter.setText(this.email, orderRatingTitle);
            TextViewBindingAdapter.setText(this.count, rateOrderMessage);
            TextViewBindingAdapter.setText(this.expiry, trackingText);
        }
    }

    /**
     * True from invalidateAll until executeBindings takes the flags. The lock keeps this read
     * consistent with the swap there.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    /**
     * This overwrites the mask instead of OR-ing into it, so a pending 1 becomes 2. The text
     * update still happens, because 2 & 3 is nonzero.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        // Schedules executeBindings instead of running it inline.
        requestRebind();
    }

    /**
     * No observable fields are registered, so there is never a change to handle.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns false for every id, so this generic setter never stores a value and never sets a
     * flag.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
