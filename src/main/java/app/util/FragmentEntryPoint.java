/*
 * Acts as the fragment-level component: fragment injection calls land on this one object, which
 * keeps the app component for app-level providers and the activity component for view models. View
 * model factories are not built here but fetched from the activity component on every request, and
 * getEntryPoint assembles analytics trackers the same way the view-level entry point does. The
 * object holds no state beyond the two references set at construction, and no method needs another
 * to run first.
 */
package app.util;

import app.analytics.AdjustEventTracker;
import app.analytics.AnalyticsEventReporter;
import app.analytics.OneSignalUserSync;
import app.analytics.WebEngageUserSync;
import com.google.firebase.analytics.FirebaseAnalytics;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;
import app.analytics2.AnalyticsTracker;

/**
 * One object serves all fragment injection interfaces, so any fragment can be handed this entry
 * point. It implements the injector each Hilt_ fragment in the build casts its component to; a
 * fragment's injector joins the list when the fragment enters the build.
 */
public final class FragmentEntryPoint implements search.MenuSearchEntryPoint, hostmenu.HostMenuInjector, hostbranches.HostBranchesFragment_GeneratedInjector, contactsheet.ContactRestaurantBottomSheetFragment_GeneratedInjector, branchdetails.BranchDetailsSheetFragment_GeneratedInjector, branchlist.BranchesFragment_GeneratedInjector, optionpickers.SelectOptionEntryPoint, ratingdetails.RatingDetailsEntryPoint, reviewsheets.EditReviewEntryPoint, sheets.SelectGiftMessagesComponent, sheets.SelectReceiverCityComponent, gifting.GiftingComponent, dalvilin.DalviLinEntryPoint, menu.MenuEntryPoint, products.ProductsEntryPoint, walletsheets.GiftCardRedeemSuccessComponent, veldevo.VeldeVoFragmentInjector, rewards.HowToEarnPointsMarker, cart.CartEntryPoint, injectors.OrderOptionsSheetEntryPoint, injectors.SpecialOfferSheetEntryPoint, customfields.CustomFieldsComponent, qrcode.QrCodeEntryPoint, sheets.DeleteAccountEntryPoint, rewards.SelectPrizeMarker, rewards.ExchangePointsMarker, forceupdatemobile.ForceUpdateMobileNumberSheetFragmentInjector, sociallogin.LoginBySocialInjector, com.elmerio.features.store.wishList.WishListFragment_GeneratedInjector, hostloginsheet.HostLoginSheetInjector, search.SearchEntryPoint, search.AlertDeleteEntryPoint, preview.AppPreviewQrCodeInjector, rating.GeneratedEntryPoint, media.ImageSliderZoomComponent, filters.FiltersEntryPoint, webregistration.RegistrationWebViewInjector, settingssheets.SettingsCurrencySheetFragment_GeneratedInjector, signupsuccess.SignupSuccessInjector, com.elmerio.features.store.walletDetails.WalletDetailsFragment_GeneratedInjector, intro.IntroFragment_GeneratedInjector, orders.OrderDetailsInjector, orderdetails.OrderProductOptionsEntryPoint, orderdetails.OrderOptionsEntryPoint, orderdetails.OrderOptionDetailsEntryPoint, orderdetails.OrderInvoiceWebViewEntryPoint, map.MapInjector, injectors.AddCouponSheetEntryPoint, injectors.DateWebViewSheetEntryPoint, injectors.SpecialPriceSheetEntryPoint, injectors.SpecialPriceSuccessSheetEntryPoint, sizeguide.SizeGuideSheetEntryPoint, sizeguide.SizeGuideDetailsEntryPoint, store.productdetails.MoreProductDetailsMarker, brand.BrandDetailsEntryPoint, tokens.ProfileInjector, allcomments.AllCommentsFragment_GeneratedInjector, pageinfo.PageInfoFragment_GeneratedInjector, app.blogarticle.state.BlogArticleEntryPoint, notifyme.NotifyMeSheetInjector, optionpickers.SelectColorEntryPoint, events.ProductsCategoryInjector, sortsheet.SortingSheetComponent, notifications.NotificationsInjector, reviewsheets.DeleteReviewEntryPoint, blogs.BlogsByTagEntryPoint, helpbuttons.HelpButtonsSheetFragment_GeneratedInjector, branchsheet.BranchesSheetFragmentInjector, walletscreen.WalletComponent, walletsheets.WalletGiftCardComponent, injectors.DeleteCartProductSheetEntryPoint, injectors.WriteNoteSheetEntryPoint, injectors.UploadImagesSheetEntryPoint, address.AddNewAddressFragment_GeneratedInjector, address.AddAddressNameSheetFragment_GeneratedInjector, settingsscreen.SettingsFragment_GeneratedInjector, login.LoginInjector, hostlogin.HostLoginInjector, registration.RegisterNewUserInjector, logout.LogoutConfirmationInjector, languagesheet.SelectLanguageSheetFragment_GeneratedInjector, subcontrollers.DefaultEntryPoint, orderdetails.CancelOrderSheetEntryPoint, payment.PaymentSheetFragment_GeneratedInjector, productdetails.ProductDetailsFragment_GeneratedInjector, productdetails.ProductDetailsDigitalCardsSheetFragment_GeneratedInjector, common.marker.PayloadMarker, splash.SplashInjector, forceupdate.ForceUpdateSheetFragmentInjector, verification.VerificationInjector, userinfo.UpdateUserInfoComponent, hostprofile.HostProfileComponent, orders.OrdersFragment_GeneratedInjector, basecomponents.DialogComponent, app.branches.BranchesCallback, app.markers.ConfigMarker, app.markers.StateMarker, app.blogs.CategoryMarker, brands.BrandsMarker, app.loyalty.LoyaltyPointsMarker, app.loyalty.DalviLinMarker, app.payment.sheet.PaymentSheetListener, store.productdetails.ProductDetailsMarker, store.productdetails.InstallmentsMarker, store.productdetails.SheetMarker, store.productdetails.ImageMarker, store.productdetails.WebViewMarker, app.productoptions2.ProductOptionsMarker, cart.SelectedDatesEntryPoint, orderdetails.OrderTrackingWebViewEntryPoint, webview.WebviewEntryPoint, DefaultViewModelFactories.FragmentEntryPoint, FragmentComponent, GeneratedComponent, subcontrollers.CustomDesignEntryPoint, categories.CategoriesEntryPoint {
    // App-level component whose firebaseAnalytics method and tracker providers feed getEntryPoint.
    public final AppComponent component;
    // The activity component, typed ViewModelMapComponent; every view model factory request is
    // forwarded to it.
    public final ViewModelMapComponent holder;

