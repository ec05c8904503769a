/*
 * Routes every call of one function object to one of many UI, navigation and analytics handlers,
 * chosen by the integer branch fixed at construction. The constructor captures owner and payload,
 * and each handler casts them, and usually the call argument p1, to the concrete types it expects.
 * The caller must therefore pair each branch number with matching types, or the cast throws when
 * the callback fires. Handlers forward to callbacks on adapters and views, post actions to view
 * models, navigate fragments, open URLs or start activities. All branches except 21 return Unit,
 * and branch 21 returns whatever the overlay presenter call returns.
 */
package app.callbacks3

import app.util.StoreSettingsReader
import app.util.AppStyleConfig
import app.util.initRatingStyles
import app.util.isNumeric
import app.util.openUrl
import app.util.styleRatingView
import app.product.options.TimeOptionView
import app.product.options.DateInputOptionView
import app.product.options.DatetimeOptionView
import app.picker.StoreAboutOwner
import app.productscategory.events.ProductsCategoryArgs
import app.home.sections.HorizontalSectionHolder
import app.home.sections.GridSectionHolder
import app.home.adapter.PhotoSliderViewHolder
import app.categories.LoadSideMenuElements
import app.categories.LoadCustomCategories
import app.categories2.CustomCategoriesAdapter
import app.analytics.AnalyticsEvent
import app.params.AnalyticsParams
import app.adapters.MultiTypeAdapter
import app.callbacks2.CallbackHandler
import app.viewmodel.TempReview
import app.viewmodel.RatingStep
import app.notifications3.NotificationsAdapter
import app.data.MessageEvent
import app.auth.MobileNumberUpdated
import app.branches.BranchSelectedAction
import app.loyalty.PrizesAdapter
import app.products.ProductCellAdapter
import app.events.FontLoader
import app.databinding2.EditTextFieldBinding
import app.databinding2.RatingBinding
import splash.SplashResponseHandler
import app.bundles.BundleUtils
import app.orders.OrderCodesAdapter
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope

import com.appsflyer.AppsFlyerLib
import com.elmerio.R
import com.elmerio.features.ralbeZaFragment.RalbeZaFragment
import com.elmerio.features.ralbeZaFragment.forceUpdateMobileNumber.ForceUpdateMobileNumberViewModel
import com.elmerio.features.ralbeZaFragment.views.AppAdsView
import com.elmerio.features.menuTheme.addNewAddress.AddAddressNameSheetFragment
import com.elmerio.features.menuTheme.branches.BranchesViewModel
import com.elmerio.features.splash.SplashFragment
import com.elmerio.features.store.categories.subControllers.CustomDesignCategoriesFragment
import com.elmerio.features.store.homePage.sections.youtube.YoutubeFullScreenActivity
import com.elmerio.features.store.ratingDetails.RatingDetailsFragment
import com.elmerio.features.store.ratingDetails.subControllers.EditReviewSheetFragment
import com.elmerio.features.store.selectLanguage.SelectLanguageViewModel
import com.elmerio.models.AdModel
import com.elmerio.models.AuthModel
import com.elmerio.models.BaseModel
import com.elmerio.models.BaseProduct
import com.elmerio.models.BlogArticle
import com.elmerio.models.Branch
import com.elmerio.models.Brand
import com.elmerio.models.CustomCategoriesModel
import com.elmerio.models.HomePageModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.LoyaltyProgram
import com.elmerio.models.Notification
import com.elmerio.models.OrderDetailsRating
import com.elmerio.models.OrderProduct
import com.elmerio.models.OrderRating
import com.elmerio.models.ProductOption
import com.elmerio.models.appArchitecture.SchemaModel
import com.elmerio.views.widgets.ElmerioTextWithIconView

import io.intercom.android.sdk.overlay.OverlayPresenter
import io.intercom.android.sdk.store.Store
import io.intercom.android.sdk.models.OverlayState

import kotlinx.coroutines.launch

