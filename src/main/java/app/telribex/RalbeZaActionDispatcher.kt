/*
 * An extension on RalbeZaFragment that turns each UiAction into one response. The response is a
 * navigation into the host container, a bottom-navigation tab change, a view-model cart request, a
 * sheet, or a change to title, icon, badge, ad or shadow views. Deep links are split by type into
 * a destination and an argument bundle; some types pass Dismissed or NavigateToCheckout on to
 * onActionReceived instead. Store, login and favourites work runs in lifecycleScope coroutines,
 * and two steps are posted with a delay on the main looper. View changes are skipped while binding
 * is null, and cartBadgeJob holds at most one running badge updater.
 */
package app.telribex

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.data.ScreenName
import app.data.SetTitleEvent
import app.data.SetUpActionBarEvent
import app.data.ShowCartIconEvent
import app.data.ShowDownloadIconEvent
import app.data.UiAction
import app.ralbeza.AddBookingProductToCart
import app.ralbeza.CartStoreRefreshEvent
import app.ralbeza.CartUpdatedEvent
import app.ralbeza.Dismissed
import app.ralbeza.GetLatestCartId
import app.ralbeza.HideAdsEvent
import app.ralbeza.HomeTabsRefresh
import app.ralbeza.InvalidPhone
import com.elmerio.R
import app.ralbeza.LoadingState
import app.ralbeza.NavigateFromDeepLinking
import app.ralbeza.NavigateToCheckout
import app.ralbeza.NavigateToHomePageFragment
import app.ralbeza.NavigateToSearch
import app.ralbeza.OnAddOrDeleteFavorites
import app.ralbeza.OnFavoritesSuccess
import app.ralbeza.OpenNotifyMeSheet
import app.ralbeza.PostQuickAddToCart
import app.ralbeza.ShowAds
import app.ralbeza.ToggleBottomNavShadow
import app.ralbeza.ViewEventSignal
import app.loading.NavigationEvent
import app.productscategory.events.createProductsArgs
import app.text.showText
import app.util.collapse
import extensions.getColorCompat
import app.util.dpToPx
import app.util.setOnClick
import com.elmerio.features.ralbeZaFragment.RalbeZaFragment
import com.elmerio.features.ralbeZaFragment.views.AppAdsView
import com.elmerio.features.store.paymentSheetFragment.PaymentSheetFragment
import com.elmerio.models.BaseProduct
import com.elmerio.models.Brand
import com.elmerio.models.DeepLinking
import com.elmerio.models.appArchitecture.ComponentsStyle
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Routes a shell-level [UiAction] to the matching behaviour of the host store fragment.
 */
