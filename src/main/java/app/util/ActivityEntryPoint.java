/*
 * Serves as the view-level component object: it implements ViewComponent and the custom view
 * injector interfaces, and keeps only the app component. Its one method builds a new
 * AnalyticsTracker on every call from Firebase Analytics and four app-level providers, in the same
 * way FragmentEntryPoint does.
 */
package app.util;

import app.analytics.AdjustEventTracker;
import app.analytics.AnalyticsEventReporter;
import app.analytics.OneSignalUserSync;
import app.analytics.WebEngageUserSync;
import com.google.firebase.analytics.FirebaseAnalytics;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.internal.GeneratedComponent;
import app.analytics2.AnalyticsTracker;

public final class ActivityEntryPoint implements components.InjectedComponent, searchview.CustomSearchViewInjector, app.views.listeners.CartTotalViewInjector, app.views.listeners.CustomToolbarViewInjector, app.views.listeners.FiltersViewInjector, app.views.listeners.QuantityItemViewInjector, app.views.listeners.SendCommentCellInjector, app.arrangesort.ArrangeSortViewInjector, app.gifting.GiftingStepperInjector, app.productoptions.OptionsViewInjector, app.hosttabs.CustomBackgroundBottomTabsViewInjector, app.profile.DeleteAccountViewInjector, app.rating.StepperViewInjector, app.orders.PriceViewInjector, tabs.TabViewInjector, injection.DateViewInjector, injection.TimeViewInjector, app.views.HiltViewMarker, app.views.ViewEntryPoint, app.productdetails2.ComponentEntryPoint, app.hilt.ui.HiltMarker, ViewComponent, GeneratedComponent {
  /**
   * Sole state; every dependency this object hands out comes from this app component.
   */
  public final AppComponent component;

  public ActivityEntryPoint(AppComponent component) {
    this.component = component;
  }

  @Override
  public AnalyticsTracker getEntryPoint() {
    FirebaseAnalytics firebaseAnalytics = this.component.firebaseAnalytics();
    // Each cast must match the constructor parameter it feeds, and a provider bound to another
    // type throws ClassCastException here. The provider names do not match the cast types, so go
    // by the casts.
    AdjustEventTracker adjustEventTracker = (AdjustEventTracker) this.component.eventTrackerProvider.get();
    WebEngageUserSync webEngageUserSync = (WebEngageUserSync) this.component.screenTrackerProvider.get();
    OneSignalUserSync oneSignalUserSync = (OneSignalUserSync) this.component.purchaseTrackerProvider.get();
    AnalyticsEventReporter analyticsEventReporter = (AnalyticsEventReporter) this.component.userTrackerProvider.get();
    return new AnalyticsTracker(firebaseAnalytics, adjustEventTracker, webEngageUserSync, oneSignalUserSync, analyticsEventReporter);
  }
}
