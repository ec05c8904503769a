package app.util;

import app.analytics.AdjustEventTracker;
import app.analytics.AnalyticsEventReporter;
import app.analytics.OneSignalUserSync;
import app.analytics.WebEngageUserSync;
import com.google.firebase.analytics.FirebaseAnalytics;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;
import javax.inject.Provider;
import app.analytics2.AnalyticsTracker;

/**
 * One object serves all fragment injection interfaces, so any fragment can be handed this entry
 * point.
 */
public final class FragmentEntryPoint implements apppreview.AppPreviewInjector, ui.ScreenInjector, login.LoginInjector, models.ModelsInjector, common.marker.PayloadMarker, register.RegisterInjector, otp.OtpInjector, password.PasswordInjector, account.AccountInjector, verification.VerificationInjector, restaurant.RestaurantInjector, veldevo.VeldeVoInjector, ralbeza.RalbeZaInjector, branchsheet.BranchSheetInjector, mobilenumber.MobileNumberInjector, main.MainInjector, preview.PreviewInjector, intro.IntroInjector, menutheme.MenuThemeInjector, menutheme.MenuThemeSheetInjector, menubranch.MenuBranchInjector, branches.BranchesInjector, app.branches.BranchesCallback, teldemex.TeldeMexInjector, menuhost.MenuHostInjector, hostmenu.HostMenuInjector, menu.MenuInjector, menuproducts.MenuProductsInjector, menusearch.MenuSearchInjector, splash.SplashInjector, comments.CommentsInjector, app.markers.ConfigMarker, app.markers.StateMarker, blogarticle.BlogArticleInjector, app.blogs.CategoryMarker, blogtags.BlogTagsInjector, branddetails.BrandDetailsInjector, brands.BrandsMarker, cart.CartInjector, cart.CartSheetInjector, callbacks.ListInjector, callbacks.DetailInjector, callbacks.SheetInjector, callbacks.DialogInjector, callbacks.PageInjector, callbacks.TabInjector, callbacks.FormInjector, callbacks.PanelInjector, callbacks.PickerInjector, categories.CategoriesInjector, customdesign.CustomDesignInjector, customdesign.CustomDesignSheetInjector, webview.WebViewInjector, checkout.CheckoutInjector, coupons.CouponsInjector, home.HomeInjector, app.loyalty.LoyaltyPointsMarker, app.loyalty.DalviLinMarker, storeloyalty.LoyaltyListInjector, storeloyalty.LoyaltyDetailInjector, storeloyalty.LoyaltySheetInjector, dalvilin.DalviLinInjector, map.MapInjector, notifications.NotificationsInjector, storeui.StoreScreenInjector, actions.ActionsInjector, orderdetails.OrderDetailsInjector, orderdetails.OrderDetailsSheetInjector, orderdetails.OrderDetailsDialogInjector, orderdetails.OrderDetailsPageInjector, orderdetails.OrderDetailsTabInjector, orderdetails.OrderDetailsFormInjector, orders.OrdersInjector, pageinfo.PageInfoInjector, app.payment.sheet.PaymentSheetListener, productdetails.ProductDetailsInjector, productdetails.ProductDetailsSheetInjector, store.productdetails.ProductDetailsMarker, store.productdetails.InstallmentsMarker, productinfo.ProductInfoInjector, store.productdetails.SheetMarker, store.productdetails.ImageMarker, store.productdetails.WebViewMarker, productreviews.ProductReviewsInjector, gifting.GiftingInjector, sheets.SheetInjector, sheets.DialogInjector, productmedia.ProductMediaInjector, storeviews.StoreListInjector, storeviews.StoreDetailInjector, app.productoptions2.ProductOptionsMarker, options.OptionsInjector, options.OptionsSheetInjector, productscategory.ProductsCategoryInjector, profile.ProfileInjector, qrcode.QrCodeInjector, qrcode.QrCodeSheetInjector, rating.RatingInjector, ratingsheet.RatingSheetInjector, ratingdetails.RatingDetailsInjector, viewmodel.FeatureInjector, viewmodel.FeatureSheetInjector, search.SearchInjector, search.SearchSheetInjector, filters.FiltersInjector, language.LanguageInjector, settings.SettingsInjector, bridge.BridgeInjector, bridge.BridgeSheetInjector, bridge.BridgeDialogInjector, tabs.TabsInjector, updates.UpdatesInjector, wallet.WalletInjector, wishlist.WishListInjector, wishlist.WishListSheetInjector, gallery.GalleryInjector, extras.ExtrasInjector, DefaultViewModelFactories.FragmentEntryPoint, FragmentComponent, GeneratedComponent {
    public final AppComponent component;
    public final ViewModelMapComponent holder;

    // The manager holder argument is accepted but not stored; only the component and view model
    // map are kept.
    public FragmentEntryPoint(AppComponent component, ComponentManagerHolder componentManagerHolder, ViewModelMapComponent viewModelMapComponent) {
        this.component = component;
        this.holder = viewModelMapComponent;
    }

    // A fragment's view models come from its activity's factory.
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return holder.getHiltInternalFactoryFactory();
    }

    @Override
    public AnalyticsTracker getEntryPoint() {
        FirebaseAnalytics firebaseAnalytics = this.component.firebaseAnalytics();
        Provider eventTrackerProvider = this.component.eventTrackerProvider;
        // The casts assume each provider yields the matching type; a mismatch throws
        // ClassCastException here, not at wiring time.
        AdjustEventTracker adjustEventTracker = (AdjustEventTracker) eventTrackerProvider.get();
        Provider screenTrackerProvider = this.component.screenTrackerProvider;
        WebEngageUserSync webEngageUserSync = (WebEngageUserSync) screenTrackerProvider.get();
        Provider purchaseTrackerProvider = this.component.purchaseTrackerProvider;
        OneSignalUserSync oneSignalUserSync = (OneSignalUserSync) purchaseTrackerProvider.get();
        Provider userTrackerProvider = this.component.userTrackerProvider;
        AnalyticsEventReporter analyticsEventReporter = (AnalyticsEventReporter) userTrackerProvider.get();
        return new AnalyticsTracker(firebaseAnalytics, adjustEventTracker, webEngageUserSync, oneSignalUserSync, analyticsEventReporter);
    }
}
