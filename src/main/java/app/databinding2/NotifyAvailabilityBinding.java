/*
 * Binds the notify-availability form. The two inflate methods create the layout and wrap it; the
 * constructor maps sixteen view slots. Each pass sets the button, title and subtitle texts from
 * words.pages.products and gives the email and phone views shape backgrounds. invalidateAll writes
 * 2 to dirtyFlags and requests a rebind. executeBindings consumes the flags under lock and runs
 * the text and styling blocks whose bits are set.
 */
package app.databinding2;

import com.elmerio.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.databinding.ViewDataBinding;
import app.databinding.ViewBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.EmailView;
import com.elmerio.views.PhoneNumberView;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public final class NotifyAvailabilityBinding extends AccountFormBinding {
    /**
     * Four id-only views map to slots 6 through 9; slots 0 and 10 through 15 have their tags reset
     * after lookup.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Bit 1 (value 2) requests texts and backgrounds; bit 0 alone would request texts only.
     */
    public long dirtyFlags;

    static {
        VIEW_IDS.put(2131362828, 6);
        VIEW_IDS.put(2131363641, 7);
        VIEW_IDS.put(2131364011, 8);
        VIEW_IDS.put(2131363955, 9);
    }

    public NotifyAvailabilityBinding(DataBindingComponent bindingComponent,
            View root, ElmerioButtonView button, EmailView email, PhoneNumberView phone,
            ElmerioIcons icons, View orSeparator, ConstraintLayout phoneWithCodeContainer,
            ElmerioTextView subtitleText, ElmerioTextView titleText, ElmerioTextView tvWithIcons1,
            ElmerioTextView tvWithIcons2) {
        super(bindingComponent, root, button, email, phone, icons, orSeparator, phoneWithCodeContainer, subtitleText, titleText, tvWithIcons1, tvWithIcons2);
    }

    public NotifyAvailabilityBinding(View root) {
        // Sixteen slots, indices 0 to 15, cover the highest index the constructor casts.
        this(root, ViewDataBinding.mapBindings(null, root, 16, null, VIEW_IDS));
    }

    private NotifyAvailabilityBinding(View root, Object[] bindings) {
        // Slots 6 to 15 map in order onto the base-class parameters, from button (slot 6) to
        // tvWithIcons2 (slot 15).
        super(null, root, (ElmerioButtonView) bindings[6], (EmailView) bindings[7], (PhoneNumberView) bindings[8], (ElmerioIcons) bindings[9], (View) bindings[10], (ConstraintLayout) bindings[11], (ElmerioTextView) bindings[12], (ElmerioTextView) bindings[13], (ElmerioTextView) bindings[14], (ElmerioTextView) bindings[15]);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[10]).setTag(null);
        ((View) bindings[11]).setTag(null);
        ((View) bindings[12]).setTag(null);
        ((View) bindings[13]).setTag(null);
        ((View) bindings[14]).setTag(null);
        ((View) bindings[15]).setTag(null);
        // Root registration and the first invalidate come last, after every view field has been
        // assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing in one locked block lets bits set during the pass survive until the
        // next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String wordsPagesLoyaltyProgramTransferPointsPoints = null;
        // The inherited mWords field is read once, so the whole pass works from one reference.
        LanguageWords words = this.mWords;
        java.lang.String wordsPagesLoyaltyProgramCouponPlaceholder = null;
        java.lang.String wordsPagesLoyaltyProgramTransferPointsSubtitle = null;

        // Each lookup is nested inside the null check of its parent, so a null words, pages or
        // products leaves all three strings null. Each local holds the products entry read into it
        // below; for example, the first one holds notify_availability_title.
        if ((dirtyFlags & 0x3L) != 0) {



                if (words != null) {
                    // read words.pages
                    LanguageWords.PagesWords wordsPages = words.getPages();


                    if (wordsPages != null) {
                        // read words.pages.products
                        LanguageWords.ElmerioHashMap wordsPagesProducts = wordsPages.getProducts();


                        if (wordsPagesProducts != null) {
                            // read words.pages.products['notify_availability_title']
                            wordsPagesLoyaltyProgramTransferPointsPoints = wordsPagesProducts.get("notify_availability_title");
                            // read words.pages.products['notify_availability']
                            wordsPagesLoyaltyProgramCouponPlaceholder = wordsPagesProducts.get("notify_availability");
                            // read words.pages.products['notify_availability_subtitle']
                            wordsPagesLoyaltyProgramTransferPointsSubtitle = wordsPagesProducts.get("notify_availability_subtitle");
                        }
                    }
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The button gets notify_availability through the app's ViewBindingAdapters. The
            // subtitle gets notify_availability_subtitle and the title gets
            // notify_availability_title.
            ViewBindingAdapters.setText(this.signInButton, wordsPagesLoyaltyProgramCouponPlaceholder);
            TextViewBindingAdapter.setText(this.signInSubtitle, wordsPagesLoyaltyProgramTransferPointsSubtitle);
            TextViewBindingAdapter.setText(this.signInTitle, wordsPagesLoyaltyProgramTransferPointsPoints);
        }
        // The email and phone backgrounds use no words, so they run only when bit 1 is set.
        if ((dirtyFlags & 0x2L) != 0) {

            ViewBindingAdapters.setShapeBackground(this.email, getColorFromResource(this.email, 2131100976), 1.5f, getColorFromResource(this.email, 2131099825), 4.0f, 0.0f, 0.0f, 0.0f, 0.0f);
            ViewBindingAdapters.setShapeBackground(this.phone, getColorFromResource(this.phone, 2131100976), 1.5f, getColorFromResource(this.phone, 2131099825), 4.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means observable field changes never queue a pass here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so mWords is not supplied through this method.
        return false;
    }

    /** Inflates the notify_availability layout and binds its views. */
    public static NotifyAvailabilityBinding inflate(LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the returned root is detached.
        return inflate(inflater, null, false);
    }

    public static NotifyAvailabilityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is still handed to the inflater so it can build layout parameters, but
        // attaching is done by hand. A true attachToParent therefore needs a non-null parent,
        // since addView is called on it.
        View root = inflater.inflate(R.layout.notify_availability, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Wraps the inflated root. The constructor maps the views and queues the first pass.
        return new NotifyAvailabilityBinding(root);
    }
}
