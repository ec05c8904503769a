/*
 * Routes many unrelated one-argument callbacks through one Function1. The constructor stores a
 * target object and a mode number, and invoke casts the target, and usually the argument, to the
 * types that mode expects before running that branch. Most branches act on the target and return
 * Unit: they dismiss a sheet, navigate, forward to a stored callback, set view model state or
 * refresh adapter rows. Modes 10 and 14 return a Boolean id comparison, modes 23 and 24 return a
 * String, and the default branch returns whatever CardWebView.a returns. A target whose type does
 * not fit the mode fails with ClassCastException at the first cast.
 */
package app.callbacks2;

import android.view.View;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import app.actions.ActionCallback;
import app.adapters.SizeGuidePagerAdapter;
import app.camera.ViewFinder;
import app.databinding2.TabsPagerBinding;
import app.events.MessageEvent;
import app.filter.callback.FilterAdapter;
import app.holders.ButtonHolder;
import app.home.callbacks.ItemClickCallback;
import app.home.sections.GridSectionHolder;
import app.home.sections.ProductSectionHolder;
import app.home.sections.SimpleListHolder;
import app.lambdas.TabConfigurator;
import app.options.OptionValueItem;
import app.pickercallbacks.PositionCallback;
import app.pickers.PickerAdapter;
import app.productlist.ProductListArgs;
import app.qrcode.CategorySelected;
import app.ratings.ListLoaded;
import app.sheets.SheetCallbacksHolder;
import app.tabs.TabSelectionListener;
import app.tagcallbacks.TagClickCallback;
import app.tags.TagChipAdapter;
import app.tags.TagListAdapter;
import app.util.FabUtils;
import app.util.ViewUtils;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.elmerio.bases.BaseBottomSheetFragment;
import com.elmerio.bases.BaseFragment;
import com.elmerio.bases.BaseViewModel;
import com.elmerio.features.ralbeZaFragment.forceUpdateMobileNumber.ForceUpdateMobileNumberViewModel;
import com.elmerio.features.ralbeZaFragment.helpButtons.HelpButtonsSheetFragment;
import com.elmerio.features.ralbeZaFragment.paymentDisableDialog.PaymentDisableSheetFragment;
import com.elmerio.features.store.cart.subControllers.DeleteCartProductSheetFragment;
import com.elmerio.features.store.cart.subControllers.SpecialPriceSheetFragment;
import com.elmerio.features.store.categories.subControllers.CustomDesignCategoriesFragment;
import com.elmerio.features.store.categories.subControllers.DefaultCategoriesFragment;
import com.elmerio.features.store.filter.FiltersBottomSheetFragment;
import com.elmerio.features.store.productDetails.subControllers.sizeGuide.SizeGuideSheetFragment;
import com.elmerio.features.store.profile.subControllers.DeleteAccountSheetFragment;
import com.elmerio.features.store.qrCode.QrCodeViewModel;
import com.elmerio.features.store.rating.RatingFragment;
import com.elmerio.features.store.rating.RatingViewModel;
import com.elmerio.features.store.ratingDetails.subControllers.DeleteReviewSheetFragment;
import com.elmerio.features.store.ratingDetails.subControllers.EditReviewSheetFragment;
import com.elmerio.models.BaseModel;
import com.elmerio.models.BaseProduct;
import com.elmerio.models.LanguageWords;
import com.elmerio.models.OrderRating;
import com.elmerio.models.ProductOption;
import com.elmerio.models.ProductsCategory;
import com.elmerio.models.ResponseListModel;
import com.elmerio.models.SettingsModel;
import com.elmerio.models.StoreCategory;
import com.elmerio.models.Tag;
import com.elmerio.views.widgets.ElmerioButtonView;

import io.intercom.android.sdk.blocks.messengercard.CardWebView;
import io.intercom.android.sdk.m5.data.IntercomEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.AbstractCollection;
import kotlin.collections.AbstractMap;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Callbacks shared by several screens; {@code mode} selects which one runs. */
public final class CallbackHandler implements Function1 {
    /**
     * Selects the branch in invoke and is fixed at construction, so one instance always performs
     * the same action; values 0 to 28 have their own branches and every other value reaches the
     * default.
     */
    public final int mode;
    /**
     * The object each branch acts on. Its required runtime type depends on mode (mode 0 needs a
     * DeleteCartProductSheetFragment, mode 3 an ElmerioButtonView) and is checked only by the cast
     * inside invoke, not when stored.
     */
    public final Object adapter;