fun RalbeZaFragment.handleAction(action: UiAction) {
    when (action) {
        is NavigateFromDeepLinking -> {
            // Every link type reads its data from this one object; some use the numeric id, while
            // Cart and BlogArticles use decodeId and Cart and Checkout use checkoutUrl.
            val deepLinking = action.deepLinking
            val id = deepLinking.id
            when (deepLinking.type) {
                // Only the id is known here, so the sheet receives a BaseProduct carrying nothing
                // but that id; it opens in the shown tab, as the other link screens do.
                DeepLinking.DeepLinkType.ProductDetails -> openProductSheet(BaseProduct(id = id), R.id.hostContainer)
                // The cart link passes the decoded id and the checkout URL through unchanged;
                // openCart decides what to do with them.
                DeepLinking.DeepLinkType.Cart ->
                    openCart(deepLinking.decodeId, true, deepLinking.checkoutUrl, true)
                DeepLinking.DeepLinkType.Category -> {
                    // The action bar is set up for ScreenName.NONE on the parent before the
                    // category list is pushed, so the list opens without a screen-specific bar.
                    dispatchActionToParent(SetUpActionBarEvent(ScreenName.NONE), false)
                    // The category id is sent as text, so an id of 7 becomes "7"; the Offers
                    // branch uses the same screen with the fixed id "offers".
                    navigate(
                        R.id.productsCategoryFragment,
                        createProductsArgs(categoryId = "$id", languageWords = languageWords),
                        R.id.hostContainer,
                    )
                }
                DeepLinking.DeepLinkType.RatingDetails -> {
                    // The title joins the localized rate_order word with the id, so an id of 15
                    // gives "<rate_order text> #15".
                    val title = "${languageWords.pages.rating["rate_order"]} #$id"
                    navigate(
                        2131361966,
                        bundleOf(
                            "arg_rating" to id,
                            "arg_title" to title,
                            "order_id" to null,
                        ),
                        R.id.hostContainer,
                    )
                }
                DeepLinking.DeepLinkType.Page -> navigate(
                    R.id.pageInfoFragment,
                    Bundle().apply {
                        // The page screen gets an empty title here; only page_id identifies the
                        // page, as a string.
                        putString("arg_title", "")
                        putString("page_id", id.toString())
                    },
                    R.id.hostContainer,
                )
                // Unlike Category, the tag id is passed as is, not converted to a string, and no
                // action-bar event is sent first.
                DeepLinking.DeepLinkType.Tags -> navigate(
                    R.id.productsCategoryFragment,
                    createProductsArgs(tagId = id, languageWords = languageWords),
                    R.id.hostContainer,
                )
                DeepLinking.DeepLinkType.Blogs -> navigate(
                    R.id.blogsFragment,
                    bundleOf("arg_title" to languageWords.blocks.footer["blog"]),
                    R.id.hostContainer,
                )
                DeepLinking.DeepLinkType.BlogArticles -> navigate(
                    R.id.articles_page,
                    bundleOf(
                        "arg_title" to "",
                        // The article's number: "blog/a-12" and "a-12" give 12.
                        "article_id" to deepLinking.decodeId.substringAfterLast('-').substringAfterLast('/'),
                    ),
                    R.id.hostContainer,
                )
                DeepLinking.DeepLinkType.Brand -> {
                    // The Brand carries only the id, so the title below falls back to an empty
                    // string whenever its name is null.
                    val brand = Brand(id.toString())
                    navigate(
                        R.id.brandDetailsFragment,
                        bundleOf(
                            "brand" to brand,
                            "arg_title" to (brand.name ?: ""),
                        ),
                        R.id.hostContainer,
                    )
                }
                // A link with no type opens no screen and only switches the bottom navigation to
                // the categories tab.
                DeepLinking.DeepLinkType.None -> onActionReceived(Dismissed)
                DeepLinking.DeepLinkType.Offers -> navigate(
                    R.id.productsCategoryFragment,
                    createProductsArgs(categoryId = "offers", languageWords = languageWords),
                    R.id.hostContainer,
                )
                // External pages get no screen of their own. After 500 ms the same Dismissed action
                // runs as for None, which selects the default bottom-navigation tab.
                DeepLinking.DeepLinkType.ExternalPage -> Handler(Looper.getMainLooper())
                    .postDelayed({ onActionReceived(Dismissed) }, 500L)
                // An order's push opens the order.
                DeepLinking.DeepLinkType.Order -> navigate(
                    2131361953,
                    bundleOf("arg_title" to languageWords.pages.orders["details"], "order_id" to id),
                    R.id.hostContainer,
                )
                // A checkout link opens its page in the payment sheet.
                DeepLinking.DeepLinkType.Checkout -> onActionReceived(NavigateToCheckout(deepLinking.checkoutUrl, false))
                else -> {}
            }
        }
        is Dismissed -> binding?.bottomNavigation?.selectedItemId = R.id.categories_navigation
        is NavigateToHomePageFragment -> {
            // The home tab is selected first; a graph reset, when asked for, is posted 100 ms
            // later so it runs after this selection rather than in the same pass.
            binding?.bottomNavigation?.selectedItemId = R.id.home_navigation
            if (action.resetGraph) {
                Handler(Looper.getMainLooper())
                    .postDelayed({ resetNavGraph() }, 100)
            }
        }
        is GetLatestCartId -> lifecycleScope.launch {
            // Runs in lifecycleScope, so the lookup is cancelled if the fragment's lifecycle is
            // destroyed.
            openLatestCart()
        }
        is CartUpdatedEvent -> createViewModel().refreshCart()
        is LoadingState -> createViewModel().getCartAvailability()
        is ViewEventSignal -> {
            // The last menu item titled "Cart" gets the badge
            var cartItem: MenuItem? = null
            // Every menu item is checked and each match overwrites the previous one, so with
            // several "Cart" items the last one wins.
            binding?.bottomNavigation?.menu?.let { menu ->
                for (index in 0 until menu.size()) {
                    val menuItem = menu.getItem(index)
                    if (menuItem.titleCondensed == "Cart") {
                        cartItem = menuItem
                    }
                }
            }
            // Without a matching item or a live binding the branch ends here and no badge is
            // created.
            val item = cartItem ?: return
            val navigation = binding?.bottomNavigation ?: return
            // getOrCreateBadge returns the existing badge for this item when there is one, so
            // repeated signals restyle the same badge.
            val badge = navigation.getOrCreateBadge(item.itemId)
            badge.isVisible = true
            binding?.let { badge.backgroundColor = it.root.getColorCompat(R.color.cart_badge_background) }
            badge.badgeTextColor = Color.WHITE
            badge.verticalOffset = dpToPx(6f)
            badge.horizontalOffset = dpToPx(4f)
            // The badge is styled and shown here first. Its content follows the stored cart
            // (updateCartBadge), one follower at a time.
            cartBadgeJob?.cancel()
            // The new job replaces the cancelled one, so only the latest signal's updater keeps
            // writing to the badge.
            cartBadgeJob = lifecycleScope.launch {
                updateCartBadge(badge, item)
            }
        }
        is HomeTabsRefresh -> refreshHomeTabs()
        is CartStoreRefreshEvent -> lifecycleScope.launch {
            // The home tabs are refreshed only after clearCart has returned, inside the same
            // coroutine.
            cartDataStore.clearCart()
            refreshHomeTabs()
        }
        is NavigateToCheckout -> {
            // An empty checkout URL opens no payment sheet and only refreshes the home tabs.
            if (action.url.length > 0) {
                // Inside apply, this is the sheet, so the callbacks and show use this@handleAction
                // to reach the fragment's dataStore, view model and childFragmentManager.
                PaymentSheetFragment().apply {
                    arguments = bundleOf(
                        "payment_url" to action.url,
                        "with_generate_new_cart" to action.withGenerateNewCart,
                        "cart_model" to null,
                    )
                    // Closing the sheet re-checks the login state; a result instead reloads the
                    // settings sheet data through the view model.
                    onDismiss = { this@handleAction.checkLoggedIn(this@handleAction.dataStore) }
                    onResult  = {
                        this@handleAction.createViewModel().getSettingSheetData(this@handleAction.dataStore)
                    }
                    // The sheet is shown on the fragment's child fragment manager under a fixed
                    // tag.
                    show(this@handleAction.childFragmentManager, "PaymentSheetFragment")
                }
            } else {
                refreshHomeTabs()
            }
        }
        is NavigateToSearch -> navigateWithDefaults(R.id.homeSearchFragment)
        // No usable mobile number: the sheet that asks for one opens in the shown tab; it cannot be dismissed.
        is InvalidPhone -> navigate(R.id.forceUpdateMobileNumberSheetFragment, null, R.id.hostContainer)
        is SetTitleEvent -> binding?.titleText?.let { view ->
            view.visibility = View.VISIBLE
            // The title view is made visible before the text is set, so an earlier hidden title
            // reappears with the new text.
            view.showText(action.title)
        }
        is PostQuickAddToCart -> createViewModel().let { vm ->
            val product = action.productId
            // isQuickBuy picks the repository call, buy now or quick add, and each request reports
            // to its own response handler.
            if (action.isQuickBuy) {
                vm.launchRequest(vm.cartRepository.buyNow(product), { vm.onBuyNowResponse(it) })
            } else {
                vm.launchRequest(vm.cartRepository.quickAdd(product), { vm.onQuickAddResponse(it) })
            }
        }
        is AddBookingProductToCart -> lifecycleScope.launch {
            // first() reads the current login value once and stops collecting.
            if (userDataStore.isLoggedIn().first()) {
                createViewModel().let { vm ->
                    val product = action.productId
                    vm.launchRequest(vm.productsRepository.addToCart(product, false), { vm.onAddToCartResponse(it) })
                }
            } else {
                // A user who is not logged in gets no cart request; NavigationEvent goes to the
                // activity instead.
                dispatchActionToActivity(NavigationEvent)
            }
        }
        is OnAddOrDeleteFavorites -> lifecycleScope.launch {
            // Favourites work runs in the fragment's lifecycleScope; the action's add flag chooses
            // between adding and removing.
            processFavorite(action.productId, action.addToFavorite)
        }
        is OnFavoritesSuccess -> lifecycleScope.launch {
            onFavoritesSuccess(action.productId, action.addToFavorite)
        }
        is OpenNotifyMeSheet -> lifecycleScope.launch {
            // The product's id, image and name go to the notify-me sheet unchanged.
            openNotifyMe(action.productId, action.productImage, action.productName)
        }
        is SetUpActionBarEvent -> when (action.screenName) {
            ScreenName.PRODUCT_DETAILS -> {
                updateEmptyView(false)
                // The product-details design type decides the content layout: DefaultDesign and
                // NewDesign hide it, while any other type, or no components style, shows it.
                val pdType = appData.componentsStyle?.productDetails?.type
                binding?.layoutContent?.visibility =
                    if (pdType == ComponentsStyle.ProductDetailsType.DefaultDesign ||
                        pdType == ComponentsStyle.ProductDetailsType.NewDesign
                    ) View.GONE else View.VISIBLE
            }
            else -> updateEmptyView(true)
        }
        is ShowCartIconEvent -> binding?.iconCart?.let { icon ->
            icon.visibility = if (action.showCartIcon) View.VISIBLE else View.GONE
            // iconsColor falls back to opaque white when the app bar or its color is missing;
            // toInt keeps the ARGB bits for setTextColor.
            val iconColor = appData.appBar?.iconsColor ?: 0xFFFFFFFF
            icon.setTextColor(iconColor.toInt())
            // The click handler is set again on every event, replacing the previous one.
            icon.setOnClick { onCartIconClicked() }
        }
        is ShowDownloadIconEvent -> binding?.iconHome?.let { icon ->
            icon.visibility = if (action.showDownloadIcon) View.VISIBLE else View.GONE
            // Same color rule as the cart icon: the app bar's icons color, or opaque white when
            // absent.
            val iconColor = appData.appBar?.iconsColor ?: 0xFFFFFFFF
            icon.setTextColor(iconColor.toInt())
            icon.setOnClick { onDownloadIconClicked() }
        }
        is ShowAds -> binding?.adsStub?.let { stub ->
            stub.setOnInflateListener { _, inflated ->
                inflated.findViewById<AppAdsView>(2131362065)?.setData(action.ads)
            }
            // The inflate listener is set before any inflate call, so a stub inflated just below
            // still receives the ads; an already inflated stub gets them directly.
            if (stub.isInflated) {
                stub.root?.findViewById<AppAdsView>(2131362065)?.setData(action.ads)
            } else {
                stub.viewStub?.inflate()
            }
        }
        is HideAdsEvent -> binding?.adsStub?.root?.findViewById<AppAdsView>(2131362065)?.let { view ->
            view.binding.adContainer.collapse()
        }
        is ToggleBottomNavShadow -> if (action.elevated) {
            // The shadow is raised from 8 to 9 when elevated and set back to 8 otherwise.
            binding?.bottomNavContainer?.elevation = 9f
        } else {
            binding?.bottomNavContainer?.elevation = 8f
        }
        else -> {}
    }
}
