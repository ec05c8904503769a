package app.telribex

import android.os.Bundle
import android.view.MenuItem
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import app.callbacks4.OnDownloadInvoice
import app.datastore.UserPreferencesRepository
import app.loading.NavigationEvent
import app.ralbeza.CartRestoreLambda
import app.ralbeza.OnFavoritesSuccess
import app.ralbeza.RalbeZaRefreshTask
import com.elmerio.R
import com.elmerio.features.ralbeZaFragment.RalbeZaFragment
import com.elmerio.features.ralbeZaFragment.RalbeZaViewModel
import com.elmerio.models.ResponseModel
import com.google.android.material.badge.BadgeDrawable
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

// The tab host's own steps that its action handler (handleAction) runs. The tab ids are the menu
// ids the host gives its tabs: R.id.home_navigation the home tab, R.id.cart_navigation the cart tab.

/** The customer's sign-in state, as the payment sheet's callbacks read it. */
internal val RalbeZaFragment.dataStore get() = userDataStore

/** Selects the tab with [tabId] when the host has it. */
private fun RalbeZaFragment.selectTab(tabId: Int) {
    val nav = binding?.bottomNavigation ?: return
    if (nav.menu.findItem(tabId) != null) nav.selectedItemId = tabId
}

/**
 * A cart link: the cart [cartId] is restored (with [refresh], its checkout opens when it is at that
 * step; a [checkoutUrl] opens the checkout) and the cart tab is shown.
 */
internal fun RalbeZaFragment.openCart(cartId: String?, refresh: Boolean, checkoutUrl: String?, reloadOnEmpty: Boolean) {
    lifecycleScope.launch(block = CartRestoreLambda(this, cartId, refresh, checkoutUrl, reloadOnEmpty))
    selectTab(R.id.cart_navigation)
}

/** The customer's latest cart is fetched and stored, and the cart tab is shown. */
internal fun RalbeZaFragment.openLatestCart() {
    createViewModel().loadUser()
    selectTab(R.id.cart_navigation)
}

/** The home tab goes back to its first screen. */
internal fun RalbeZaFragment.resetNavGraph() {
    val host = childFragmentManager.findFragmentByTag("bottomNavigation#0") as? NavHostFragment ?: return
    val controller = host.navController
    controller.popBackStack(controller.graph.startDestinationId, false)
}

/** The cart tab's badge follows the number of items in the stored cart; an empty cart hides it. */
internal suspend fun RalbeZaFragment.updateCartBadge(badge: BadgeDrawable, item: MenuItem) {
    cartDataStore.cartFlow().collect { cart ->
        val count = cart?.count ?: 0
        badge.number = count
        badge.isVisible = count > 0
    }
}

/** After the payment sheet closes, the cart follows the customer: the latest cart of a signed-in one, else the stored cart. */
internal fun RalbeZaFragment.checkLoggedIn(dataStore: UserPreferencesRepository) {
    lifecycleScope.launch {
        if (dataStore.isLoggedIn().first()) createViewModel().loadUser() else refreshHomeTabs()
    }
}

/** A payment that went through: the paid cart is dropped and a new one got for the customer. */
internal fun RalbeZaViewModel.getSettingSheetData(dataStore: UserPreferencesRepository) {
    viewModelScope.launch { RalbeZaRefreshTask(this@getSettingSheetData).run() }
}

/**
 * Adds the product to the favourites or removes it; a guest is sent to sign in first. The store's
 * answer is passed on as [OnFavoritesSuccess].
 */
internal suspend fun RalbeZaFragment.processFavorite(productId: Long, addToFavorite: Boolean) {
    if (!userDataStore.isLoggedIn().first()) return dispatchActionToActivity(NavigationEvent)
    val vm = createViewModel()
    val repository = vm.productsRepository
    val flow = if (addToFavorite) repository.addToWishlist(productId)
    else repository.toFlow<ResponseModel<JsonObject>>(null, null) { repository.productApi.removeFavorite(productId) }
    vm.request(flow, { vm.sendAction(OnFavoritesSuccess(addToFavorite, productId)) })
}

/** The favourite is stored on the device too, and the tabs' product lists reload. */
internal suspend fun RalbeZaFragment.onFavoritesSuccess(productId: Long, addToFavorite: Boolean) {
    syncRepository?.let { if (addToFavorite) it.addId(productId) else it.removeId(productId) }
    requireActivity().supportFragmentManager.setFragmentResult("refresh_products", Bundle())
}

/** Opens the notify-me sheet of a sold-out product in the tab shown; a guest is sent to sign in first. */
internal suspend fun RalbeZaFragment.openNotifyMe(productId: Long, productImage: String?, productName: String?) {
    if (!userDataStore.isLoggedIn().first()) return dispatchActionToActivity(NavigationEvent)
    val tab = childFragmentManager.fragments.firstOrNull { it is NavHostFragment && !it.isDetached } as? NavHostFragment ?: return
    tab.navController.navigate(
        R.id.notifyMeSheet,
        bundleOf("product_id" to productId, "product_image" to productImage, "product_name" to productName)
    )
}

/** The toolbar's cart icon shows the cart tab. */
internal fun RalbeZaFragment.onCartIconClicked() = selectTab(R.id.cart_navigation)

/** The toolbar's download icon asks the invoice on screen to download. */
internal fun RalbeZaFragment.onDownloadIconClicked() = sendChildAction(OnDownloadInvoice(""))