/**
 * Shared callback whose behaviour is chosen by [branch]; [owner] and [payload] are the captured values.
 */
class CallbackDispatcher(val branch: Int, val owner: Any?, val payload: Any?) : (Any?) -> Any? {
    /**
     * p1 is the value supplied by whoever fires the callback. Any branch number outside 0 to 28
     * falls to the final else, which treats owner as an order-codes adapter.
     */
    override fun invoke(p1: Any?): Any? {
        // This Arabic label is read only by branch 8, where it becomes the analytics source for
        // the category page.
        val categoriesTitle = "التصنيفات"

        // The when expression is the method's result, so each branch must end in the value handed
        // back to the caller.
        return when (branch) {
            0 -> {
                // p1 must be a non-null Long or the cast throws. It is passed with the captured
                // option's values, and nothing happens when onOptionChanged is unset.
                val value = p1 as Long
                (owner as ProductOptionsAdapter).onOptionChanged?.invoke(value, (payload as ProductOption).optionValues)
                Unit
            }
            1 -> {
                // p1 is the tapped ad, owner is the ads view and payload is the hosting fragment.
                // Ads whose type has no name are ignored entirely.
                val model = p1 as AdModel
                val name = model.type?.name
                if (name != null) {
                    val viewModel = owner as AppAdsView
                    val fragment = payload as RalbeZaFragment
                    // Type names not listed here fall to the empty else and do nothing. Every
                    // navigating case passes the same fixed numeric id as the last argument of
                    // navigateInStore.
                    when (name) {
                        "offers" -> {
                            fragment.navigateInStore(
                                R.id.productsCategoryFragment,
                                ProductsCategoryArgs.createProductsArgs(
                                    categoryId = "offers",
                                    langWords = fragment.getHostLanguageWords()
                                ),
                                2131363125
                            )
                        }
                        "product" -> {
                            // A missing type id becomes product id 0 instead of skipping the
                            // sheet.
                            fragment.openProductSheet(
                                BaseProduct(model.type?.id ?: 0L),
                            )
                        }
                        "external_link" -> {
                            // A missing url is passed to openUrl as an empty string.
                            viewModel.context.openUrl(model.type?.url ?: "")
                        }
                        "page" -> {
                            fragment.navigateInStore(
                                R.id.pageViewFragment, Bundle().apply {
                                    putString("arg_title", "")
                                    // Calling toString on a null id yields the text "null", so a
                                    // missing id reaches the page screen as "null" rather than as
                                    // an empty string.
                                    putString("page_id", model.type?.id.toString())
                                },
                                2131363125
                            )
                        }
                        "category" -> {
                            // Category taps are logged with a fixed Arabic source label before
                            // navigation. The id goes through the same toString, so a null id
                            // becomes "null" both in the log and in the arguments.
                            viewModel.analyticsEvents.logDisplayCategory(model.type?.id.toString(), "القائمة الجانبية")
                            fragment.navigateInStore(
                                R.id.productsCategoryFragment,
                                ProductsCategoryArgs.createProductsArgs(
                                    langWords = fragment.getHostLanguageWords(),
                                    categoryId = model.type?.id.toString(),
                                ),
                                2131363125
                            )
                        }
                        else -> {}
                    }
                }
                Unit
            }
            2 -> {
                // p1 is the server response whose message is shown, owner is the force-update view
                // model and payload is the updated auth data. The message event is posted before
                // the MobileNumberUpdated action.
                val model = p1 as BaseModel
                val event = MessageEvent(model.message)
                val viewModel = owner as ForceUpdateMobileNumberViewModel
                viewModel.postMessage(event)
                viewModel.postAction(MobileNumberUpdated(payload as AuthModel))
                Unit
            }
            3 -> {
                // p1 is the tapped category, owner holds the full category list and the design,
                // and payload is the categories screen.
                val model = p1 as CustomCategoriesModel.CustomCategory
                val viewModel = owner as LoadSideMenuElements
                val categories = viewModel.categories
                // Selection is decided by id equality. If two entries share the tapped id, both
                // end up selected, and every other entry is cleared.
                categories.forEach {
                    it.isSelected = it.id == model.id
                }
                val mFrag = payload as CustomDesignCategoriesFragment
                mFrag.subCategoriesAdapter.design = viewModel.design
                // The adapter's own list is emptied and refilled rather than replaced, and then a
                // full refresh is requested. Any other holder of that list reference sees the new
                // contents.
                mFrag.subCategoriesAdapter.categories.apply {
                    clear()
                    addAll(viewModel.categories)
                }
                mFrag.subCategoriesAdapter.notifyDataSetChanged()
                // A null subcategory list is replaced by an empty one, so the sub-level is cleared
                // rather than left showing the previous category's children.
                mFrag.handleAction(LoadCustomCategories(model.subCategories ?: arrayListOf()))
                Unit
            }
            4 -> {
                // p1 is the tapped category cell, owner is the custom-design categories screen and
                // payload is the adapter that supplies the language words.
                val model = p1 as CustomCategoriesModel.CategorySettings
                val linkType = model.link?.type
                val adapter = payload as CustomCategoriesAdapter
                val viewModel = owner as CustomDesignCategoriesFragment
                // A missing link or link type matches no case and does nothing.
                when (linkType) {
                    HomePageModel.LinkType.EXTERNAL_LINK -> {
                        // With a missing link or url, toString produces the text "null", and that
                        // text is what gets opened.
                        viewModel.context?.openUrl(model.link?.url.toString())
                    }

                    // Both category link kinds share one path. The tap is logged with the fixed
                    // label, and then the product list opens with isFromCustomDesign set.
                    HomePageModel.LinkType.CATEGORY_WITH_SUB_CATEGORIES_AS_FILTERS,
                    HomePageModel.LinkType.CATEGORY_AS_LIST_PRODUCTS,
                    -> {
                        viewModel.analyticsEvents.logDisplayCategory(model.link?.id.toString(), "التصنيفات")
                        viewModel.navigate(
                            R.id.productsCategoryFragment,
                            ProductsCategoryArgs.createProductsArgs(
                                title = model.title,
                                categoryId = model.link?.id.toString(),
                                langWords = adapter.languageWords,
                                isFromCustomDesign = true
                            )
                        )

                    }

                    HomePageModel.LinkType.SINGLE_PRODUCT -> {
                        // The link id is text here. A missing id gives product 0, and a
                        // non-numeric id makes toLong throw NumberFormatException.
                        viewModel.openProductSheet(BaseProduct(model.link?.id?.toLong() ?: 0L))
                    }
                    HomePageModel.LinkType.PAGE -> {
                        viewModel.navigate(
                            R.id.pageViewFragment, Bundle().apply {
                                putString("arg_title", model.title ?: "")
                                // Unlike branch 1, a missing id here is sent as an empty string
                                // rather than as "null".
                                putString("page_id", model.link?.id ?: "")
                            }
                        )
                    }

                    HomePageModel.LinkType.OFFERS -> {
                        // The title is looked up under the offers key of the header words and is
                        // null when that key is absent.
                        val languageWords = adapter.languageWords
                        viewModel.navigate(
                            R.id.productsCategoryFragment,
                            ProductsCategoryArgs.createProductsArgs(
                                title = languageWords.blocks.header["offers"],
                                categoryId = "offers",
                                langWords = languageWords,
                                isFromCustomDesign = true
                            )
                        )
                    }
                    HomePageModel.LinkType.BRANDS_PAGE -> {
                        // The brand carries only the link id and the cell title. A null name
                        // becomes an empty arg_title.
                        val brand = Brand(
                            id = model.link?.id,
                            name = model.title
                        )

                        viewModel.navigate(
                            R.id.moreBrandsCategoriesFragment,
                            BundleUtils.createBundle("brand" to brand, "arg_title" to (brand.name ?: ""))
                        )
                    }
                    else -> Unit
                }
                Unit
            }
            5 -> {
                // p1 is the chosen date text. It is passed with the captured option's id, and the
                // call is skipped when onSetDate is unset.
                val model = p1 as String
                val dateInputOptionView = owner as DateInputOptionView
                dateInputOptionView.onSetDate?.invoke(model, (payload as ProductOption).id)
                Unit
            }
            6 -> {
                // Unlike branches 5 and 7, payload may be null here, and then a null option id is
                // passed on.
                val model = p1 as String

                (owner as DatetimeOptionView).onSetDate?.invoke(model, (payload as ProductOption?)?.id)
                Unit
            }
            7 -> {
                // This mirrors branch 5 but forwards through onSetTime for a time option.
                val model = p1 as String
                val timeInputOptionView = owner as TimeOptionView
                timeInputOptionView.onSetTime?.invoke(model, (payload as ProductOption).id)
                Unit
            }
            8 -> {
                // Here owner is the ad, payload is the ads view, and p1 is ignored. Trackers fire
                // only when the ad type has a name, but onAdClick runs in every case.
                val model = owner as AdModel
                val viewModel = payload as AppAdsView
                model.type?.name?.let {
                    val analyticsEvents = viewModel.analyticsEvents
                    val currentPage = model.currentPage
                    val context = viewModel.context

                    //  Google Analytics
                    val params = Bundle()
                    // The ad type name is the click_type for Firebase.
                    params.putString("click_type", it)

                    // Known page keys map to Arabic labels for the Firebase source. For example,
                    // "cart" becomes its label, while an unlisted key, or null, passes through
                    // unchanged.
                    val source = when (currentPage) {
                        "product" -> "تفاصيل الطلب"
                        "cart" -> "السلة"
                        "home" -> "الرئيسية"
                        "category" -> categoriesTitle
                        else -> currentPage
                    }
                    params.putString("source", source)
                    analyticsEvents.firebaseAnalytics.a(params, "click_ad")

                    // AppsFlyer
                    if (!AppsFlyerLib.getInstance().isStopped()) {
                        val eventValues = hashMapOf<String, Any>("af_adrev_ad_type" to it)
                        AppsFlyerLib.getInstance().logEvent(context, "af_ad_click", eventValues)
                    }

                    val adjustTracker = analyticsEvents.adjustTracker
                    // Adjust and WebEngage receive the raw page key rather than the mapped label.
                    // Adjust fires only once it reports ready, while WebEngage fires
                    // unconditionally.
                    if (adjustTracker.isAdjustReady()) {
                        val eventsList = mapOf("ad-Clicked" to it, "source" to currentPage)
                        adjustTracker.trackEvent(AnalyticsEvent.AdClicked, eventsList)
                    }

                    val webEngageTracker = analyticsEvents.webEngageTracker
                    val eventsList = mapOf("ad-Clicked" to it, "source" to currentPage)
                    webEngageTracker.trackWebEngageEvent(AnalyticsEvent.AdClicked, eventsList)

                    // 1. تجهيز الباراميترات
                    val props = AnalyticsParams().apply {
                        // MoEngage gets the same ad type and raw page key through an
                        // AnalyticsParams object, but under a different event constant, AdClick.
                        putValue(it, "ad_type")
                        putValue(currentPage, "source")
                    }

                    // 2. إرسال الحدث
                    val moEngageTracker = analyticsEvents.moEngageTracker
                    moEngageTracker.trackMoEngageEvent(
                        AnalyticsEvent.AdClick,
                        props
                    )
                }

                // This runs after all trackers and also for ads whose type has no name.
                viewModel.onAdClick?.invoke(model)
                Unit
            }
            9 -> {
                val viewModel = owner as MultiTypeAdapter

                // The article is the one captured at construction, and p1 plays no part.
                viewModel.onItemClick?.invoke(payload as BlogArticle)
                Unit
            }
            10 -> {
                val viewModel = owner as PhotoSliderViewHolder
                // The slider view's context starts the full-screen player, with payload passed as
                // the videoId extra.
                val intent = Intent(viewModel.sliderView.context, YoutubeFullScreenActivity::class.java)
                intent.putExtra("videoId", payload as String)
                viewModel.sliderView.context.startActivity(intent)
                Unit
            }
            11 -> {
                val viewModel = owner as HorizontalSectionHolder

                // The section title goes through toString, so a null title reaches the callback as
                // the text "null".
                viewModel.sectionAdapter?.invoke((payload as HomePageModel.Settings).title.toString())
                Unit
            }
            12 -> {
                val viewModel = owner as GridSectionHolder

                // Nothing happens when decorator is unset. Otherwise it receives the section's
                // category id, type and title.
                viewModel.decorator?.let {
                    val model = payload as HomePageModel.Settings
                    it.invoke(model.categoryId, model.type, model.title)
                }
                Unit
            }
            13 -> {
                val model = owner as EditTextFieldBinding
                // Only the length is checked, so text made only of spaces counts as filled.
                val charCount: Int = model.inputField.text.toString().length
                val fragment = payload as AddAddressNameSheetFragment
                // Filled input is handed to onSelectLocation before the sheet closes. Empty input
                // shows the required-fields message as the field error and keeps the sheet open.
                if (charCount > 0) {
                    fragment.onSelectLocation.invoke(model.inputField.text.toString())
                    fragment.dismissAllowingStateLoss()
                } else {
                    model.inputField.error = fragment.languageWords.common.messages["required_fields"]
                }
                Unit
            }
            14 -> {
                val viewModel = owner as StoreAboutOwner

                // The captured rating is submitted, and p1 is not used.
                viewModel.onSubmitCallback?.invoke(payload as OrderRating)
                Unit
            }
            15 -> {
                val model = payload as Branch.Contacts

                (owner as ElmerioTextWithIconView).context.openUrl("https://api.whatsapp.com/send?phone=" + model.whatsapp)
                Unit
            }
            16 -> {
                // p1 is the edited review, owner is the rating screen and payload is the edit
                // sheet. The sheet is dismissed after the when, whichever step is active.
                val model = p1 as TempReview
                val fragment = owner as RatingDetailsFragment
                val binding = fragment.binding
                val ratingModel = binding?.rating
                val ratingStep = binding?.stepperTwo?.currentRatedStep
                // The stepper's current step decides which part of the rating is updated. With no
                // binding or no step, nothing changes, but the sheet still closes.
                when (ratingStep) {
                    null -> {}

                    RatingStep.product -> {
                        ratingModel?.store?.feedback?.let { feedbackModel ->
                            if (model.feedbackId == feedbackModel.id) {
                                ratingModel?.store?.feedback?.rating = model.rating
                                ratingModel?.store?.feedback?.content = model.content

                                fragment.binding?.productRatingInclude?.let {
                                    it.headerLayout?.let {
                                        it.visibility = View.VISIBLE
                                        styleRatingView(model.rating, it, fragment.getLanguageWords())
                                    }
                                }

                            }
                        }
                        fragment.binding?.b0()
                    }

                    RatingStep.express -> {
                        // This follows the same rule as the product step but applies it to
                        // shipping feedback and the first rating cell's header.
                        ratingModel?.shipping?.feedback?.let { feedbackModel ->
                            if (model.feedbackId == feedbackModel.id) {
                                ratingModel?.shipping?.feedback?.rating = model.rating
                                ratingModel?.shipping?.feedback?.content = model.content

                                fragment.binding?.let {
                                    it.ratingCellOne?.let {
                                        it.headerLayout?.let { headerLayout ->
                                            headerLayout.visibility = View.VISIBLE
                                            styleRatingView(model.rating, headerLayout, fragment.getLanguageWords())
                                        }
                                    }
                                }

                            }
                        }
                        fragment.binding?.b0()
                    }

                    RatingStep.category -> {
                        // Only the first product whose feedback id matches is updated. The whole
                        // list is then re-rendered even if no entry matched.
                        ratingModel?.products?.firstOrNull {
                            it.feedback?.id == model.feedbackId
                        }?.let {
                            it.feedback?.rating = model.rating
                            it.feedback?.content = model.content
                        }
                        ratingModel?.products?.let {
                            val languageWords = fragment.getLanguageWords()
                            // The rating styles are initialised before the adapter redraws its
                            // items, using the current RTL setting.
                            initRatingStyles()
                            fragment.reviewAdapter.updateItems(languageWords, it, fragment.getSettingsManager().isRtl())
                        }

                        fragment.binding?.b0()
                    }
                }
                (payload as EditReviewSheetFragment).dismissAllowingStateLoss()
                Unit
            }
            17 -> {
                // payload supplies the WhatsApp number and the store name, with an empty name when
                // settings are missing, and owner is the rating screen.
                val model = payload as StoreSettingsReader
                val phoneNumber = model.getWhatsappNumber()
                val storeName = model.settings?.store?.name ?: ""
                val fragment = owner as RatingDetailsFragment
                // The order reference falls back to getOrderId() when ratingFlow holds null. The
                // text is URL-encoded before it is put into the URL below.
                val description = "أهل\u064Bا متجر $storeName 👋🏻\n\nأتواصل معكم بخصوص طلبي ${fragment.ratingFlow.value ?: fragment.getOrderId()} من المتجر\n\nوأود مشاركتكم بعض الأسئلة أو الملاحظات على الطلب 👇🏻"
                val contentUrl = "https://api.whatsapp.com/send?phone=$phoneNumber&text=${Uri.encode(description)}"
                // This probes for the com.whatsapp package, and a NameNotFoundException marks it
                // as absent.
                val isWhatsappInstalled = try {
                    fragment.requireActivity().packageManager.getPackageInfo("com.whatsapp",
                        PackageManager.GET_ACTIVITIES)
                    true
                } catch (e: PackageManager.NameNotFoundException) {
                    false
                }

                // Either path starts a VIEW intent for the same send link. Without the app, the
                // link goes to whatever handler resolves it.
                if (isWhatsappInstalled) {
                    val sendIntent = Intent("android.intent.action.VIEW")
                    sendIntent.data = Uri.parse(contentUrl)
                    fragment.requireActivity().startActivity(sendIntent)
                } else {
                    // Whatsapp not Installed
                    fragment.requireActivity().startActivity(Intent("android.intent.action.VIEW",
                       Uri.parse(contentUrl)))

                }

                Unit
            }
            18 -> {
                // The captured branch is wrapped in BranchSelectedAction and posted to the
                // branches view model.
                val action = BranchSelectedAction(payload as Branch)
                val viewModel = owner as BranchesViewModel

                viewModel.postAction(action)
                Unit
            }
            19 -> {
                val viewModel = owner as PrizesAdapter

                // The captured prize is passed to onPrizeClicked, and the call is skipped when
                // that callback is unset.
                viewModel.onPrizeClicked?.invoke(payload as LoyaltyProgram.PrizeItem)
                Unit
            }
            20 -> {
                // p1 is the image to remove. Removal uses equality and drops only the first
                // matching entry.
                val model = p1 as String
                val viewModel = owner as OrderDetailsRating.RatingProductModel
                viewModel.feedback?.images?.remove(model)
                val fragment = payload as EditReviewSheetFragment
                // A missing image list is shown as an empty list.
                fragment.imageAdapter.updateImages(viewModel.feedback?.images ?: arrayListOf(), fragment.getLanguageWords())
                fragment.binding?.icons?.let {
                    // The header hides only when the list exists and is empty. With a null list
                    // the size is null, the comparison with 0 is false, and the header stays
                    // visible.
                    it.headerLayout?.visibility = if (viewModel.feedback?.images?.size == 0) View.GONE else View.VISIBLE
                }

                // The size passed on may be null when the feedback or its images are missing.
                fragment.imageSectionVisibility(viewModel.feedback?.images?.size)
                Unit
            }
            21 -> {
                // p1 is the new overlay state and payload is the store. This is the only branch
                // whose result is the call's value rather than Unit.
                val store = payload as Store
                val state = p1 as OverlayState

                OverlayPresenter.c(owner as OverlayPresenter, store, state)
            }
            22 -> {
                val viewModel = owner as ProductCellAdapter

                // The captured product is forwarded to onProductClick, and the call is skipped
                // when that callback is unset.
                viewModel.onProductClick?.invoke(payload as BaseProduct)
                Unit
            }
            23 -> {
                val viewModel = owner as CallbackHandler

                // target receives the captured text, not p1, and nothing happens when target is
                // unset.
                viewModel.target?.invoke(payload as String)
                Unit
            }
            24 -> {
                // owner is invoked with true first, and then payload receives p1, in that order.
                val model = p1 as String
                (owner as (Boolean) -> Unit).invoke(true)
                (payload as (String) -> Unit).invoke(model)
                Unit
            }
            25 -> {
                val viewModel = owner as NotificationsAdapter

                viewModel.clickListener?.invoke(payload as Notification)
                Unit
            }
            26 -> {
                // The loaded words are saved with the chosen language in a coroutine on the view
                // model's scope. The call returns at once, and the save is cancelled if that scope
                // is cancelled.
                val model = p1 as LanguageWords
                val viewModel = owner as SelectLanguageViewModel
                val supported = payload as SchemaModel.Supported

                viewModel.viewModelScope.launch {
                    viewModel.saveLanguageWords(model, supported)
                }
                Unit
            }
            27 -> {
                val viewModel = owner as FontLoader

                // compareAndSet lets only the first call after pending became true through, and it
                // clears the flag. Repeated calls then do nothing until pending is set true again.
                // p1 is forwarded unchanged.
                if (viewModel.pending.compareAndSet(true, false)) {
                    (payload as Observer<Any?>).onChanged(p1)
                }
                Unit
            }
            28 -> {
                // owner is a binding with domain, store id and switch id inputs, and payload is
                // the splash screen.
                val model = owner as RatingBinding
                // Empty inputs leave the current base URL and store id unchanged.
                if (model.domainInput.text.toString().length > 0) {
                    AppStyleConfig.baseUrl = "https://web-${model.domainInput.text}.shop.example/api/v1/"
                }

                if (model.storeIdInput.text.toString().length > 0) {
                    AppStyleConfig.storeId = model.storeIdInput.text.toString()
                }

                val fragment = payload as SplashFragment
                // Only a numeric switch id triggers loadInitialData, which is launched in the view
                // model scope without being awaited.
                if (model.switchIdInput.text.toString().isNumeric()) {
                    val viewModel = fragment.getViewModel()
                    val id = model.switchIdInput.text.toString().toLong()
                    viewModel.viewModelScope.launch {
                        viewModel.loadInitialData(id)
                    }
                }
                // The panel is hidden and the view model state is reset before the settings
                // request is issued with a new response handler.
                model.root.visibility = View.GONE
                fragment.getViewModel().resetState()
                fragment.getViewModel().apply {
                    request(storeRepository.fetchSettings(false), SplashResponseHandler(this, 1))
                }
                Unit
            }
            else -> {
                // This is the fallback for every unlisted branch number. The code is copied with
                // null turned into an empty string, and the call is skipped when onCopyCode is
                // unset.
                val viewModel = owner as OrderCodesAdapter

                viewModel.onCopyCode?.let { function ->
                    function.invoke((payload as OrderProduct.Code).code ?: "")
                }
                Unit
            }
        }
    }
}
