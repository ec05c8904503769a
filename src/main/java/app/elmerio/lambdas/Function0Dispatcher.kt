/*
 * Produces a value on demand for one of many callers, chosen by the kind number fixed at
 * construction. Many branches read the calling fragment's arguments bundle and return the stored
 * value, falling back to a default or to null. Other branches clear a view model's loader, start a
 * request or coroutine, post view work to the main thread or read the current currency code.
 * Branches that only act return Unit, except kind 19, which returns null, and kind 22, which
 * returns the request object it builds.
 */
package app.elmerio.lambdas

import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import app.adapters.ProductDetailsAdapter
import app.branches.BranchPermissionCheck
import app.data.ShowLoaderEvent
import app.dates.ViewRunnable
import app.loading.ErrorEventCoroutine
import app.loading.MainResponseHandler
import app.rating.RatingAction
import app.remote.AuthVerifyFlow
import app.remote.AuthVerifyLambda
import app.views.CurrencyHolder
import app.youtube.YoutubeVideoRequest
import com.elmerio.features.authentication.loginBySocial.LoginBySocialFragment
import com.elmerio.features.ralbeZaFragment.helpButtons.HelpButtonsSheetFragment
import com.elmerio.features.mainActivity.MainActivity
import com.elmerio.features.menuTheme.branchDetailsSheet.BranchDetailsSheetFragment
import com.elmerio.features.menuTheme.branches.BranchesFragment
import com.elmerio.features.store.brandDetails.BrandDetailsViewModel
import com.elmerio.features.store.brands.BrandsViewModel
import com.elmerio.features.store.cart.SelectedDatesSheetFragment
import com.elmerio.features.store.cart.subControllers.AddCouponSheetFragment
import com.elmerio.features.store.cart.subControllers.SpecialOfferSheetFragment
import com.elmerio.features.store.cart.subControllers.SpecialPriceSuccessSheetFragment
import com.elmerio.features.store.homePage.sections.youtube.YoutubeFullScreenActivity
import com.elmerio.features.store.hostProfile.HostEditProfileFragment
import com.elmerio.features.store.loyaltyProgram.LoyaltyProgramFragment
import com.elmerio.features.store.productDetails.subControllers.DigitalProductDetailsSheetFragment
import com.elmerio.features.store.productDetails.subControllers.Image3dBottomSheetFragment
import com.elmerio.features.store.productDetails.subControllers.MoreProductDetailsSheetFragment
import com.elmerio.features.store.productDetails.subControllers.QuickOrderSheetFragment
import com.elmerio.features.store.productDetails.subControllers.customFields.CustomFieldsSheetFragment
import com.elmerio.features.store.productDetails.subControllers.sizeGuide.SizeGuideDetailsFragment
import com.elmerio.features.store.productOptions.views.OptionsView
import com.elmerio.features.store.rating.RatingFragment
import com.elmerio.features.store.ratingDetails.subControllers.DeleteReviewSheetFragment
import com.elmerio.features.store.search.SearchViewModel
import com.elmerio.features.store.wishList.WishListViewModel
import com.elmerio.models.BaseProduct
import com.elmerio.models.Branch
import com.elmerio.models.CustomField
import com.elmerio.models.Section
import com.elmerio.models.SpecialOffer
import com.elmerio.views.FiltersView
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * Implementing the function type lets an instance be passed wherever a no-argument lambda is
 * expected; target is cast unchecked in each branch, so a wrong pairing throws ClassCastException
 * when invoked, not when built.
 */
