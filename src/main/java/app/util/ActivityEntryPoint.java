package app.util;

import app.analytics.AdjustEventTracker;
import app.analytics.AnalyticsEventReporter;
import app.analytics.OneSignalUserSync;
import app.analytics.WebEngageUserSync;
import com.google.firebase.analytics.FirebaseAnalytics;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.internal.GeneratedComponent;
import javax.inject.Provider;
import app.analytics2.AnalyticsTracker;

/**
 * One object serves all view injection interfaces, and only needs the app component.
 */
public final class ActivityEntryPoint implements widgets.WidgetViewInjector, widgets.WidgetListViewInjector, widgets.WidgetGridViewInjector, widgets.WidgetCardViewInjector, app.cart.product.SelectedOrderOptionComponent, homewidgets.HomeWidgetViewInjector, homewidgets.HomeSectionViewInjector, ordersview.OrderViewInjector, ordersview.OrderListViewInjector, ordersview.OrderCardViewInjector, app.orders.view.OrderOptionComponent, ordersview.OrderStatusViewInjector, ordersview.OrderSummaryViewInjector, paymentviews.PaymentViewInjector, app.views.HiltViewMarker, app.views.ViewEntryPoint, sheets.SheetViewInjector, app.productdetails2.ComponentEntryPoint, productoptionsview.OptionViewInjector, productoptionsview.OptionListViewInjector, productsview.ProductsViewInjector, ratingview.RatingViewInjector, viewmodel.FeatureViewInjector, searchview.SearchViewInjector, searchview.SearchBarViewInjector, menuview.MenuViewInjector, shopview.ShopViewInjector, listeners.ClickViewInjector, listeners.InputViewInjector, listeners.ImageViewInjector, listeners.LabelViewInjector, listeners.ToggleViewInjector, listeners.BadgeViewInjector, listeners.CounterViewInjector, listeners.PriceViewInjector, listeners.RatingBarViewInjector, cards.CardViewInjector, cards.CardListViewInjector, countdown.CountdownViewInjector, countdown.OfferViewInjector, like.LikeViewInjector, like.LikeButtonViewInjector, toolbar.ToolbarViewInjector, hiltui.HiltViewInjector, app.hilt.ui.HiltMarker, ViewComponent, GeneratedComponent {
  public final AppComponent component;

  public ActivityEntryPoint(AppComponent component) {
    this.component = component;
  }

  @Override
  public AnalyticsTracker getEntryPoint() {
    FirebaseAnalytics firebaseAnalytics = this.component.firebaseAnalytics();
    Provider eventTrackerProvider = this.component.eventTrackerProvider;
    // Each cast throws ClassCastException if a provider returns another type.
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