    /**
     * The target comes first and the mode second, the reverse of the field declaration order.
     */
    public CallbackHandler(Object adapter, int mode) {
        this.mode = mode;
        this.adapter = adapter;
    }

    /**
     * The argument's type also depends on mode. Modes 0, 1, 3, 4, 6, 11, 15, 22 and 27 ignore it,
     * so any value, null included, is accepted there.
     */
    @Override
    public final Object invoke(Object value) {
        Object target = adapter;
        switch (mode) {
            case 0:
                ((DeleteCartProductSheetFragment) target).dismissAllowingStateLoss();
                return Unit.INSTANCE;
            case 1:
                ((SpecialPriceSheetFragment) target).dismissAllowingStateLoss();
                return Unit.INSTANCE;
            case 2:
                {
                    // Mode 2 receives the list of size guide tabs. If the fragment's binding is
                    // already null, nothing is set up and Unit is still returned.
                    ArrayList tabs = (ArrayList) value;
                    BaseBottomSheetFragment fragment = (SizeGuideSheetFragment) target;
                    TabsPagerBinding binding = (TabsPagerBinding) fragment.binding;
                    if (binding != null) {
                        TabLayout tabLayout = binding.tabLayout;
                        Objects.requireNonNull(tabLayout);
                        // One tab or none hides the tab strip. Two or more show it, tinted with
                        // the primary color for the indicator and selected text, and attach a
                        // selection listener.
                        tabLayout.setVisibility(tabs.size() > 1 ? View.VISIBLE : View.GONE);
                        if (tabs.size() > 1) {
                            tabLayout.setSelectedTabIndicatorColor(ViewUtils.primaryColor());
                            tabLayout.setTabTextColors(ViewUtils.getColor(tabLayout, 2131099797), ViewUtils.primaryColor());
                            tabLayout.addOnTabSelectedListener(new TabSelectionListener(tabLayout, 0));
                        }
                        SizeGuidePagerAdapter pagerAdapter = new SizeGuidePagerAdapter(fragment, tabs);
                        ViewPager2 viewPager = binding.viewPager;
                        viewPager.setAdapter(pagerAdapter);
                        // Up to four pages on each side of the current one stay alive, and swiping
                        // is turned off, so pages change only through the tabs.
                        viewPager.setOffscreenPageLimit(4);
                        viewPager.setSaveEnabled(true);
                        viewPager.setUserInputEnabled(false);
                        if (tabs.size() > 1) {
                            // The mediator links tabs to pages only when the strip is visible, and
                            // the configurator receives the tab list and fragment for labelling.
                            // attach() must run after setAdapter above, because TabLayoutMediator
                            // throws IllegalStateException when the pager has no adapter.
                            new TabLayoutMediator(tabLayout, viewPager, new TabConfigurator(16, tabs, fragment)).attach();
                        } else {
                            // With a single tab the pager instead gets one margin of -40 dp
                            // converted to pixels, and the other margin arguments are passed as
                            // null.
                            ViewUtils.setMargins(viewPager, null, ViewUtils.dpToPx(-40.0F), null, null, 13);
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                ((ElmerioButtonView) target).callOnClick();
                return Unit.INSTANCE;
            case 4:
                {
                    // Modes 4, 8, 19, 22, 25 and 26 share one shape: forward to an optional
                    // callback held by the target, and do nothing when it is null.
                    Function0 onClick = ((ButtonHolder) target).onClick;
                    if (onClick != null) {
                        onClick.invoke();
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    // Mode 5 takes a finished response and surfaces its message through the view
                    // model's event channel.
                    BaseModel response = (BaseModel) value;
                    BaseViewModel viewModel = (ForceUpdateMobileNumberViewModel) target;
                    // The loader is hidden before the message event so the loading UI ends before
                    // the message shows.
                    viewModel.showLoading(false);
                    viewModel.sendEvent(new MessageEvent(response.getMessage()));
                    return Unit.INSTANCE;
                }
            case 6:
                // Mode 6 navigates to a fixed destination with no arguments.
                BaseFragment.navigate((CustomDesignCategoriesFragment) target, 2131361964, null, null, 6);
                return Unit.INSTANCE;
            case 7:
                {
                    // Mode 7 handles a category tap, but only while the fragment has a context. A
                    // null category skips every branch, because its null id equals neither special
                    // id and the last branch needs a non-null category.
                    StoreCategory category = (StoreCategory) value;
                    DefaultCategoriesFragment fragment = (DefaultCategoriesFragment) target;
                    if (fragment.getContext() != null) {
                        String id = category != null ? category.getId() : null;
                        // The "offers" id opens the product list titled with the header word
                        // stored under "offers". It passes the string id and true, and records
                        // analytics with the same fixed label used by the numeric branch.
                        if (Objects.equals(id, "offers")) {
                            fragment.analyticsEvents.trackCategory("offers", "\u0627\u0644\u062a\u0635\u0646\u064a\u0641\u0627\u062a");
                            String categoryId = category.getId();
                            Objects.requireNonNull(categoryId);
                            LanguageWords languageWords = fragment.languageWords;
                            BaseFragment.navigate(fragment, 2131361962,
                                    ProductListArgs.create((String) ((HashMap) languageWords.getBlocks().getHeader()).get("offers"),
                                    categoryId, null, null, null, languageWords, null, true, null, null, 7036), null, 4);
                        } else if (Objects.equals(id, "brands")) {
                            // The "brands" id goes to a different destination with a bundle
                            // holding add_margin=true and no product list arguments.
                            Pair[] pairs = new Pair[1];
                            pairs[0] = new Pair<>("add_margin", Boolean.TRUE);
                            BaseFragment.navigate(fragment, 2131361945, BundleKt.bundleOf(pairs), null, 4);
                        } else if (category != null) {
                            // Any other category needs a numeric id. For example, numId 42 is
                            // tracked and sent as "42" together with the third-level children
                            // found for the category's string id among the fragment's categories.
                            // A null numId does nothing.
                            Number numId = category.getNumId();
                            if (numId != null) {
                                long longValue = numId.longValue();
                                fragment.analyticsEvents.trackCategory(String.valueOf(longValue), "\u0627\u0644\u062a\u0635\u0646\u064a\u0641\u0627\u062a");
                                String categoryId = String.valueOf(longValue);
                                LanguageWords languageWords = fragment.languageWords;
                                BaseFragment.navigate(fragment, 2131361962,
                                        ProductListArgs.create(category.getName(), categoryId, null, null, null, languageWords, null, true,
                                        StoreCategory.Companion.getThirdLevelChildrenBySecondLevelId(fragment.categories,
                                        category.getId()), null, 4988), null, 4);
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    Integer position = (Integer) value;
                    PositionCallback callback = ((PickerAdapter) target).onPositionSelected;
                    if (callback != null) {
                        callback.invoke(position);
                    }
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    // The sheet is dismissed before the section opens. requireActivity throws
                    // IllegalStateException if the fragment is no longer attached to an activity.
                    SettingsModel.FabSectionUI section = (SettingsModel.FabSectionUI) value;
                    HelpButtonsSheetFragment fragment = (HelpButtonsSheetFragment) target;
                    fragment.dismissAllowingStateLoss();
                    FragmentActivity activity = fragment.requireActivity();
                    FabUtils.openSection(activity, section);
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    // Mode 10 is a predicate: it is true when the argument item's option value id
                    // equals the target item's. A missing option value counts as a null id, so two
                    // items that both lack one compare equal.
                    OptionValueItem item = (OptionValueItem) value;
                    ProductOption.OptionValue optionValue = item.optionValue;
                    Long id = optionValue != null ? optionValue.getId() : null;
                    ProductOption.OptionValue other = ((OptionValueItem) target).optionValue;
                    return Objects.equals(id, other != null ? other.getId() : null);
                }
            case 11:
                ((PaymentDisableSheetFragment) target).dismissAllowingStateLoss();
                return Unit.INSTANCE;
            case 12:
                {
                    // Mode 12 merges a chosen filter into the sheet's list by label. A new label
                    // is appended. An existing entry keeps its identity, and only its selected
                    // key, value, rating and price are overwritten. A null list leaves everything
                    // unchanged.
                    BaseModel.Filter filter = (BaseModel.Filter) value;
                    FiltersBottomSheetFragment fragment = (FiltersBottomSheetFragment) target;
                    ArrayList filters = fragment.filters;
                    BaseModel.Filter existing = null;
                    if (filters != null) {
                        int size = filters.size();
                        for (int index = 0; index < size; index++) {
                            BaseModel.Filter candidate = (BaseModel.Filter) filters.get(index);
                            if (Objects.equals(candidate.getLabel(), filter.getLabel())) {
                                existing = candidate;
                                break;
                            }
                        }
                    }
                    if (existing == null) {
                        ArrayList current = fragment.filters;
                        if (current != null) {
                            current.add(filter);
                        }
                    } else {
                        // The list is searched again by label and finds the same entry as the
                        // first pass. When labels repeat, only the first matching entry is
                        // updated.
                        ArrayList current = fragment.filters;
                        if (current != null) {
                            BaseModel.Filter match = null;
                            int size = current.size();
                            for (int index = 0; index < size; index++) {
                                BaseModel.Filter candidate = (BaseModel.Filter) current.get(index);
                                if (Objects.equals(candidate.getLabel(), filter.getLabel())) {
                                    match = candidate;
                                    break;
                                }
                            }
                            if (match != null) {
                                match.setSelectedValueKey(filter.getSelectedValueKey());
                                match.setSelectedValue(filter.getSelectedValue());
                                match.setSelectedRating(filter.getSelectedRating());
                                match.setSelectedPrice(filter.getSelectedPrice());
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 13:
                {
                    // Mode 13 flips the expanded flag of each item whose label matches. It
                    // requests a rebind at indexOf(item) for every item in the loop, matched or
                    // not. indexOf returns the first equal element, so an item equal to an earlier
                    // one refreshes the earlier row.
                    BaseModel.Filter filter = (BaseModel.Filter) value;
                    FilterAdapter filterAdapter = (FilterAdapter) target;
                    ArrayList items = filterAdapter.items;
                    int size = items.size();
                    for (int index = 0; index < size; index++) {
                        BaseModel.Filter item = (BaseModel.Filter) items.get(index);
                        if (Objects.equals(item.getLabel(), filter.getLabel())) {
                            item.setExpanded(!item.isExpanded());
                        }
                        filterAdapter.notifyItemChanged(items.indexOf(item));
                    }
                    return Unit.INSTANCE;
                }
            case 14:
                {
                    StoreCategory category = (StoreCategory) value;
                    // Mode 14 is a predicate on string category ids; two null ids compare equal.
                    return Objects.equals(category.getId(), ((StoreCategory) target).getId());
                }
            case 15:
                ((DeleteAccountSheetFragment) target).dismissAllowingStateLoss();
                return Unit.INSTANCE;
            case 16:
                {
                    ProductsCategory category = (ProductsCategory) value;
                    ((QrCodeViewModel) target).setState(new CategorySelected(category));
                    return Unit.INSTANCE;
                }
            case 17:
                {
                    // Modes 17 and 18 refresh the single row whose product id equals the given id;
                    // the first match wins and an unknown id causes no update. A null argument
                    // throws NullPointerException when unboxed.
                    long productId = (Long) value;
                    ProductSectionHolder holder = (ProductSectionHolder) target;
                    ArrayList products = holder.productsAdapter.items;
                    int position = -1;
                    int size = products.size();
                    for (int index = 0; index < size; index++) {
                        if (((BaseProduct) products.get(index)).getId() == productId) {
                            position = index;
                            break;
                        }
                    }
                    if (position != -1) {
                        holder.productsAdapter.notifyItemChanged(position);
                    }
                    return Unit.INSTANCE;
                }
            case 18:
                {
                    // Same lookup as mode 17, applied to a grid section's adapter.
                    long productId = (Long) value;
                    GridSectionHolder holder = (GridSectionHolder) target;
                    ArrayList products = holder.productsAdapter.items;
                    int position = -1;
                    int size = products.size();
                    for (int index = 0; index < size; index++) {
                        if (((BaseProduct) products.get(index)).getId() == productId) {
                            position = index;
                            break;
                        }
                    }
                    if (position != -1) {
                        holder.productsAdapter.notifyItemChanged(position);
                    }
                    return Unit.INSTANCE;
                }
            case 19:
                {
                    Integer position = (Integer) value;
                    ItemClickCallback callback = ((SimpleListHolder) target).onItemClick;
                    if (callback != null) {
                        callback.invoke(position);
                    }
                    return Unit.INSTANCE;
                }
            case 20:
                {
                    // Ratings without a real id are ignored. Otherwise the title joins the rating
                    // page word for "rate_order" with " #" and the order number: word "Rate order"
                    // and realId 1052 give "Rate order #1052", and a missing word becomes "null".
                    // A missing rating id is sent as 0, and order_id is always null.
                    OrderRating rating = (OrderRating) value;
                    Number realId = rating.getRealId();
                    if (realId != null) {
                        long orderNumber = realId.longValue();
                        Long id = rating.getId();
                        long ratingId = id != null ? id.longValue() : 0L;
                        Pair[] pairs = new Pair[3];
                        RatingFragment fragment = (RatingFragment) target;
                        String title = String.valueOf(((HashMap) fragment.getLanguageWords().getPages().getRating())
                                .get("rate_order")) + " #" + orderNumber;
                        pairs[0] = new Pair<>("arg_rating", ratingId);
                        pairs[1] = new Pair<>("arg_title", title);
                        pairs[2] = new Pair<>("order_id", null);
                        BaseFragment.navigate(fragment, 2131361966, BundleKt.bundleOf(pairs), null, 4);
                    }
                    return Unit.INSTANCE;
                }
            case 21:
                {
                    ResponseListModel response = (ResponseListModel) value;
                    // A response with null data is published as an empty list, so ListLoaded never
                    // carries null.
                    ArrayList data = response.getData();
                    ((RatingViewModel) target).setState(new ListLoaded(data == null ? new ArrayList<>() : data));
                    return Unit.INSTANCE;
                }
            case 22:
                {
                    ActionCallback onAction = ((SheetCallbacksHolder) target).onAction;
                    if (onAction != null) {
                        onAction.invoke();
                    }
                    return Unit.INSTANCE;
                }
            case 23:
                // Mode 23 renders one element of a collection's text form. It compares by
                // reference and prints a marker when the element is the collection itself, so a
                // self-containing collection does not recurse endlessly.
                return value == (AbstractCollection) target ? "(this Collection)" : String.valueOf(value);
            case 24:
                {
                    // Mode 24 applies the same self-reference guard to a map entry, checking the
                    // key and the value separately before joining them with '='.
                    Map.Entry entry = (Map.Entry) value;
                    AbstractMap map = (AbstractMap) target;
                    Object key = entry.getKey();
                    StringBuilder builder = new StringBuilder()
                            .append(key == map ? "(this Map)" : String.valueOf(key)).append('=');
                    Object entryValue = entry.getValue();
                    return builder.append(entryValue != map ? String.valueOf(entryValue) : "(this Map)").toString();
                }
            case 25:
                {
                    Tag tag = (Tag) value;
                    TagClickCallback onTagClick = ((TagListAdapter) target).onTagClick;
                    if (onTagClick != null) {
                        onTagClick.invoke(tag);
                    }
                    return Unit.INSTANCE;
                }
            case 26:
                {
                    Tag tag = (Tag) value;
                    // This adapter's tag callback is itself a CallbackHandler, so the tag is then
                    // routed by that handler's own mode.
                    CallbackHandler onTagClick = ((TagChipAdapter) target).onTagClick;
                    if (onTagClick != null) {
                        onTagClick.invoke(tag);
                    }
                    return Unit.INSTANCE;
                }
            case 27:
                ((DeleteReviewSheetFragment) target).dismissAllowingStateLoss();
                return Unit.INSTANCE;
            case 28:
                {
                    // Mode 28 stores the text on the fragment before launching the picker, so the
                    // field is already set when the launcher's asynchronous result comes back.
                    String text = (String) value;
                    EditReviewSheetFragment fragment = (EditReviewSheetFragment) target;
                    fragment.pendingText = text;
                    fragment.pickerLauncher.launch(ViewFinder.createRequest());
                    return Unit.INSTANCE;
                }
            default:
                // Any mode outside 0 to 28 treats the target as a CardWebView and the argument as
                // an IntercomEvent, and returns the result of CardWebView.a unchanged.
                return CardWebView.a((CardWebView) target, (IntercomEvent) value);
        }
    }
}