    public FragmentEntryPoint(AppComponent component, ComponentManagerHolder componentManagerHolder, ViewModelMapComponent viewModelMapComponent) {
        // Both fields are final and set once, so the same component objects serve every later
        // request.
        this.component = component;
        this.holder = viewModelMapComponent;
    }

    // BaseDialogFragment has no injected fields.
    @Override
    public void injectBaseDialogFragment(com.elmerio.bases.BaseDialogFragment fragment) {
    }

    // A fragment's view models come from its activity's factory.
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Each call goes through ViewModelMapComponent, which builds a new key map and builder
        // every time; nothing is cached here.
        return holder.getHiltInternalFactoryFactory();
    }

    // Builds a new AnalyticsTracker on each call from Firebase Analytics and four app-level
    // providers; this repeats ActivityEntryPoint.getEntryPoint, so a change to the tracker's
    // inputs has to be made in both places.
    public AnalyticsTracker getEntryPoint() {
        FirebaseAnalytics firebaseAnalytics = this.component.firebaseAnalytics();
        // Each cast must match the type AnalyticsTracker's constructor expects; a provider bound
        // to another type throws ClassCastException here. The provider names differ from the cast
        // types, so go by the casts.
        AdjustEventTracker adjustEventTracker = (AdjustEventTracker) this.component.eventTrackerProvider.get();
        WebEngageUserSync webEngageUserSync = (WebEngageUserSync) this.component.screenTrackerProvider.get();
        OneSignalUserSync oneSignalUserSync = (OneSignalUserSync) this.component.purchaseTrackerProvider.get();
        AnalyticsEventReporter analyticsEventReporter = (AnalyticsEventReporter) this.component.userTrackerProvider.get();
        // Argument order must follow AnalyticsTracker's constructor: Firebase, Adjust, WebEngage,
        // OneSignal, then the event reporter.
        return new AnalyticsTracker(firebaseAnalytics, adjustEventTracker, webEngageUserSync, oneSignalUserSync, analyticsEventReporter);
    }
}
