/*
 * Handles each emitted ad list for the payment sheet by picking the ads meant for checkout and
 * wiring the sheet's ads view to handle their clicks. An ad qualifies when its pages include "all"
 * or "checkout" and its close-in list does not include "checkout". Each qualifying ad is marked as
 * being on the checkout page before a click handler is built for it.
 */
package app.payment.sheet;

import com.elmerio.bases.BaseBottomSheetFragment;
import com.elmerio.features.ralbeZaFragment.views.AppAdsView;
import com.elmerio.features.store.paymentSheetFragment.PaymentSheetFragment;
import com.elmerio.models.AdModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import app.databinding2.AbstractAdsBinding;

import kotlinx.coroutines.flow.FlowCollector;

public final class AdsFlowCollector implements FlowCollector<Object> {
    public final PaymentSheetFragment fragment;

    public AdsFlowCollector(PaymentSheetFragment paymentSheetFragment) {
        this.fragment = paymentSheetFragment;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // The emitted value must be an ArrayList of AdModel, or the casts fail.
        ArrayList list = (ArrayList)value;
        int size = list.size();
        int i = 0;
        while (i < size) {
            Object element = list.get(i);
            i++;
            AdModel adModel = (AdModel)element;
            // Only ads shown on every page or on checkout apply here
            List<String> pages = adModel.getPages();
            if (pages == null || !pages.contains("all")) {
                List<String> checkoutPages = adModel.getPages();
                if (checkoutPages == null || !checkoutPages.contains("checkout")) {
                    continue;
                }
            }
            // Ads that close on checkout are skipped even when their pages match.
            if (!adModel.getCloseIn().contains("checkout")) {
                adModel.setCurrentPage("checkout");
                BaseBottomSheetFragment sheetFragment = this.fragment;
                AbstractAdsBinding binding = (AbstractAdsBinding)sheetFragment.binding;
                // When the binding or its ads view is absent, the ad is still marked but no click
                // handler is set.
                if (binding != null) {
                    AppAdsView adsView = binding.adsView;
                    if (adsView != null) {
                        adsView.setOnAdClick$app_automation_appRelease(new ActionLambda(adsView, sheetFragment, adModel, 0));
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