class Function0Dispatcher(private val target: Any, private val kind: Int) : () -> Any? {
    /**
     * Kinds 0 through 28 each have a branch; any other kind, negative ones included, takes the
     * final else and clears the SearchViewModel loader.
     */
    override fun invoke(): Any? = when (kind) {
        23 -> (target as BranchDetailsSheetFragment).arguments?.let {
            // From API 33 the class-typed getParcelable is used and older releases fall back to
            // the untyped call, which is why every parcelable read here repeats this split.
            if (Build.VERSION.SDK_INT >= 33) it.getParcelable("branch", Branch::class.java)
            else it.getParcelable<Branch>("branch")
        } ?: Branch()
        // isLoading is cleared before the event is sent, so anything reacting to
        // ShowLoaderEvent(false) already sees it false; kinds 0, 3 and the else branch repeat this
        // on other view models.
        5 -> { val model = target as BrandsViewModel; model.isLoading = false; model.sendEvent(ShowLoaderEvent(false)); Unit }
        21 -> { (target as RatingFragment).onAction(RatingAction(true), false); Unit }
        // Reads the code's value once at call time; later changes are not followed, and kinds 2
        // and 26 read it the same way.
        18 -> (target as OptionsView).currencyDataStore.preferences.currencyCode.value
        // No default is supplied here, so the result is null when the bundle or the list is
        // missing; kinds 10 and 17 behave the same.
        14 -> (target as SpecialOfferSheetFragment).arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) it.getParcelableArrayList("special_offers", SpecialOffer::class.java)
            else it.getParcelableArrayList<SpecialOffer>("special_offers")
        }
        17 -> (target as HelpButtonsSheetFragment).arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) it.getParcelableArrayList("sections", Section.Button::class.java)
            else it.getParcelableArrayList<Section.Button>("sections")
        }
        6 -> (target as DigitalProductDetailsSheetFragment).arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) it.getParcelable("arg_product_details", BaseProduct::class.java)
            else it.getParcelable<BaseProduct>("arg_product_details")
        } ?: BaseProduct()
        0 -> { val model = target as WishListViewModel; model.isLoading = false; model.sendEvent(ShowLoaderEvent(false)); Unit }
        // With no refresh callback set nothing runs, and Unit is still returned.
        1 -> { (target as ProductDetailsAdapter).onSwipeRefresh?.invoke(); Unit }
        20 -> {
            val model = (target as MainActivity).viewModel
            val repository = model.repository
            // The request flow, its response handler and its error handler are all built around
            // the same view model, so both results and errors are delivered back to it.
            model.collectRequest(
                flow(AuthVerifyFlow(AuthVerifyLambda(repository, null), null)),
                MainResponseHandler(model, 1),
                ErrorEventCoroutine(model, null)
            )
            Unit
        }
        16 -> (target as SizeGuideDetailsFragment).arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) it.getParcelable("content_html", BaseProduct.SizeGuides::class.java)
            else it.getParcelable<BaseProduct.SizeGuides>("content_html")
        } ?: BaseProduct.SizeGuides()
        // Each call returns a new iterator that starts again at the array's first element.
        27 -> (target as Array<*>).iterator()
        3 -> { val model = target as BrandDetailsViewModel; model.isLoading = false; model.sendEvent(ShowLoaderEvent(false)); Unit }
        // The result is null when either the bundle or the key is missing.
        11 -> (target as SelectedDatesSheetFragment).arguments?.getStringArrayList("reservation_list")
        10 -> (target as CustomFieldsSheetFragment).arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) it.getParcelable("custom_field", CustomField::class.java)
            else it.getParcelable<CustomField>("custom_field")
        }
        // getBoolean already gives false for a missing key; the elvis covers a missing bundle.
        24 -> (target as HostEditProfileFragment).arguments?.getBoolean("is_update_phone") ?: false
        26 -> (target as LoyaltyProgramFragment).currencyDataStore.preferences.currencyCode.value
        // A missing key and a missing bundle both give 0.
        28 -> (target as DeleteReviewSheetFragment).arguments?.getLong("feedback_id", 0L) ?: 0L
        // post queues the runnable on the main looper, so it runs after the current message even
        // when invoked on the main thread.
        12 -> { Handler(Looper.getMainLooper()).post(ViewRunnable(target as FiltersView, 21)); Unit }
        7 -> (target as Image3dBottomSheetFragment).arguments?.getString("html_body")
        4 -> (target as LoginBySocialFragment).arguments?.getString("social_type")
        // An empty string stands in for a missing coupon, so the result is never null.
        13 -> (target as AddCouponSheetFragment).arguments?.getString("coupon") ?: ""
        25 -> {
            val fragment = target as BranchesFragment
            // The check runs in the fragment's lifecycleScope, so this returns before it finishes
            // and it is cancelled with the fragment's lifecycle.
            fragment.lifecycleScope.launch(block = BranchPermissionCheck(fragment, null))
            Unit
        }
        // getLong without a default gives 0 for a missing key, matching the 0 used when the bundle
        // is missing.
        9 -> (target as QuickOrderSheetFragment).arguments?.getLong("product_id") ?: 0L
        22 -> {
            val activity = target as YoutubeFullScreenActivity
            // A missing videoId extra becomes an empty string; the request object is what the
            // caller receives.
            YoutubeVideoRequest(activity, activity.intent.getStringExtra("videoId") ?: "")
        }
        2 -> (target as CurrencyHolder).currencyDataStore.preferences.currencyCode.value
        // Returns null rather than Unit, the only side-effect branch that does.
        19 -> { (target as ComponentActivity).reportFullyDrawn(); null }
        15 -> (target as SpecialPriceSuccessSheetFragment).arguments?.getString("message") ?: ""
        8 -> (target as MoreProductDetailsSheetFragment).arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) it.getParcelable("arg_product_details", BaseProduct::class.java)
            else it.getParcelable<BaseProduct>("arg_product_details")
        } ?: BaseProduct()
        else -> { val model = target as SearchViewModel; model.isLoading = false; model.sendEvent(ShowLoaderEvent(false)); Unit }
    }
}
