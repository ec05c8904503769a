package com.elmerio.features.store.search

import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import app.databinding2.AvatarCardBinding
import app.databinding2.ProductsListBinding
import app.databinding2.SearchHeaderBinding
import app.ralbeza.AddBookingProductToCart
import app.ralbeza.OnAddOrDeleteFavorites
import app.ralbeza.OpenNotifyMeSheet
import app.ralbeza.PostQuickAddToCart
import com.elmerio.R
import com.elmerio.features.store.search.views.CustomSearchView
import com.elmerio.models.BaseProduct
import com.elmerio.views.CustomToolbarView

// The search screen's names for the views of its layout (products_list, see ProductsListBinding).
val ProductsListBinding.toolbar: CustomToolbarView get() = toolbarView
val ProductsListBinding.layoutSearch get() = headerLayout
val ProductsListBinding.layoutSearchResults get() = contentLayout
val ProductsListBinding.tvSectionTitle get() = titleView
val ProductsListBinding.btnClearSearchHistory get() = iconView
val ProductsListBinding.rvSearchHistory get() = secondList
val ProductsListBinding.rvSearchSuggestions get() = thirdList
val ProductsListBinding.layoutSearchEmptyState get() = emptyState
val ProductsListBinding.layoutResultsEmptyState get() = emptyStateSecondary
val ProductsListBinding.srlProducts get() = refreshLayout
val ProductsListBinding.rvProducts get() = firstList
val ProductsListBinding.lottieLoadMore get() = loadingView
val ProductsListBinding.bottomSpace get() = footerLayout

// An empty state (the image_card4 layout): its container, image, title and description.
val AvatarCardBinding.emptyStateContainer get() = container
val AvatarCardBinding.ivEmptyState get() = avatar
val AvatarCardBinding.tvEmptyStateTitle get() = name
val AvatarCardBinding.tvEmptyStateDescription get() = subtitle

val SearchHeaderBinding.searchView: CustomSearchView get() = viewSearch

fun CustomToolbarView.setOnBtnBackClick(listener: () -> Unit) {
    onBtnBackClick = listener
}

fun CustomToolbarView.showLoading(show: Boolean) = showSearchProgress(show)

/**
 * Wires the toolbar's search field: the QR button, the typed text once typing pauses (an emptied
 * field counts as cleared) and the keyboard's search key. [displayFullSearchResult] is the same
 * full search asked from outside the field: a tapped recent search, put in the field by setSearchText.
 */
fun CustomToolbarView.setSearchViewListeners(
    onQrCodeClicked: () -> Unit,
    onTextChanged: (String) -> Unit,
    onTextCleared: () -> Unit,
    onEnterClicked: (String) -> Unit,
    displayFullSearchResult: (String) -> Unit
) {
    val searchView = binding.viewSearch
    searchView.onQrCodeClicked = onQrCodeClicked
    searchView.searchStateListener = { full -> if (full) displayFullSearchResult(searchView.binding.etSearch.text.toString()) }
    searchView.onTextChanged = { text -> if (text.isEmpty()) onTextCleared() else onTextChanged(text) }
    searchView.binding.etSearch.setOnEditorActionListener { view, actionId, _ ->
        if (actionId != EditorInfo.IME_ACTION_SEARCH) return@setOnEditorActionListener false
        onEnterClicked(view.text.toString())
        true
    }
}

fun SearchFragment.openQrCodeScanner() =
    navigate(R.id.mobileQRCodeFragment, bundleOf("arg_title" to languageWords.mobileApp.strings["title_qr_code"]))

fun SearchFragment.onProductClick(product: BaseProduct) = openProductSheet(product)

/** A booking product goes to the booking cart; any other is added to the cart at once. */
fun SearchFragment.onCartItemUpdate(product: BaseProduct) = dispatchActionToParent(
    if (product.type == "booking") AddBookingProductToCart(product.id) else PostQuickAddToCart(product.id, false), false
)

/** A product cell's like adds the product to the favourites, or its unlike removes it, through the tab host. */
fun SearchFragment.onProductFavorite(product: BaseProduct, liked: Boolean) = dispatchActionToParent(OnAddOrDeleteFavorites(product.id, liked), false)

fun SearchFragment.onNotifyMe(product: BaseProduct) =
    dispatchActionToParent(OpenNotifyMeSheet(product.id, product.image, product.name), false)
